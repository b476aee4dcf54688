/*
 * Payment type entry with a selection flag, where type and img default to -1.
 */
package com.obroto.lib.coremodel.data.bean

data class PayTypeInfo(var type: Int = -1, var name: String = "", var img: Int = -1, var desc: String = "", var isSelected: Boolean = false, var amount: String? = "")
