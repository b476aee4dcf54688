/*
 * Mutable holder for a single integer trade status, which defaults to zero.
 */
package com.obroto.lib.coremodel.data.bean

class WxPayCheckData {
    var tradeStatus: Int=0
}
