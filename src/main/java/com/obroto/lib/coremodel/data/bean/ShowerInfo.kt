/*
 * Holds a shower's name and slot counts; every field is nullable, defaulting to zero or empty.
 */
package com.obroto.lib.coremodel.data.bean

data class ShowerInfo(
    /**
     * 能订的洗澡位
     */
    var validCount: Int? = 0,
    /**
     * 所有洗澡位,包括临时的
     */
    var relaCount: Int? = 0,
    /**
     *  冲冷时间
     */
    var freeCount: Int? = 0,
    /**
     * 洗澡名
     */
    var name: String? = "",
)
