/*
 * Parcels three string fields of basic account data. writeString records null itself, so the
 * fields need no presence flags.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AccountBasicInfo(
    // 用户名
    var name: String? = "",
    // 学号
    var stuNum: String? = "",
    // 系别
    var dept: String? = ""
) : Parcelable {
    /**
     * All fields are strings, so swapping the read order would not fail. It would silently place
     * values in the wrong fields, so the order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(stuNum)
        parcel.writeString(dept)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountBasicInfo> {
        override fun createFromParcel(parcel: Parcel): AccountBasicInfo {
            return AccountBasicInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccountBasicInfo?> {
            return arrayOfNulls(size)
        }
    }
}
