/*
 * Pairs a nullable tile overlay with a minimum zoom level based on area, printed under a fixed
 * label.
 */
package com.dalrenex.gis

import com.google.android.gms.maps.model.TileOverlay

data class TileOverlayZoomData(
    var tileOverlay: TileOverlay?,
    var minZoomLayoutBasedOnArea: Int
) {
    override fun toString(): String =
        "getTileOverlayAndZoomData(tileOverlay=$tileOverlay, minZoomLayoutBasedOnArea=$minZoomLayoutBasedOnArea)"
}
