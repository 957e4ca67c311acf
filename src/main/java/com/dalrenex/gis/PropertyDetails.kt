package com.dalrenex.gis

/**
 * One map layer as Firebase stores it. Every field defaults to an empty string, so Firebase can build
 * it without arguments and fill it through its setters; zoom and z-index stay strings.
 */
data class PropertyDetails(
    var kml: String = "",
    var link: String = "",
    var owner: String = "",
    var zIndex: String = "",
    var maxZoom: String = "",
    var minZoom: String = "",
    var productPurchaseID: String = ""
) {
    fun getproductPurchaseID(): String = productPurchaseID
}
