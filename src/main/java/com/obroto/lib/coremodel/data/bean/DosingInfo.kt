package com.obroto.lib.coremodel.data.bean

//配料信息
data class DosingInfo(
        var position: Int? = 0,
        var dosing: String = "",
        var price: String = "",
        var whetherOrNotToCheck: Boolean = false
)
