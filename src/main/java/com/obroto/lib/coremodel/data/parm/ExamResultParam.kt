/*
 * Exam result values: the numeric fields default to zero and the text fields to empty.
 */
package com.obroto.lib.coremodel.data.parm

data class ExamResultParam(
    var subject: String = "",
    var type: String = "",
    var leftTime: Int = 0,
    var usingTime: Int = 0,
    var score: Int = 0,
)
