/*
 * Mutable name and distance strings, both defaulting to empty.
 */
package com.obroto.lib.coremodel.data.bean

data class NearbyDeviceData(
    var name :String? = "",
    var distance:String? = ""
)
