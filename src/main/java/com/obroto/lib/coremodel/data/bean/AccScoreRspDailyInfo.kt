/*
 * Moves a daily record of three nullable numbers between Android components through a Parcel.
 * writeToParcel writes each field as an int presence flag followed by its value, and the Parcel
 * constructor reads them back in the same order. CREATOR is the entry point the framework calls to
 * rebuild instances and arrays.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AccScoreRspDailyInfo(
    var ltime: Long? = 0,
    var reword: Int? = 0,
    var week: Int? = 0
) : Parcelable {
    /**
     * A flag of 0 yields null and skips the value; any other flag reads one. For example, ltime
     * null, reword 5, week 3 is read from 0, 1, 5, 1, 3.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The field order here must match the constructor exactly, or every later value is read from
     * the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the mutable property be smart-cast to non-null for writeLong.
        val longv = ltime
        if (longv == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(longv)
        }
        val i1 = reword
        if (i1 == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(i1)
        }
        val i2 = week
        if (i2 == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(i2)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccScoreRspDailyInfo> {
        override fun createFromParcel(parcel: Parcel): AccScoreRspDailyInfo {
            return AccScoreRspDailyInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccScoreRspDailyInfo?> {
            return arrayOfNulls(size)
        }
    }

}
