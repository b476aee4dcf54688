package com.obroto.lib.coremodel.data.bean

/**
 * The 0-100 progress fields are not clamped here, so out-of-range values pass through unchanged.
 */
data class CarMasterInfo(
    //题目总数
    var total: Long = 0,
    //章节题目总数
    var chapterTotal: Long = 0,
    //订单进度 0-100
    var orderProgress: Int = 0,
    //题目进度 0-100
    var topicProgress: Int = 0,
    //考试等级 ，教练认证表示通过，考试认证表示考试通过
    var examProgress: Int = 0,
    //已完成数量
    var completedCount: Int = 0,
    //完成率
    var completedRate: Int = 0,
    //完成时间
    var completedTime: Int = 0,
)
