/*
 * Describes one payment channel, where only name is non-null and defaults to empty.
 */
package com.obroto.lib.coremodel.data.bean

data class PayChannelInfo(var name: String = "", var desc: String? = null, var activity: String? = null, var type: Int? = null)
