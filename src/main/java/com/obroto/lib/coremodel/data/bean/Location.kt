/*
 * Pairs a name with a GeoPoint and flattens both into one Parcel, writing the name and then the
 * point's own fields inline rather than as a nested parcelable.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Location(
    val name: String = "",
    val geo: GeoPoint = GeoPoint()
) : Parcelable {
    /**
     * Reading must follow the write order: the name comes first, then GeoPoint's creator consumes
     * the following fields from the same parcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, GeoPoint.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        geo.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
