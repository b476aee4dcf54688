/*
 * Parcelable pair of a count and an optional id, written as int then string and read back in the
 * same order.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class PunchCardApplyInfo(
    var count: Int = 0,
    var id: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PunchCardApplyInfo> {
            override fun createFromParcel(parcel: Parcel): PunchCardApplyInfo {
                return PunchCardApplyInfo(
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PunchCardApplyInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count);
        // id may be null: writeString records that, and readString in createFromParcel returns
        // null again.
        out.writeString(id)
    }
}
