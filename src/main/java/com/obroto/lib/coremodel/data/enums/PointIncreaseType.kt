/*
 * Maps integer action codes to point-increase kinds; lookup scans every entry for a matching code,
 * and description lookup falls back to fixed text otherwise.
 */
package com.obroto.lib.coremodel.data.enums

/**
 * 积分增加类型枚举（签到、看激励视频等）
 *
 */
enum class PointIncreaseType(val actionCode: Int, val description: String) {
    CHECK_IN(1, "签到"),
    WATCH_AD(2, "看激励视频"),
    RETROACTIVE_CHECK_IN(3, "补签");

    companion object {
        // 根据数值获取枚举
        fun fromValue(value: Int): PointIncreaseType? {
            // Unknown codes, such as 0, give null.
            return entries.find { it.actionCode == value }
        }

        // 根据数值获取描述信息
        fun getDescription(value: Int): String {
            return fromValue(value)?.description ?: "未知操作"
        }
    }
}
