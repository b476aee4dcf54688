package com.obroto.lib.coremodel.data.bean

/**
 * Description: 退款记录信息
 */
data class RefundInfo(
    var total: Double? = 0.0,
    /**
     * 成功总数
     */
    var count: Int? = 0,
    /**
     * 创建时间
     */
    var ctime: Long? = -1,

    /**
     * fail数目
     */
    var fail: Int? = null
)
