/*
 * Plain holder for an attendance rule's id, name, type and schedule bounds.
 */
package com.obroto.lib.coremodel.data.bean

data class AttendanceRule(
    var id:String? = "",
    var name:String? = "",
    var schEnd:Int? = null,
    var schStart:Int? = null,
    var type:Int? = null
)
