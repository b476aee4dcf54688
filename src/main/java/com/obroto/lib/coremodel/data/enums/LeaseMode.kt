package com.obroto.lib.coremodel.data.enums

/**
 * 租赁模式
 * 
 */
object LeaseMode {
    /**
     * 按现金计费模式
     */
    var BY_CASH = 1

    /**
     * 按单位计费模式
     */
    var BY_UNIT = 2

    /**
     * 按天计费模式
     */
    var BY_DAYS = 3

    /**
     * 现金计费，按天结算模式
     */
    var BY_CASH_DAYS = 4

    /**
     * 按单位计费，按天结算模式
     */
    var BY_UNIT_DAYS = 5
}
