/*
 * Mutable record pairing an id with a phone and a name, each nullable and null by default.
 */
package com.obroto.lib.coremodel.data.bean

data class CommonData(
        var id: String? = null,
        var phone: String? = null,
        var name: String? = null,
)
