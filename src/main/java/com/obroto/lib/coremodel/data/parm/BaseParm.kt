/*
 * Parcelable base for parameter classes that carry a token. Its parcel form is a single int
 * marker, which CREATOR reads and discards before returning a fresh BaseParm.
 */
package com.obroto.lib.coremodel.data.parm

import android.os.Parcel
import android.os.Parcelable

open class BaseParm:Parcelable {
    var token:String? = null

    // Only a marker is written; token is not parceled
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt (1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseParm> {
        override fun createFromParcel(parcel: Parcel): BaseParm {
            // The marker must be consumed so the Parcel position matches what writeToParcel
            // produced.
            parcel.readInt()
            return BaseParm()
        }

        override fun newArray(size: Int): Array<BaseParm?> {
            return arrayOfNulls(size)
        }
    }
}
