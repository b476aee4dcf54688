package com.obroto.lib.coremodel.data.bean

/**
 * @ClassName PushPageData
 * @Description 推送跳转界面info
 */
data class PushPageData(
    var src: String? = "",
    var pages: List<PushPageInfo>? = emptyList()
)
