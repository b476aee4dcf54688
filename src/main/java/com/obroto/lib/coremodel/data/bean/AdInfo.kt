/*
 * Mutable data class holding an ad's id, name and image URL, each nullable but defaulting to
 * empty.
 */
package com.obroto.lib.coremodel.data.bean

data class AdInfo(
    var id: String? = "",//广告id
    var name: String? = "",//广告名字
    var imgUrl: String? = "",//广告图像
)
