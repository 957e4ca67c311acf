package com.dalrenex.gis

data class TileOverlayZoomData(
    var tileOverlay: r2.t_2?,
    var minZoomLayoutBasedOnArea: Int
) {
    /**
     * Output is labelled getTileOverlayAndZoomData rather than the class name.
     */
    override fun toString(): String =
        "getTileOverlayAndZoomData(tileOverlay=$tileOverlay, minZoomLayoutBasedOnArea=$minZoomLayoutBasedOnArea)"
}
