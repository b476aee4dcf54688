/*
 * Describes one sign entry with its id, name, description, day offset and type.
 */
package com.obroto.lib.coremodel.data.bean

data class SignInfo(
    var desc: String? = null,
    var id: String? = null,
    var name: String? = null,
    var seq: Int = -1, //0为当日，负数是以前的日子，正数的未来的日子
    var type: Int? = -1 //与dailyrspinfo的week一致  -1:现在之前，0为现在，1为现在之后
)
