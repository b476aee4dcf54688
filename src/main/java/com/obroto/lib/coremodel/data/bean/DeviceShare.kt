/*
 * Describes a device share with an optional creation time, lock door extension, id and type, and
 * parcels each one so that CREATOR can rebuild it.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceShare(
    var ctime: Long? = null,
    var lockDoorExt: LockDoorExt? = null,
    var id: String? = null,
    var type: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ctime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ctime as Long)
        }
        // The extension is written inline after a presence int, so the reader calls
        // LockDoorExt.CREATOR only when that int is not 0.
        if (lockDoorExt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lockDoorExt!!.writeToParcel(parcel, flags)
        }

        // writeString accepts null and readString returns null for it, so id needs no presence
        // int.
        parcel.writeString(id)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type as Int)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceShare> {
            override fun createFromParcel(parcel: Parcel): DeviceShare {
                // The arguments run left to right, so each presence int is consumed just before
                // the value it guards, matching the order in writeToParcel.
                return DeviceShare(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else LockDoorExt.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<DeviceShare?> {
                return arrayOfNulls(size)
            }
        }
    }
}
