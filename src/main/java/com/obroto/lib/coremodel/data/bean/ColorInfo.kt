/*
 * Parcelable wrapper for one nullable color string, written and read as a single String.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ColorInfo(
        var color: String? = "#048BFF"
):Parcelable {
    /**
     * Passes the read value explicitly, so a null in the Parcel stays null rather than falling
     * back to the default color.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorInfo> {
        override fun createFromParcel(parcel: Parcel): ColorInfo {
            return ColorInfo(parcel)
        }

        override fun newArray(size: Int): Array<ColorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
