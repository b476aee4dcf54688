/*
 * Complaint data passed through Android Parcels: writeToParcel writes refId and then content, and
 * CREATOR reads them back in that same order.
 */
package com.obroto.lib.coremodel.data.parm

import android.os.Parcel
import android.os.Parcelable

data class PKComplaintParm(var refId: Long, var content: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(refId)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PKComplaintParm> {
        override fun createFromParcel(parcel: Parcel): PKComplaintParm {
            // The reads must follow the write order, and a null content string throws here because
            // of the non-null assertion.
            return PKComplaintParm(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PKComplaintParm?> {
            return arrayOfNulls(size)
        }
    }
}
