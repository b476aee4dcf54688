/*
 * Mutable holder grouping an attendance config, a record and two strings; every field is nullable.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttendanceVO(
    var now: String? = "",

    var config: EnterpriseAttConfig? = null,

    var records: AttendanceRecord? = null,

    var type: String? = ""

) : Parcelable
