/*
 * Carries the current dynamic rate list and writes it to an Android Parcel by hand as a presence
 * flag, then a count, then each double. createFromParcel reads in exactly that order, so the two
 * methods must change together.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DeviceDrInfo(
    var rates: List<Double>? = listOf(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A leading 0 tells null apart from an empty list. For example, listOf(1.5, 2.0) writes 1,
        // 2, 1.5, 2.0, while null writes only 0.
        if (rates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rates!!.size)
            for (num in rates!!) {
                parcel.writeDouble(num)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceDrInfo> {

        override fun createFromParcel(parcel: Parcel): DeviceDrInfo {
            val length: Int
            val ratesList: ArrayList<Double>?
            if (parcel.readInt() == 0) {
                ratesList = null
            } else {
                length = parcel.readInt()
                ratesList = ArrayList(length)
                for (x in 0 until length) {
                    ratesList.add(parcel.readDouble())
                }
            }
            return DeviceDrInfo(
                ratesList
            )
        }

        override fun newArray(size: Int): Array<DeviceDrInfo?> {
            return arrayOfNulls(size)
        }
    }
}
