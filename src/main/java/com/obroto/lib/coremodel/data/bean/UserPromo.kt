/*
 * Pairs an optional id with an optional PromoInfo and passes both through a Parcel. Each value is
 * written after a presence flag, 1 or 0, and Creator reads that flag before deciding whether to
 * read the value.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class UserPromo(var id: Long? = null, var promo: PromoInfo? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }

        if (promo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // PromoInfo writes its fields inline here, so PromoInfo.CREATOR on the read side must
            // consume exactly that layout.
            promo?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserPromo> {
        override fun createFromParcel(parcel: Parcel): UserPromo {
            return UserPromo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else PromoInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserPromo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPromo> = Creator()
    }
}
