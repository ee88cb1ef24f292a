package app.location.amap

import app.net.geo.Point2

/** Parses AMap's "longitude,latitude" text into a [Point2]; text that does not parse gives the unknown point (-1, -1). */
object GeoPointParser {
    fun parsePoint(location: String?): Point2 {
        val parts = location?.split(',') ?: return Point2(-1.0, -1.0)
        val x = parts.getOrNull(0)?.trim()?.toDoubleOrNull()
        val y = parts.getOrNull(1)?.trim()?.toDoubleOrNull()
        return if (x != null && y != null) Point2(x, y) else Point2(-1.0, -1.0)
    }
}
