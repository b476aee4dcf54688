/*
 * Bundles wallet data, the vip value, refund progress and the enterprise, service-point and ad
 * lists in one mutable object; every field except rfdProg starts non-null (empty WalletInfo, 0 or
 * empty lists), so readers need no null checks for them.
 */
package com.obroto.lib.coremodel.data.req

import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.RefundInfo
import com.obroto.lib.coremodel.data.bean.WalletInfo

class WalletReq {
    //钱包数据
    var aw: WalletInfo =WalletInfo()

    //vip状态
    var vip: Int = 0

    //打款进度
    var rfdProg: RefundInfo? =null

    //企业列表
    var eps: List<WalletInfo> = emptyList()

    //服务点
    var nears: List<EnterpriseInfo> = emptyList()

    //广告列表
    var ads: List<AdvertisementInfo> = emptyList()
}
