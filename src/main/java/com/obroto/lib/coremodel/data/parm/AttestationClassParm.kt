/*
 * Parcelable holder for three nullable strings: grade, major and classNum. They are written as
 * three strings in that order, and CREATOR reads them back in the same order. AttestationParm
 * embeds it after its own presence flag.
 */
package com.obroto.lib.coremodel.data.parm

import android.os.Parcel
import android.os.Parcelable

data class AttestationClassParm(var grade: String? = null,
                                var major: String? = null,
                                var classNum: String? = null):Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(grade)
        out.writeString(major)
        out.writeString(classNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttestationClassParm> {
        override fun createFromParcel(parcel: Parcel): AttestationClassParm {
            // The reads must follow the write order exactly because a Parcel stores no field
            // names, so swapping two reads would silently swap the values.
            return AttestationClassParm(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttestationClassParm?> {
            return arrayOfNulls(size)
        }
    }
}
