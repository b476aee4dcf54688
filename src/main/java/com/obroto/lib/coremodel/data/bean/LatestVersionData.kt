/*
 * Version-check data; the SerializedName annotations let Gson map the JSON keys note and url onto
 * content and downloadUrl.
 */
package com.obroto.lib.coremodel.data.bean

import com.google.gson.annotations.SerializedName

data class LatestVersionData(
    @SerializedName("note")
    var content: String? = null,

    @SerializedName("url")
    var downloadUrl: String? = null,
    var title: String? = null,
    var updateSetting:Int = 1,
    var version: String? = null
)
