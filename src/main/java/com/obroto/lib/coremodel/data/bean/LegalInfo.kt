/*
 * Carries two nullable strings, name and pn, across Android Parcels; writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class LegalInfo (
    var name: String? = null,
    var pn: String? = null
) : Parcelable {
    /**
     * Reads name first and then pn, mirroring writeToParcel, so a null written for either field
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(pn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LegalInfo> {
        override fun createFromParcel(parcel: Parcel): LegalInfo {
            return LegalInfo(parcel)
        }

        override fun newArray(size: Int): Array<LegalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
