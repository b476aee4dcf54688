/*
 * Check-in request data: the coordinates and the save flag default to null, and the strings
 * default to empty.
 */
package com.obroto.lib.coremodel.data.parm

data class CheckInParam(
    var lng: Double? = null,
    var lat: Double? = null,
    var did: String? = "",
    var keyType: String? = "",
    var sign: String? = "",
    var isSaveBase: Boolean? = null
)
