/*
 * Points detail record that nests a PointsAdInfo, and Gson maps msg and ctime by explicit keys.
 */
package com.obroto.lib.coremodel.data.bean

import com.google.gson.annotations.SerializedName

data class PointsDetailInfo(
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("ctime")
    var ctime: Long = 0,
    var data: PointsAdInfo? = null,
    var eid: String? = "",
    var src: Int? = 0,
    var type: Int? = 0
)
