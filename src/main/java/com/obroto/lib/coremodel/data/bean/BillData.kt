/*
 * Holds one bill in mutable fields; enum-like fields keep their Int value, nested infos default to
 * empty objects, and only payment and promo may be null.
 */
package com.obroto.lib.coremodel.data.bean

import com.obroto.lib.coremodel.data.enums.PaymentStatus
import com.obroto.lib.coremodel.data.enums.PaymentType

/**
 * With no arguments this gives an unpaid OTHER-type bill with cata -1.
 */
data class BillData(
    var id: String = "",
    var cata: Int = -1,              //账单发起类型,参照PayConst
    var type: Int = PaymentType.OTHER.value,  //账单类型，app规定
    var msg: String = "",                //备注信息
    var status: Int = PaymentStatus.NON_PAYMENT.value,
    var ctime: Long = 0,                  //账单生成时间
    var utime: Long = 0,                  //账单支付完成时间
    var payment: Double? = null,
    var ep: EnterpriseInfo = EnterpriseInfo(),
    var discount: Double = 0.0,
    var dir: Int = 1,   // 1 公司账单 2 个人账单
    var prds: List<ProductInfo> = emptyList(),
    var dev: DeviceInfo = DeviceInfo(),
    var owner: UserInfo = UserInfo(),
    var contact: UserInfo = UserInfo(),
    var note: String = "",  //账单备注
    var promo : PromoInfo? = null,
)
