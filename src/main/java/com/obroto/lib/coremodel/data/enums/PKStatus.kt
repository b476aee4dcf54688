package com.obroto.lib.coremodel.data.enums

/**
 * PK参赛状态
 *
 * @property code 状态代码
 * @property desc 状态描述
 */
enum class PKStatus(val code: Int, val desc: String) {
    /**
     * Codes do not follow declaration order, so compare by code, not ordinal.
     */
    WAIT(1, "待审核"),
    SUCCESS(8, "审核通过"),
    ON(9, "已上架"),
    OFF(3, "已下架"),
    FAIL(2, "已驳回");
}
