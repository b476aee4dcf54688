/*
 * Carries a limit, a used amount, an int code and a unit string. It writes them to a Parcel as
 * double, double, int, string with no presence flags, and CREATOR reads them back in that order.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class PromotionType(
    var limit: Double = 0.0,
    var used: Double = 0.0,
    var dtype: Int = 0,
    var unit: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionType> {
            override fun createFromParcel(parcel: Parcel): PromotionType {
                // unit is non-nullable, so a parcel made by writeToParcel always holds a string
                // here, and the non-null assertion holds.
                return PromotionType(parcel.readDouble(), parcel.readDouble(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PromotionType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(limit);
        out.writeDouble(used);
        out.writeInt(dtype);
        out.writeString(unit);
    }
}
