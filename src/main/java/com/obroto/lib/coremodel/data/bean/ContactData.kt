/*
 * Mutable contact record of id, pn, name and an Int type, each nullable and null by default.
 */
package com.obroto.lib.coremodel.data.bean

data class ContactData(
        var id: String? = null,
        var pn: String? = null,
        var name: String? = null,
        var type: Int? = null,
)
