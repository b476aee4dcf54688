/*
 * Mutable generic holder: code starts at -1, while payload, size, time and message start null.
 */
package com.obroto.lib.coremodel.data.req

open class BaseReq<T> {
    var code: Int = -1
    var data: T? = null
    var size: Int? = null
    var time: Number? = null
    var msg: String? = null

}
