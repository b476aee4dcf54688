/*
 * Plain holder of four nullable fields, all null by default, including an AttendanceRule.
 */
package com.obroto.lib.coremodel.data.parm

import com.obroto.lib.coremodel.data.bean.AttendanceRule

data class ApplyCheckParam(
    var did: String? = null,
    var date: Int? = null,
    var remark: String? = null,
    var attConfig: AttendanceRule? = null
)
