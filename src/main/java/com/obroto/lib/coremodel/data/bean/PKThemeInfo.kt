/*
 * Models a theme with an id, text fields, a status, begin and end values, and a list of prizes,
 * and serializes it to a Parcel. The prize list is stored as a count followed by each prize's
 * fields inline. The CREATOR reads the scalar fields in write order, then uses the count to
 * rebuild that many prizes through the prize CREATOR.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class PKThemeInfo(
    var id: Long,
    var name: String = "",
    var desc: String = "",
    var img: String = "",
    var status: Int,
    var begin: Long = 0,
    var end: Long = 0,
    var prizes: List<PKThemePrizeInfo> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeString(img)
        dest.writeInt(status)
        dest.writeLong(begin)
        dest.writeLong(end)
        // The count goes before the items; with two prizes this writes 2 and then both prizes'
        // three strings.
        dest.writeInt(prizes.size)
        prizes.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PKThemeInfo> {
            override fun createFromParcel(source: Parcel): PKThemeInfo {
                return PKThemeInfo(
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readLong(),
                    source.readLong(),
                    mutableListOf<PKThemePrizeInfo>().apply {
                        // The range is built once, so readInt consumes the count before any prize
                        // is read; a count of 0 gives an empty list.
                        for (i in 0 until source.readInt()) {
                            add(PKThemePrizeInfo.CREATOR.createFromParcel(source))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PKThemeInfo?> = arrayOfNulls(size)
        }
    }
}
