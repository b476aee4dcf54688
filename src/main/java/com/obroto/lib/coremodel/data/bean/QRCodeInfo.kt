package com.obroto.lib.coremodel.data.bean

import java.util.Date

/**
 * @ClassName QRCodeInfo
 * @Description 二维码信息
 */
data class QRCodeInfo(
    var id: String? = "",
    var pid: Any? = null,
    var type: Int? = -1,
    var data: QRCodeExtraInfo? = null,

    var useds: Int? = -1,
    var total: Int? = -1,
    var oper: UserInfo? = null,
    var utime: Date? = null,

    var no: String? = "",
    var gtype: Int? = -1,
)
