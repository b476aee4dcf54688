/*
 * Carries an optional mode, err and status plus a selection flag across a Parcel; writeToParcel
 * and the Parcel constructor, reached through CREATOR, must walk the fields in the same order.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceSubsInfo(var mode: Int? = null,
                          var err: Int? = null,
                          var status: Int? = null,
                          var isSelect: Boolean = false) : Parcelable {
    /**
     * Each nullable field first reads a presence int, where 0 means null and its value read is
     * skipped, so this sequence must mirror writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, mode = 5 writes 1 then 5, while a null mode writes only 0.
        if (mode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mode!!)
        }
        if (err == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(err!!)
        }
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }

        parcel.writeInt (if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceSubsInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceSubsInfo {
            return DeviceSubsInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceSubsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
