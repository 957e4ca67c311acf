/*
 * Draws the village boundary data from AppConstants as red polylines of width 2 with the given
 * pattern on the manager's map. It throws if finalGoogleMap1 is still null.
 */
package com.dalrenex.gis

import android.graphics.Color
import com.google.android.gms.maps.model.PatternItem

class SolapurVillagePolylineTask(
    private val tileOverlayManager: TileOverlayManager,
    private val patternList: List<PatternItem>
) {
    fun run() {
        val data = AppConstants.kmlReplaceSolapurVillageBoundary()
        generateSolapurVillagePolyLinesKML(
            data, Color.RED, 2f,
            tileOverlayManager.finalGoogleMap1!!, patternList
        )
    }
}
