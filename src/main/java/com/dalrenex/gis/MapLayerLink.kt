/*
 * Holds one map layer record as strings; every field defaults to empty, so the class also has a
 * no-argument constructor.
 */
package com.dalrenex.gis

data class MapLayerLink(
    var id: String = "",
    var kml:String = "",
    var link: String = "",
    var atCoordinates:String = "",
    var MinZoom:String = "",
    var MaxZoom:String = "",
    var ZIndex:String = "",
    var Owner:String = "",
    var nameofproject:String = "",
    var uploadFileLink:String = "",
    var instructions:String = ""
){
    /**
     * Replaces the data-class string, labelling the output getLinksfromFirebaseLocal.
     */
    override fun toString(): String {
        return "getLinksfromFirebaseLocal(id=$id, kml=$kml, link=$link, atCoordinates=$atCoordinates, MinZoom=$MinZoom, MaxZoom=$MaxZoom, ZIndex=$ZIndex, Owner=$Owner, nameofproject=$nameofproject, uploadFileLink=$uploadFileLink, instructions=$instructions)"
    }
}
