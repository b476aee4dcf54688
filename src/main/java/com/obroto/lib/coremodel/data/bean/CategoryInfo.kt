package com.obroto.lib.coremodel.data.bean

/**
 *chapter	String	Y	章节名称
total	String	Y	地图中总照片数
progress	Integer	N	当前已探索照片数
 */
data class CategoryInfo(
    var chapter: String = "",
    var total: String = "",
    var progress: Int = 0
)
