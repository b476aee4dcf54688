/*
 * Parcelable holder for a name and id pair: writeToParcel writes name then id, and the Parcel
 * constructor reads them back in that order, null strings included.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CheckDevInfo(
    var name: String? = "",
    var id: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is what Android uses to rebuild single instances and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<CheckDevInfo> {
        override fun createFromParcel(parcel: Parcel): CheckDevInfo {
            return CheckDevInfo(parcel)
        }

        override fun newArray(size: Int): Array<CheckDevInfo?> {
            return arrayOfNulls(size)
        }
    }

}
