/*
 * Carries one integer type across an Android Parcel and defaults to 91 when built without
 * arguments.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class PayItemInfo(
    var type: Int = 91
) : Parcelable {

    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.type)

    }


    companion object CREATOR : Parcelable.Creator<PayItemInfo> {
        override fun createFromParcel(parcel: Parcel): PayItemInfo {
            // Rebuilds from the single int that writeToParcel wrote, so both sides must change
            // together.
            return PayItemInfo(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PayItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
