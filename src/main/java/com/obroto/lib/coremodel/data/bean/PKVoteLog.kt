/*
 * Carries one integer status across an Android Parcel, and the status is the only value written
 * and read.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class PKVoteLog(var status: Int = 0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.status)
    }

    companion object CREATOR : Parcelable.Creator<PKVoteLog> {
        override fun createFromParcel(parcel: Parcel): PKVoteLog {
            // Must read fields in the same order that writeToParcel wrote them.
            return PKVoteLog(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PKVoteLog?> {
            return arrayOfNulls(size)
        }
    }
}
