/*
 * Free helpers for the map screens: pulling a coordinate from text, view and context shortcuts,
 * outlined label bitmaps, number formatting, drawing polylines from KML coordinate strings, and
 * spherical polygon area. writeOnDrawable wraps its words with nextLineSentenceAfterLengthOnString
 * before it measures the bitmap. The area extension sums polarTriangleArea over each pair of
 * consecutive vertices and scales by the squared Earth radius. None of these functions keep shared
 * state.
 */
@file:JvmName("GisUtilsKt")

package com.dalrenex.gis

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.Toast
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun extractCoordinateString(locationString: String): String? {
    var coord: String? = null
    // Matches either a decimal "lat, lng" pair such as "17.65, 75.90" or a degrees-minutes-seconds
    // pair with hemisphere letters.
    val m: Matcher = Pattern.compile("(?:((?:[-+]?\\d{1,2}[.]\\d+),\\s*(?:[-+]?\\d{1,3}[.]\\d+))|(\\d{1,3}°\\d{1,3}\'\\d{1,3}\\.\\d\\\"[N|S]\\s\\d{1,3}°\\d{1,3}\'\\d{1,3}\\.\\d\\\"[E|W]))")
            .matcher(locationString)
    // Only the first match is kept, and the result is null when nothing matches.
    if (m.find(0)) coord = m.group()
    return coord
}

fun View.beVisible() {
    this.visibility = View.VISIBLE
}

fun View.beGone() {
    this.visibility = View.GONE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.isInvisible(): Boolean {
    return this.visibility == View.INVISIBLE
}

fun View.isGone(): Boolean {
    return this.visibility == View.GONE
}

fun Context.isGPSEnabled(): Boolean {
    val locationManager: LocationManager =
        getSystemService(Context.LOCATION_SERVICE) as LocationManager

    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun Context.makeToast(s: String) {
    Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
}

fun Context.vibrate(time: Long) {
    var vibrator: Vibrator? = null
    vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    }
    // Below Android O the vibrator is fetched but never triggered, so the call does nothing there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator!!.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

/**
 * Inserts a newline before every length-th word, so length must be positive or the modulo throws;
 * e.g. "a b c d e" with 2 gives " a b\nc d\ne", which keeps a leading space.
 */
fun nextLineSentenceAfterLengthOnString(name: String, length: Int): String {
    var response = ""
    val wordCount = name.split(" ")
    for (i in wordCount.indices){
        response = if (i % length == 0 && i != 0){
            response+"\n"+wordCount[i]
        }else response+" "+wordCount[i]
    }
    return response
}

fun writeOnDrawable(text: String?, textSize: Int,alpha: Int = 255,lengthOfString: Int = 2): Bitmap {
    // A null text becomes the literal "null", because toString is called on it.
    val text = nextLineSentenceAfterLengthOnString(text.toString(),lengthOfString)
    val paint = Paint().apply {
        textAlign = Paint.Align.CENTER
        strokeWidth = 9f
        style = Paint.Style.STROKE
        color = Color.BLACK
        this.alpha = alpha
        this.textSize = textSize.toFloat()
        typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
    }

    // The first baseline sits one ascent below the top; each later line moves down by one more
    // ascent.
    var baseline: Float = -paint.ascent()
    // multi-line labels get extra height
    val bitmap: Bitmap = Bitmap.createBitmap(
        (paint.measureText(text) + 5.0f).toInt(),
        if (text.split("\n").size > 1) (paint.descent() * text.split("\n").size * 2.5 + baseline + 15f).toInt()
        else (baseline + paint.descent() * text.split("\n").size + 15f).toInt(),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)

    // The black stroke pass draws the outline first, so the white fill drawn later sits on top of
    // it.
    text.split("\n").forEach {
        canvas.drawText(it, (bitmap.width / 2).toFloat(), baseline, paint)
        baseline += -paint.ascent()
    }

   val paint2 = Paint().apply {
        textAlign = Paint.Align.CENTER
        strokeWidth = 9f
        style = Paint.Style.FILL
        color = Color.WHITE
        this.alpha = alpha
        this.textSize = textSize.toFloat()
        typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
    }
    // The baseline is reset so the fill lines line up exactly with the stroked lines.
    baseline = -paint2.ascent()
    val c2 = Canvas(bitmap)
    text.split("\n").forEach {
        c2.drawText(it, (bitmap.width / 2).toFloat(), baseline, paint2)
        baseline += -paint2.ascent()
    }
    return bitmap
}

fun Context.openHowToVideo(url: String){
    val uri: Uri = Uri.parse(url)
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

fun Double.convertDecimalFormat(): String {
    // Always shows two decimal places, rounded with DecimalFormat's default half-even mode.
    val formatter = DecimalFormat("##,##,##0.00")
    return formatter.format(this)
}

fun Double.formatNumber(precision: Int): String {
    // Uses the default locale, so 3.14159 with precision 2 gives "3.14", or "3,14" in
    // comma-decimal locales.
    return  String.format("%.${precision}f", this)

}

fun generateSolapurVillagePolyLinesKML(Data: ArrayList<String>, color: Int, width: Float, finalGoogleMap1: GoogleMap, name: List<PatternItem>? = null){
    // Each entry gets its own main-thread coroutine and its own scope, and index tells the task
    // which entry to read.
    for (index in Data.indices){
        CoroutineScope(Dispatchers.Main).launch {
            // each entry holds the space-separated coordinates of one line
            ParseKmlPolylineTask(Data, index, name, color, finalGoogleMap1, width).run()
        }
    }
}

// KML coordinates come as "lng,lat[,0]"; LatLng takes latitude first
fun getBuilderPolyLinesKML(b: Array<String>, n: List<PatternItem>? = null): PolylineOptions {
    val pll = PolylineOptions()
    pll.clickable(true)
    // A null pattern leaves the line solid.
    pll.pattern(n)

    var points = ""
    for (str in b){
        // Only a trailing ",0" altitude is dropped, so "75.9,17.6,0" becomes LatLng(17.6, 75.9); a
        // string without a comma throws an index error, and non-numeric parts throw
        // NumberFormatException.
        val c = str.removeSuffix(",0").split(",")
        points+="\n"+c[1]+","+c[0]
        pll.add(LatLng(c[1].toDouble(),c[0].toDouble()))
    }
    return pll
}

// spherical polygon area in square metres
fun List<LatLng>.getareaOfPolygonFromLatLngList(): Double {
    var area = 0.0
    // With fewer than three vertices there is no enclosed area, so the function returns zero.
    if (this.size<3) return area

    // Starting from the last vertex closes the ring, so the final edge back to the first point is
    // counted.
    var previousPoint = this[this.size - 1]
    // Takes the tangent of half the colatitude, which is the form polarTriangleArea expects.
    var previousTanLat =
        tan((Math.PI / 2 - Math.toRadians(previousPoint.latitude)) / 2)
    var previousLng = Math.toRadians(previousPoint.longitude)

    for (currentPoint in this) {
        val tanLat =
            tan((Math.PI / 2 - Math.toRadians(currentPoint.latitude)) / 2)
        val lng = Math.toRadians(currentPoint.longitude)
        area += polarTriangleArea(tanLat, lng, previousTanLat, previousLng)
        previousTanLat =
            tanLat
        previousLng = lng
    }
    // The signed sum is on the unit sphere; multiplying by the squared radius gives square metres,
    // and abs makes the vertex order irrelevant.
    return (abs(area * (6371009.0 * 6371009.0)))
}

private fun polarTriangleArea(tan1: Double, lng1: Double, tan2: Double, lng2: Double): Double {
    val deltaLng: Double = lng1 - lng2
    val t: Double = tan1 * tan2
    // Returns the signed area, on the unit sphere, of the triangle that this edge forms with the
    // pole.
    return 2 * atan2(t * sin(deltaLng), 1 + t * cos(deltaLng))
}
