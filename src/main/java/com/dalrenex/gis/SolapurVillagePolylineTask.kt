package com.dalrenex.gis

import android.graphics.Color

class SolapurVillagePolylineTask(
    private val tileOverlayManager: TileOverlayManager,
    private val patternList: List<r2.f_2>
) {
    /**
     * finalGoogleMap1 must be set before run, or this throws NullPointerException.
     */
    fun run() {
        val data = AppData.kmlReplaceSolapurVillageBoundary()
        generateSolapurVillagePolyLinesKML(
            data, Color.RED, 2f,
            tileOverlayManager.finalGoogleMap1!!, patternList
        )
    }
}
