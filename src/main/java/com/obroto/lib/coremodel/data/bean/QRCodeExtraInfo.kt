package com.obroto.lib.coremodel.data.bean

/**
 * @ClassName QRCodeExtraInfo
 * @Description 二维码附加信息
 */
data class QRCodeExtraInfo(var pos: Int? = -1)
