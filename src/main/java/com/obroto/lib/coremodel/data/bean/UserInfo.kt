/*
 * Holds a user record that Gson maps from JSON and that Android passes between components as a
 * Parcel. writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads
 * them back in that same order, so the two must change together. Each nullable number or nested
 * object is preceded by an int flag, 1 when present and 0 when null.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfo(
    var id: String = "",
    var name: String = "",
    @SerializedName("pn")
    var phone: String = "",
    var img: String = "",
    var adShow: Int? = 0,
    @SerializedName("cas")
    var accountSettingInfo: CollectingAccountSettingInfo? = null,
    var payPwd: String = "",
    var doorPwd: String = "",
    var no: String? = null,
    var arrear: Double? = 0.0,
    var useScore: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(img)
        // For adShow = 3 the parcel gets 1 then 3; for null it gets only 0, and the reader returns
        // null without a second read.
        if (adShow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adShow!!)
        }
        if (accountSettingInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields inline after the flag, so
            // CollectingAccountSettingInfo.CREATOR must read exactly that layout or every later
            // field shifts.
            accountSettingInfo?.writeToParcel(parcel, flags)
        }

        parcel.writeString(payPwd)
        parcel.writeString(doorPwd)
        parcel.writeString(no)

        if (arrear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(arrear!!)
        }

        if (useScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(useScore!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Arguments are evaluated left to right, so each read takes the next slot in write
            // order; a null read for a !! string throws.
            return UserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else CollectingAccountSettingInfo.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
