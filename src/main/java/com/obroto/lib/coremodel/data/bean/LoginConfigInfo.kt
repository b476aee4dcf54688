/*
 * Plain holder, not Parcelable, for rids, types and showAd, where showAd defaults to -1.
 */
package com.obroto.lib.coremodel.data.bean

data class LoginConfigInfo(
	var rids: Any? = null,
	var types: List<Int>? = emptyList(),
	var showAd: Int? = -1,
)
