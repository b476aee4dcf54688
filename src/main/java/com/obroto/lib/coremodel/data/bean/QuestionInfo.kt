package com.obroto.lib.coremodel.data.bean

/**
 * 答案信息
 */
data class QuestionInfo(var id: String = "", var rtime: String = "", var sort: String = "")
