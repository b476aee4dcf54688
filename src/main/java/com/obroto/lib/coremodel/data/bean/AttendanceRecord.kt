/*
 * Describes an attendance entry: check-in and check-out records, a date string, a type code and
 * enterprise attendance settings. It parcels with the same 0/1 presence-flag scheme as
 * AttendanceCheckRecord and passes nested objects to their own writeToParcel and CREATOR, so their
 * bytes sit inline in this parcel.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AttendanceRecord(
    var checkIn: AttendanceCheckRecord? = null,
    var checkOut: AttendanceCheckRecord? = null,
    var date: String? = "",
    var type: Int? = null,
    var epAttConfigs: EnterpriseAttConfig? = null
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (checkIn == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            // The nested record writes its own per-field flags after this presence flag, so
            // reading must call AttendanceCheckRecord.createFromParcel at exactly this position.
            checkIn!!.writeToParcel(dest, flags)
        }
        if (checkOut == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            checkOut!!.writeToParcel(dest, flags)
        }
        dest.writeString(date)
        if (type == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(type!!)
        }
        if (epAttConfigs == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            epAttConfigs!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AttendanceRecord> {
        override fun createFromParcel(parcel: Parcel): AttendanceRecord {
            // Reads in write order: flag then checkIn, flag then checkOut, date, flag then type,
            // flag then epAttConfigs. A record with only date set is read as 0, 0, the string, 0,
            // 0.
            return AttendanceRecord(
                if (parcel.readInt() == 0) null else AttendanceCheckRecord.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AttendanceCheckRecord.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else EnterpriseAttConfig.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AttendanceRecord?> {
            return arrayOfNulls(size)
        }
    }
}
