package com.obroto.lib.coremodel.data.bean

/**
 * @ClassName PushPageInfo
 * @Description 推送跳转界面info
 */
data class PushPageInfo(
    var type: String? = "",
    var pages: String? = ""
)
