/*
 * Holds a collecting account's bank, holder, legal, institution and social-code details and makes
 * them Parcelable by hand. writeToParcel and the Parcel constructor must handle fields in the same
 * sequence, because Parcel values are read back purely by position. Nullable Ints and nested
 * objects are framed by an Int presence marker, while Strings are written directly. CREATOR routes
 * unparcelling through the Parcel constructor.
 */
package com.obroto.lib.coremodel.data.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CollectingAccountSettingInfo(
        var accType: Int? = 0,
        var bkCode: String? = null,
        var bkName: String = "",
        var bkNo: String = "",
        var holder: String? = null,
        var legal: LegalInfo? = null,
        var inst: InstInfo? = null,
        var pkName: String? = null,
        var pkPn: String = "",
        var socialCode: String? = null,
        var socialName: String? = null,
        var status: Int? = 0,
        var type: Int? = 0,
        var oid: String? = null,

        ) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. For each marked field, a 0
     * marker yields null and no value is read; otherwise the next Int or nested object is read.
     * For example, marker 1 followed by 5 gives accType = 5.
     */
    constructor(parcel: Parcel) : this(
            accType = if (parcel.readInt() == 0) null else parcel.readInt(),
            bkCode = parcel.readString(),
            bkName = parcel.readString()!!,
            bkNo = parcel.readString()!!,
            holder = parcel.readString(),
            legal = if (parcel.readInt() == 0) null else LegalInfo.CREATOR.createFromParcel(parcel),
            inst = if (parcel.readInt() == 0) null else parcelableCreator<InstInfo>().createFromParcel(parcel),
            pkName = parcel.readString(),
            pkPn = parcel.readString()!!,
            socialCode = parcel.readString(),
            socialName = parcel.readString(),
            status = if (parcel.readInt() == 0) null else parcel.readInt(),
            type = if (parcel.readInt() == 0) null else parcel.readInt(),
            oid = parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence marker: 0 = null, 1 = value follows
        if (accType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accType!!)
        }
        // Strings need no presence marker because writeString records a null value itself.
        parcel.writeString(bkCode)
        parcel.writeString(bkName)
        parcel.writeString(bkNo)
        parcel.writeString(holder)

        if (legal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            legal?.writeToParcel(parcel, flags)
        }
        if (inst == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inst?.writeToParcel(parcel, flags)
        }

        parcel.writeString(pkName)
        parcel.writeString(pkPn)
        parcel.writeString(socialCode)
        parcel.writeString(socialName)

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

        parcel.writeString(oid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectingAccountSettingInfo> {
        override fun createFromParcel(parcel: Parcel): CollectingAccountSettingInfo {
            return CollectingAccountSettingInfo(parcel)
        }

        override fun newArray(size: Int): Array<CollectingAccountSettingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
