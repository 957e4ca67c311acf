/*
 * Turns the compass image to follow the device heading, using accelerometer and magnetometer
 * readings. onStart finds the image and fetches the sensor service and both default sensors.
 * onResume registers the fragment as their listener and onPause unregisters it, so readings arrive
 * only while the fragment is resumed. Each reading is cached, and once both kinds have arrived
 * every event recomputes the azimuth and animates the image.
 */
package com.dalrenex.gis

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.Fragment

class CompassFragment : Fragment(), SensorEventListener {

    private var mPointer: ImageView? = null

    private var mSensorManager: SensorManager? = null
    private var mMagnetometer: Sensor? = null
    private var mAccelerometer: Sensor? = null

    /**
     * These stay false until the first reading of each kind, so no heading is computed from a
     * zero-filled array.
     */
    private var mLastAccelerometerSet = false
    private var mLastMagnetometerSet = false

    private val mLastAccelerometer = FloatArray(3)
    private val mLastMagnetometer = FloatArray(3)

    /**
     * getRotationMatrix writes a 3x3 matrix here as nine values, and getOrientation turns it into
     * azimuth, pitch and roll in radians.
     */
    private val mR = FloatArray(9)
    private val mOrientation = FloatArray(3)

    /**
     * Angle of the last animation's end, used as the next start so each turn continues from where
     * the previous one stopped.
     */
    private var mCurrentDegree = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_compass, container, false)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so the image and sensors are set before startSensors
        // registers the listener.
        mPointer = requireView().findViewById<View>(R.id.imageView_CompassIcon) as ImageView
        initializeCompassSensors()
    }

    override fun onResume() {
        super.onResume()
        // Registered here because onPause unregisters them.
        startSensors()
    }

    private fun initializeCompassSensors() {
        mSensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mAccelerometer = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mMagnetometer = mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mSensorManager?.also {
            it.unregisterListener(this, mAccelerometer)
            it.unregisterListener(this, mMagnetometer)
        }
    }


    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor == mAccelerometer) {
            System.arraycopy(event.values, 0, mLastAccelerometer, 0, event.values.size)
            mLastAccelerometerSet = true
        } else if (event.sensor == mMagnetometer) {
            System.arraycopy(event.values, 0, mLastMagnetometer, 0, event.values.size)
            mLastMagnetometerSet = true
        }

        if (mLastAccelerometerSet && mLastMagnetometerSet) {
            SensorManager.getRotationMatrix(mR, null, mLastAccelerometer, mLastMagnetometer)
            SensorManager.getOrientation(mR, mOrientation)
            // Adding 360 before the modulo keeps the result between 0 and 360: an azimuth of -π/2
            // gives -90 + 360 = 270.
            val azimuthInDegrees: Float =
                ((Math.toDegrees(mOrientation[0].toDouble()) + 360).toFloat() % 360)

            // The image rotates about its own centre by the negated azimuth, turning opposite to
            // the device; fillAfter holds the final angle once the 250 ms animation ends.
            val rotateAnimation = RotateAnimation(
                mCurrentDegree, -azimuthInDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation.duration = 250
            rotateAnimation.fillAfter = true
            mPointer!!.startAnimation(rotateAnimation)
            mCurrentDegree = -azimuthInDegrees
        }
    }

    /**
     * If the sensor manager is still null, nothing is registered.
     */
    fun startSensors() {
        // Register this fragment as a listener for the accelerometer and
        // magnetic field sensors
        mSensorManager?.also { it ->
            it.registerListener(
                this,
                mAccelerometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            it.registerListener(
                this,
                mMagnetometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

}
