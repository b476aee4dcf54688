/*
 * Parcelable lease settings for balance, days, expiry and mode, all defaulting to zero so a
 * no-argument constructor exists.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaseSettingInfo(var balance: Double = 0.0,
                            var days: Int = 0,
                            var expiry: Long = 0,
                            var mode: Int = 0
) : Parcelable
