package geometry

/**
 * A corner of a polygon; TileOverlayManager puts the latitude in x and the longitude in y.
 */
data class Vertex(val x: Double, val y: Double)
