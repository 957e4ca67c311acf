/*
 * Turns one space-separated KML coordinate string from a list into a polyline and adds it to the
 * map on the main thread. The string is split into tokens, passed to getBuilderPolyLinesKML with
 * the optional dash pattern, and coloured. The width and a second float are then written through
 * the polyline's delegate.
 */
package com.dalrenex.gis

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.regex.Pattern

class ParseKmlPolylineTask(
    private val dataList: ArrayList<String>,
    private val index: Int,
    private val patternList: List<PatternItem>?,
    private val color: Int,
    private val finalGoogleMap1: GoogleMap,
    private val width: Float
) {
    suspend fun run() {
        // Trimming first stops leading or trailing whitespace from producing empty first or last
        // tokens.
        val s: CharSequence = dataList[index].trim()
        val p = Pattern.compile(" ")
        val m = p.matcher(s)
        // The string is split on every single space, so runs of spaces give empty tokens: "1,2 3,4
        // 5,6" yields ["1,2", "3,4", "", "5,6"]. A string with no space, including an empty one,
        // yields a single element.
        val dataarray: Array<String> = (if (!m.find()) {
            listOf(s.toString())
        } else {
            val matchList = ArrayList<String>(10)
            var lastStart = 0
            do {
                matchList.add(s.subSequence(lastStart, m.start()).toString())
                lastStart = m.end()
            } while (m.find())
            matchList.add(s.subSequence(lastStart, s.length).toString())
            matchList
        }).toTypedArray()
        val polylineOptions = getBuilderPolyLinesKML(dataarray, patternList)
        polylineOptions.color(color)
        // Adding the polyline and writing to its delegate happen on the main thread; parsing and
        // building the options stay on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            // Send the width, then the fixed value 20000, to the polyline's remote delegate
            val delegate = finalGoogleMap1.addPolyline(polylineOptions).a as n2.g_2
            try {
                val parcel = delegate.d()
                parcel.writeFloat(width)
                delegate.e(parcel, 5)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                val parcel = delegate.d()
                parcel.writeFloat(20000f)
                delegate.e(parcel, 9)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }
}
