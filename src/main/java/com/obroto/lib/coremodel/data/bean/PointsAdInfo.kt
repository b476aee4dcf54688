/*
 * Record of one points ad entry, where every field is nullable with an empty-string or zero
 * default.
 */
package com.obroto.lib.coremodel.data.bean

data class PointsAdInfo(
    var uid: String? = "",
    var adId: String? = "",
    var ip: String? = "",
    var sn: String? = "",
    var type: Int? = 0,
    var score: String? = "",
    var adName: String? = "",
    var weekDay: Int? = 0
)
