/*
 * Packs three optional numbers into a Parcel and tags each with a presence flag so that null
 * survives the round trip; the constructor reads flags and values back in the same begin, end,
 * pwdPrefix order that writeToParcel uses.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class LockDoorExt(
    var begin: Long? = null,
    var end: Long? = null,
    var pwdPrefix: Int? = null
) : Parcelable {
    /**
     * Each field is an int flag, where 0 means null, followed by the value only when the flag is
     * nonzero; begin=5, end=null, pwdPrefix=3 is read from 1, 5L, 0, 1, 3.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        begin. let {
            out.writeInt(if (it == null) 0 else 1)
            it?.let {
                out.writeLong(it)
            }
        }
        end. let {
            out.writeInt(if (it == null) 0 else 1)
            it?.let {
                out.writeLong(it)
            }
        }
        pwdPrefix. let {
            out.writeInt(if (it == null) 0 else 1)
            it?.let {
                out.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LockDoorExt> {
        override fun createFromParcel(parcel: Parcel): LockDoorExt {
            return LockDoorExt(parcel)
        }

        override fun newArray(size: Int): Array<LockDoorExt?> {
            return arrayOfNulls(size)
        }
    }
}
