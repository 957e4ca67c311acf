/*
 * Tests the map activity under Robolectric, with location, permissions and sensors faked through
 * shadows. Helpers switch the GPS provider, plant a last known fix and check that the camera and
 * the newest marker sit at a place with a given title. The tests cover opening at a passed place,
 * tapping, going to the GPS fix with and without a fix or GPS, coordinate search, compass rotation
 * and teardown of billing and the data listener.
 */
package com.dalrenex.gis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    /**
     * FIX is the planted GPS position, and also the target of the tap and the search.
     */
    static final LatLng PUNE = new LatLng(18.52, 73.85), FIX = new LatLng(18.6, 73.9);

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    static LocationManager lm() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static void gps(boolean on) {
        shadowOf(lm()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    static void fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(FIX.latitude);
        fix.setLongitude(FIX.longitude);
        shadowOf(lm()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * The newest marker is last in the list, so the count, the camera target and that marker's
     * position and title are checked together. markers must be at least 1.
     */
    static void assertAt(viewMapOnlyWithGPS a, LatLng where, String title, int markers) {
        List<r2.i_2> all = a.map.getMarkers();
        assertEquals(markers, all.size());
        assertEquals(where, a.map.getCameraPosition().target);
        assertEquals(where, all.get(markers - 1).getPosition());
        assertEquals(title, all.get(markers - 1).getTitle());
    }

    @Test
    public void opensAtThePlaceAndATapMovesThePointer() {
        gps(true);
        viewMapOnlyWithGPS a = TestSupport.openMap(PUNE.latitude, PUNE.longitude, "Pune");
        assertAt(a, PUNE, "Pune", 1);
        assertEquals(14f, a.map.getCameraPosition().zoom, 0);
        // Opening at a given place asks for no location permission.
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertEquals("Region is not Subscribed", ((TextView) a.findViewById(R.id.textView_subscription_status)).getText().toString());
        // A tap adds a second marker titled with six-decimal coordinates and moves the camera
        // there.
        a.map.delegate.click(FIX);
        assertAt(a, FIX, "18.600000, 73.900000", 2);
    }

    @Test
    public void withoutAPlaceTheScreenGoesToTheGpsFix() {
        gps(true);
        // An intent with no position makes the screen ask for fine location when it opens.
        viewMapOnlyWithGPS a = Robolectric.buildActivity(viewMapOnlyWithGPS.class, new Intent()).setup().get();
        TestSupport.settle();
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        a.findViewById(R.id.button_my_location).performClick();
        TestSupport.settle();
        // With permission but no last known fix, the button only shows a toast. Once fix() plants
        // a position, the same button moves to it.
        assertEquals("Location not available", ShadowToast.getTextOfLatestToast());
        fix();
        a.findViewById(R.id.button_my_location).performClick();
        TestSupport.settle();
        assertAt(a, FIX, "You are here", 1);
    }

    @Test
    public void withGpsOffTheButtonOpensTheSettingsAndGoesOnWhenGpsIsOn() {
        viewMapOnlyWithGPS a = TestSupport.openMap(PUNE.latitude, PUNE.longitude, "Pune");
        gps(false);
        shadowOf(a.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        // With GPS off, the my-location button shows a toast and opens the location settings.
        a.map.delegate.clickMyLocationButton();
        assertEquals("Please turn on GPS", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // Both returns carry RESULT_CANCELED, so only the GPS state decides the outcome. With GPS
        // still off the map stays put and settings are not opened again.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        TestSupport.settle();
        assertAt(a, PUNE, "Pune", 1);
        assertNull(shadowOf(a).getNextStartedActivity());
        gps(true);
        fix();
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        TestSupport.settle();
        // The fix adds a marker beside the place marker instead of replacing it, hence two.
        assertAt(a, FIX, "You are here", 2);
    }

    @Test
    public void searchGoesToTypedCoordinatesAndIgnoresOtherText() {
        viewMapOnlyWithGPS a = TestSupport.openMap(PUNE.latitude, PUNE.longitude, "Pune");
        EditText box = (EditText) ((ViewGroup) a.findViewById(R.id.search)).getChildAt(0);
        box.setText("nowhere");
        // Text with no coordinates leaves the map unchanged. A typed pair moves the map, and the
        // new marker's title is the text as typed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertAt(a, PUNE, "Pune", 1);
        box.setText("18.6, 73.9");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertAt(a, FIX, "18.6, 73.9", 2);
    }

    @Test
    public void compassTurnsAgainstTheHeading() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sm).addSensor(acc);
        shadowOf(sm).addSensor(mag);
        // The extra pause and resume run the resume path again before any sensor event is sent.
        viewMapOnlyWithGPS a = Robolectric.buildActivity(viewMapOnlyWithGPS.class, new Intent()).setup().pause().resume().get();
        send(sm, acc, 0, 0, 9.81f);
        // Gravity alone, with no magnetic reading yet, starts no animation.
        assertNull(a.findViewById(R.id.imageView_CompassIcon).getAnimation());
        send(sm, mag, -30, 0, -40);
        // Each new animation starts at the angle where the last one ended: 0 to -90, then -90 to
        // 0.
        assertTurn(a, 0, -90);
        send(sm, mag, 0, 30, -40);
        assertTurn(a, -90, 0);
    }

    static void send(SensorManager sm, Sensor sensor, float... values) {
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build());
    }

    static void assertTurn(Activity a, float from, float to) {
        RotateAnimation turn = (RotateAnimation) a.findViewById(R.id.imageView_CompassIcon).getAnimation();
        // Reads the start and end angles from RotateAnimation's private fields, within half a
        // degree. Fill-after keeps the icon at the end angle.
        assertEquals(from, (float) ReflectionHelpers.getField(turn, "mFromDegrees"), 0.5f);
        assertEquals(to, (float) ReflectionHelpers.getField(turn, "mToDegrees"), 0.5f);
        assertTrue(turn.getFillAfter());
    }

    @Test
    public void leavingTheScreenEndsBillingAndTheDataListener() {
        ActivityController<viewMapOnlyWithGPS> c = Robolectric.buildActivity(viewMapOnlyWithGPS.class,
                new Intent().putExtra("PosLat", PUNE.latitude).putExtra("PosLon", PUNE.longitude)).setup();
        TestSupport.settle();
        viewMapOnlyWithGPS a = c.get();
        // The activity and its manager each hold a billing client. Both are connected after setup
        // and disconnected by destroy.
        assertTrue(a.billingClient.isReady());
        assertTrue(a.manager.billingClient.isReady());
        c.pause().stop().destroy();
        assertFalse(a.billingClient.isReady());
        assertFalse(a.manager.billingClient.isReady());
        // Cleared by hand, so a write that still reached the manager after destroy would set it
        // again.
        a.manager.setDPRunOnce(false);
        TestSupport.write("DPURL/plan1/link", "/pune/");
        TestSupport.settle();
        assertFalse(a.manager.getDPRunOnce());
    }
}
