/*
 * Data holder for usingTime and score, both defaulting to zero, plus a nullable ctime.
 */
package com.obroto.lib.coremodel.data.bean

data class RecordInfo(var usingTime: Int = 0, var score: Int = 0, var ctime: Long? = null)
