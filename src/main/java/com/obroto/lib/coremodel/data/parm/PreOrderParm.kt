/*
 * Pre-order creation values on BaseParm; tradeType starts at 1, while payerTotal and paymentType
 * start at 0.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

/**
 * 预订单创建参数
 */
@SuppressLint("ParcelCreator")
class PreOrderParm : BaseParm() {
    var orderNo: String? = null // 订单号
    var payerTotal: Int = 0 //实际支付金额
    var paymentType: Int = 0 //支付方式
    var yopPayWay: String? = null // 易宝支付方式
    var tradeType: Int = 1 // 交易类型
    var yopPayAppId: String = "" //易宝AppId
}
