/*
 * Groups attendance rules with punch-card apply entries; both lists may be null.
 */
package com.obroto.lib.coremodel.data.bean

data class AttendanceRuleInfo(
    var rules:List<AttendanceRule>? = null,
    var applyNum:List<PunchCardApplyInfo>? = null
)
