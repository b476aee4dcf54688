/*
 * Bundles everything shown about one device into a single mutable holder, including device,
 * wallet, pay items, sharing, user, ads, parts, dynamic rate, socket and lock extensions,
 * attendance and owner real-name data.
 */
package com.obroto.lib.coremodel.data.bean

import com.obroto.lib.coremodel.data.parm.AttestationParm

/**
 * Only wallet, payItems and ads default to non-null values, so readers must null-check every other
 * field.
 */
data class DeviceDetailData(
    var device: DeviceInfo? = null,
    var wallet: WalletInfo = WalletInfo(),
    var payItems: List<PayItemInfo> = emptyList(),
    //分享
    var deviceShare: DeviceShare? = null,
    var user: UserInfo? = null,
    //广告
    var ads: List<AdvertisementInfo> = emptyList(),
    var parts: DevicePartsInfo? = null,
    var showAd: Int? = null,
    // 当前动态费率.
    var dr: DeviceDrInfo? = null,
    //插排充值
    var prepay: Boolean? = false,
    //插排 用于链表进行开关插孔的密钥
    var encrypt: String? = null,
    //插排 用于判断是否需要输入临时界面 门锁，插排的扩展字段
    var lockDoorExt: LockDoorExt?= null,
    //签到
    var attendance: AttendanceVO? = null,
    //设备所属用户的实名认证信息
    var realInfo: AttestationParm? = null
)
