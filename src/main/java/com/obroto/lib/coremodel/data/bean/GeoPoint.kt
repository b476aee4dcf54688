/*
 * Holds an optional list of coordinates and parcels it as a presence flag, then a size, then each
 * double.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class GeoPoint(
    val coordinates: List<Double>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<GeoPoint> {
        override fun createFromParcel(source: Parcel): GeoPoint {
            return GeoPoint(
                when (source.readInt()) {
                    // A flag of 0 means null, and any other flag value is treated as present.
                    0 -> null
                    else -> {
                        // For [120.5, 30.25] the parcel holds 1, 2, 120.5, 30.25, so size reads as
                        // 2 and two doubles follow.
                        val size = source.readInt()
                        val list = ArrayList<Double>(size)
                        for (i in 0 until size) {
                            list.add(source.readDouble())
                        }
                        list
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GeoPoint?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list and an empty list stay distinct: null writes only 0, while an empty list
        // writes 1 and then size 0.
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coordinates.size)
            for (value in coordinates) {
                dest.writeDouble(value)
            }
        }
    }
}
