package com.obroto.lib.coremodel.data.bean

/**
 * @ClassName QRCodeData
 * @Description 二维码信息
 */
data class QRCodeData(
    var qr: QRCodeInfo? = null,
    var dev: DeviceInfo? = null,
    var card: CardInfo? = null,
    var wallet: WalletInfo? = null,
)
