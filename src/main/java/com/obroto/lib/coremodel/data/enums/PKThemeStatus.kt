/*
 * Pairs each activity state with an integer code and a Chinese label.
 */
package com.obroto.lib.coremodel.data.enums

/**
 * PK活动状态
 */
enum class PKThemeStatus(val code: Int, val desc: String) {
    END_TIME(0, "已结束"),
    ON_TIME(1, "进行中"),
    WAIT_TIME(2, "未开始");
}
