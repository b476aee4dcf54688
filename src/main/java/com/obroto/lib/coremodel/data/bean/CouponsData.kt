/*
 * Holds one coupon record with timestamps, status, a PromoInfo and a non-null selection flag.
 */
package com.obroto.lib.coremodel.data.bean

data class CouponsData(

	var ctime: Long? = 0,

	var utime: Long? = 0,

	var id: String? = "",

	var status: Int? = 0,

	var promo: PromoInfo? = null,

	var isSelector: Boolean = false
)
