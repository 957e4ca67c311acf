package geometry

/**
 * Collects vertices ring by ring; close() ends a ring with the side back to its first vertex.
 */
class PolygonBuilder {
    private val sides = ArrayList<Line>()
    private var ring = ArrayList<Vertex>()

    fun addVertex(vertex: Vertex): PolygonBuilder {
        ring.add(vertex)
        return this
    }

    fun close(): PolygonBuilder {
        for (i in ring.indices) {
            sides.add(Line(ring[i], ring[(i + 1) % ring.size]))
        }
        ring = ArrayList()
        return this
    }

    // A ring left open is closed here.
    fun build(): Polygon = Polygon(close().sides.toList())
}
