/*
 * Plain holder whose nullable fields default to empty strings and zero.
 */
package com.obroto.lib.coremodel.data.bean

data class FreeWaterInfo(
    var imgUrl: String? = "",
    var title: String? = "",
    var description: String? = "",
    var number: Int? = 0
)
