/*
 * Mutable holder of a status code, a uid string and a mode, each nullable and null by default.
 */
package com.obroto.lib.coremodel.data.bean

data class CmdGeneInfo(
        var status: Int? = null,
        var uid: String? = null,
        var mode: Int? = null,
)
