/*
 * Wraps the channels list of SignInfo entries, empty by default.
 */
package com.obroto.lib.coremodel.data.bean

data class SignData(
    var channels: List<SignInfo> = emptyList()
)
