/*
 * Parcelable wrapper around a single nullable id string. AttestationParm uses it for both ep and
 * dev and writes a presence flag before each one.
 */
package com.obroto.lib.coremodel.data.parm

import android.os.Parcel
import android.os.Parcelable

data class AttestationEpParm(var id:String? = null):Parcelable {
    /**
     * writeString accepts null and readString returns it, so a null id needs no flag of its own.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttestationEpParm> {
        override fun createFromParcel(parcel: Parcel): AttestationEpParm {
            return AttestationEpParm(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttestationEpParm?> {
            return arrayOfNulls(size)
        }
    }
}
