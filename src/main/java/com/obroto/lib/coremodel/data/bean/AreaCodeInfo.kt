/*
 * Holds a location entry (codes, coordinates, names, level, zip code) in mutable fields and
 * implements Parcelable. Its writer and CREATOR exchange only a single int, so an unparcelled
 * instance has every field at its default.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

class AreaCodeInfo() : Parcelable{

    var areaCode : Long = 0
    var cityCode : String? = null
    var id = 0
    var lat = 0.0
    var level = 0
    var lng = 0.0
    var mergerName: String? = null
    var name: String? = null
    var parentCode = 0
    var pinyin: String? = null
    var shortName: String? = null
    var zipCode = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; the fields are not parcelled
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AreaCodeInfo>{
        /**
         * Reads the one int that writeToParcel wrote, so the parcel position stays aligned for
         * whatever follows, and returns a freshly constructed instance.
         */
        override fun createFromParcel(source: Parcel): AreaCodeInfo {
            val info = AreaCodeInfo()
            source.readInt()
            return info
        }

        override fun newArray(size: Int): Array<AreaCodeInfo?> {
            return arrayOfNulls(size)
        }

    }
}
