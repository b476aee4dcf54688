/*
 * Holds a prize's name, an optional image and a value string, and writes all three to a Parcel in
 * order. Gson fills value from the JSON key "val".
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PKThemePrizeInfo(
    var name: String = "",
    var img: String? = null,
    @SerializedName(value = "val")
    var value: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // img may be null; its read has no !!, so a null image survives the round trip, while name
        // and value are read with !!.
        dest.writeString(img)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PKThemePrizeInfo> {
            override fun createFromParcel(source: Parcel): PKThemePrizeInfo {
                return PKThemePrizeInfo(
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PKThemePrizeInfo?> = arrayOfNulls(size)
        }
    }
}
