package geometry

class Polygon(val sides: List<Line>) {
    /**
     * Ray casting: the point is inside when a ray from it crosses the sides an odd number of times,
     * so a ring inside another ring makes a hole. A null point is outside.
     */
    fun contains(point: Vertex?): Boolean {
        if (point == null) return false
        var inside = false
        for (side in sides) {
            val a = side.start
            val b = side.end
            if ((a.y > point.y) != (b.y > point.y) &&
                point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x
            ) {
                inside = !inside
            }
        }
        return inside
    }
}
