/*
 * Mutable record whose fields all have non-null defaults: blank strings, zeros, and new UserInfo
 * or AddressInfo instances.
 */
package com.obroto.lib.coremodel.data.bean

data class BagInfo(
    var id: String = "",
    var name: String = "",
    var owner: UserInfo = UserInfo(),
    var holder: UserInfo = UserInfo(),
    var addr: AddressInfo = AddressInfo(),
    var atime: Long = 0,
    var ctime: Long = 0,
    var utime: Long = 0,
    var status: Int = 0,
    var token: String = ""
)
