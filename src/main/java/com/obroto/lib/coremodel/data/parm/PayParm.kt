/*
 * Mutable BaseParm subclass holding the order number, title, payment type, total fee and trade
 * type; the nullable strings start as null and the integer fields start at 0.
 */
package com.obroto.lib.coremodel.data.parm

class PayParm : BaseParm() {
    /**
     * 商品ID
     */
    var orderNo: String? = null

    /**
     * 1. 支付宝， 2微信
     */
    var paymentType: Int = 0

    /**
     * 商品标题
     */
    var title: String? = null

    /**
     * 总计支付
     */
    var totalFee: Int = 0
    var tradeType: Int = 0
}
