/*
 * Wraps an optional list of attendance records; null is allowed.
 */
package com.obroto.lib.coremodel.data.bean

data class AttendanceData(
    var records: List<AttendanceRecord>? = null
)
