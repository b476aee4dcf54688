/*
 * Converts a position in two steps: wgsToGcj applies the offset polynomials, then convert applies
 * the BD-09 rotation and shift. It also measures great-circle distance with the haversine formula.
 * convert takes and returns (latitude, longitude) pairs, while distance reads GeoPoint coordinates
 * in [longitude, latitude] order.
 */
package com.obroto.lib.common.util

import com.obroto.lib.coremodel.data.bean.GeoPoint
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Coordinates: the device's GPS position (WGS-84) turned into the BD-09 coordinates the backend
 * takes (through GCJ-02), and distances between points.
 */
object CoordinateConverter {
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323
    private const val X_PI = Math.PI * 3000.0 / 180.0
    /**
     * Mean earth radius in metres, used only by distance.
     */
    private const val EARTH_RADIUS = 6371000.0

    /** (latitude, longitude) in BD-09. */
    fun convert(latitude: Double, longitude: Double): Pair<Double, Double> {
        val (gLat, gLng) = wgsToGcj(latitude, longitude)
        val z = sqrt(gLng * gLng + gLat * gLat) + 0.00002 * sin(gLat * X_PI)
        val theta = atan2(gLat, gLng) + 0.000003 * cos(gLng * X_PI)
        // Returned as (latitude, longitude): the sine part is the latitude and the cosine part the
        // longitude, each shifted by its own fixed offset.
        return Pair(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    private fun wgsToGcj(lat: Double, lng: Double): Pair<Double, Double> {
        // Points outside this latitude/longitude box come back unchanged, so convert then applies
        // only the BD-09 step to them.
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) return Pair(lat, lng)
        // Both polynomials take the point relative to longitude 105 and latitude 35.
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * Math.PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * Math.PI)
        dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * Math.PI)
        return Pair(lat + dLat, lng + dLng)
    }

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * Math.PI) + 40.0 * sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * Math.PI) + 320 * sin(y * Math.PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * Math.PI) + 40.0 * sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * Math.PI) + 300.0 * sin(x / 30.0 * Math.PI)) * 2.0 / 3.0
        return ret
    }

    private fun abs(x: Double) = kotlin.math.abs(x)

    /**
     * Metres between two points given as [longitude, latitude]; Int.MAX_VALUE when either is missing,
     * so it is out of every range.
     */
    fun distance(from: GeoPoint?, to: GeoPoint?): Int {
        val a = from?.coordinates
        val b = to?.coordinates
        if (a == null || b == null || a.size < 2 || b.size < 2) return Int.MAX_VALUE
        // Index 1 is latitude and index 0 is longitude.
        val lat1 = Math.toRadians(a[1])
        val lat2 = Math.toRadians(b[1])
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(b[0] - a[0])
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        // For example, [0, 0] to [1, 0] gives h ≈ 7.615e-5 and 2 × 6371000 × 0.0087266 ≈ 111194 m.
        // toInt() truncates the result toward zero.
        return (2 * EARTH_RADIUS * atan2(sqrt(h), sqrt(1 - h))).toInt()
    }
}
