/*
 * Carries one attendance check (time, status, remark, device) and parcels it by writing a 0/1 int
 * presence flag before each nullable field, then the value when it is present. createFromParcel
 * reads in exactly the same order, so the two methods must change together.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AttendanceCheckRecord(
    var time: Long? = null,
    var status: Int? = null,
    var remark: String? = "",
    var dev: CheckDevInfo? = null
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(time!!)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        // remark needs no flag of its own because Parcel.writeString accepts null and readString
        // returns it.
        dest.writeString(remark)
        if (dev == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The device's bytes go inline into this same parcel, so CheckDevInfo.createFromParcel
            // must be called at the matching point when reading.
            dev!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AttendanceCheckRecord> {
        override fun createFromParcel(parcel: Parcel): AttendanceCheckRecord {
            // Arguments are evaluated left to right, matching the write order; for example, a null
            // time with status 2 reads flag 0, then flag 1 and the int 2.
            return AttendanceCheckRecord(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() ==  0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() ==  0) null else CheckDevInfo.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AttendanceCheckRecord?> {
            return arrayOfNulls(size)
        }
    }
}
