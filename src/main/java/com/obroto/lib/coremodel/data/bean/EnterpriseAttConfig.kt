/*
 * Holds nine nullable fields and flattens them into an Android Parcel and back again. A Parcel
 * carries no field names, so the write order in writeToParcel and the read order in
 * createFromParcel must stay identical. Each nullable Int is sent as a presence flag (0 for null,
 * 1 otherwise) followed by its value only when present. Strings are written directly and may be
 * null.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 企业考勤设置信息
 */
data class EnterpriseAttConfig(
    var name: String? = "",
    var schEnd: Int? = null,
    var schStart: Int? = null,
    var checkEnd: Int? = null,
    var checkStart: Int? = null,
    var days: String? = "",
    var status: Int? = null,
    var type: Int? = null,
    var msg: String? = null
) : Parcelable {
    /**
     * Example: schEnd = 30 writes 1 then 30, while schEnd = null writes only 0, so the reader must
     * test the flag before reading a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (schEnd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(schEnd!!)
        }

        if (schStart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(schStart!!)
        }
        if (checkEnd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkEnd!!)
        }
        if (checkStart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkStart!!)
        }
        // days sits between the Int pairs, so moving this write shifts every later read.
        parcel.writeString(days)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterpriseAttConfig> {
        /**
         * The arguments follow constructor order, which matches the write order. Each readInt() ==
         * 0 test consumes the flag and reads the value only when it is 1, which keeps the stream
         * aligned for null fields.
         */
        override fun createFromParcel(parcel: Parcel): EnterpriseAttConfig {
            return EnterpriseAttConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Supplies the typed array that Parcel uses when unpacking arrays of this class.
         */
        override fun newArray(size: Int): Array<EnterpriseAttConfig?> {
            return arrayOfNulls(size)
        }
    }

}
