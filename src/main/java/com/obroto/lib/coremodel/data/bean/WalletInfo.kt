/*
 * Holds wallet balances, enterprise, owner and permission values, filled by Gson from JSON, with
 * the JSON key accountPromo landing in userPromo.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, which gives a no-arg constructor, so JSON fields that are absent
 * keep these defaults.
 */
@Parcelize
data class WalletInfo(
    var olCash: Double = 0.0,
    var olGift: Double = 0.0,
    var ofCash: Double = 0.0,
    var ofGift: Double = 0.0,
    var total: Double = 0.0,
    var ep: EnterpriseInfo = EnterpriseInfo(),
    var owner: UserInfo = UserInfo(),
    var auth: Boolean = false,
    var utime: Long = 0L,
    var isSelected: Boolean = false,
    @SerializedName("accountPromo")
    var userPromo: UserPromo? = null,
    var perms: Map<String, Long>? = null
) : Parcelable
