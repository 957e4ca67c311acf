package geometry

/**
 * One side of a polygon, from start to end.
 */
data class Line(val start: Vertex, val end: Vertex)
