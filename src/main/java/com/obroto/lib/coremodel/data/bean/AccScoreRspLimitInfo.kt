/*
 * Parcels one limit entry: an optional integer limit and a string refId. The integer goes out as a
 * presence flag plus value, and the string goes out through writeString.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AccScoreRspLimitInfo(
    var limit: Int? = 0,
    var refId: String? = ""
) : Parcelable {
    /**
     * takeIf turns a 0 flag into null without reading a value. For example, the data 1, 7, "a"
     * gives limit 7 and refId "a".
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy allows the smart-cast from the mutable property to non-null.
        val value = limit
        if (value == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        parcel.writeString(refId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccScoreRspLimitInfo> {
        override fun createFromParcel(parcel: Parcel): AccScoreRspLimitInfo {
            return AccScoreRspLimitInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccScoreRspLimitInfo?> {
            return arrayOfNulls(size)
        }
    }

}
