/*
 * Mutable data class for one sign record; sign and code default to empty, status and type to -1,
 * and all other fields to null.
 */
package com.obroto.lib.coremodel.data.bean

data class AccountSignData(
    var sign: String = "",
    var status: Int = -1,
    var type: Int = -1,
    var code: String? = "",
    var appId: String? = null,
    var bTime: Long? = null,
    var cTime: Long? = null,
    var id: String? = null,
    var lId: String? = null,
    var oId: String? = null,
    var uid: String? = null,
    var vTime: Long? = null,
)
