/*
 * Holds a login's token and uid, both mutable and null until assigned.
 */
package com.obroto.lib.coremodel.data.bean

class LoginInfo {
    var token: String? = null
    var uid: String? = null
}
