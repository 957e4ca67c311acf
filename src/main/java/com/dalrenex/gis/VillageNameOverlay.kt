/*
 * Holds a village name with its map position and settings for drawing it.
 */
package com.dalrenex.gis

import com.google.android.gms.maps.model.LatLng

data class villageNameOverlay(
    var vilageName: String = "",
    var location: LatLng,
    var scale: Float = 1f,
    var rotationBearing: Float = 0f,
    var textsize: Int = 70
)
