/*
 * Draws each coordinate string from AppConstants as a white polyline in the given dash pattern;
 * the manager's map must be non-null.
 */
package com.dalrenex.gis

import android.graphics.Color
import com.google.android.gms.maps.model.PatternItem

class TpSchemeLinesLambda(private val manager: TileOverlayManager,
                          private val pattern: List<PatternItem>) {

        fun execute(){
        val list = AppConstants.kmlReplaceSolapurTPScheme()


        generateSolapurVillagePolyLinesKML(list, Color.WHITE, 2f, manager.finalGoogleMap1!!,pattern)
    }

}
