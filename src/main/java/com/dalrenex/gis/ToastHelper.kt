package com.dalrenex.gis

import android.content.Context

/**
 * Short toasts, and showing or hiding the map's tile overlay layers.
 */
class ToastHelper(private val context: Context?) {

    fun make_toast(message: String) {
        context!!.makeToast(message)
    }

    /**
     * Shows the overlays of layers[position] with the given transparency and hides all others; a
     * position with no layer hides all.
     */
    fun ShowOnlyLayarAtPosition(position: Int, layers: ArrayList<ArrayList<TileOverlayZoomData>>, transparency: Float) {
        for (i in layers.indices) {
            for (data in layers[i]) {
                if (i == position) data.tileOverlay?.setTransparency(transparency)
                data.tileOverlay?.setVisible(i == position)
            }
        }
    }

    fun showAllLayers(layers: ArrayList<ArrayList<TileOverlayZoomData>>, transparency: Float) {
        for (layer in layers) {
            for (data in layer) {
                data.tileOverlay?.setTransparency(transparency)
                data.tileOverlay?.setVisible(true)
            }
        }
    }
}
