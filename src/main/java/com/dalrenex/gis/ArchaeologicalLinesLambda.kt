/*
 * Draws each coordinate string from AppConstants as a magenta polyline on the manager's map, which
 * must be non-null.
 */
package com.dalrenex.gis

import android.graphics.Color

class ArchaeologicalLinesLambda(private val manager: TileOverlayManager) {

    fun execute(){
        val list = AppConstants.kmlReplaceSolapurArchaelogicalLines()

        generateSolapurVillagePolyLinesKML(list, Color.MAGENTA, 2f, manager.finalGoogleMap1!!)
    }

}
