/*
 * Models an address as prov, city, dist and detail strings, plus a distance, an optional GeoPoint
 * and an optional marker, and carries it between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must keep one field order. equals and hashCode cover the same seven
 * fields, so copies compare and hash alike.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AddressInfo(
        var prov:String = "",
        var city:String = "",
        var dist:String = "",
        var detail:String = "",
        var distance:Double = 0.0,
        var geo:GeoPoint? = null,
        var marker:String? = null,
) : Parcelable {
    /**
     * Concatenates only prov, city and dist with no separator, unlike fullAddress, which adds
     * detail: "A","B","C","D" gives "ABC" here and "ABCD" there.
     */
    fun getAddress():String {
        return prov + city + dist
    }

    val fullAddress: String
        get() = prov + city + dist + detail

    companion object CREATOR : Parcelable.Creator<AddressInfo> {
        override fun createFromParcel(parcel: Parcel): AddressInfo {
            // Reads fields back in writeToParcel's order. A null string becomes "", except marker,
            // which stays nullable. A 0 flag yields a null geo without reading any point data.
            return AddressInfo(
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else GeoPoint.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AddressInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressInfo) return false

        if (prov != other.prov) return false
        if (city != other.city) return false
        if (dist != other.dist) return false
        if (detail != other.detail) return false
        if (distance != other.distance) return false
        if (geo != other.geo) return false
        if (marker != other.marker) return false

        return true
    }

    override fun hashCode(): Int {
        var result = prov.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + dist.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + (geo?.hashCode() ?: 0)
        result = 31 * result + (marker?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(prov)
        parcel.writeString(city)
        parcel.writeString(dist)
        parcel.writeString(detail)
        parcel.writeDouble(distance)
        // The 0/1 flag tells the reader whether GeoPoint data follows; dropping it would shift
        // every later read, including marker.
        if (geo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geo!!.writeToParcel(parcel, i)
        }
        parcel.writeString(marker)

    }
}
