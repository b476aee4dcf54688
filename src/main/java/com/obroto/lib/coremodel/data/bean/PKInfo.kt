/*
 * Models an entry with an id, a description, image strings, a review status, a vote count, and
 * optional owner, theme and location objects, and flattens it into a Parcel. Each nullable field
 * is written after an int marker, 1 when a value follows and 0 when it does not. Nested objects
 * write their own fields inline and are rebuilt through their CREATORs. Reading must mirror the
 * write order exactly. Gson fills loc from the JSON key "locationInfo".
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PKInfo(
    var id: Long,
    var desc: String = "",
    var imgs: List<String> = listOf(),
    // 0:未审核；1:审核通过；-1:未通过
    var status: Int? = null,
    var vote: Long = 0,
    var owner: UserInfo? = null,
    var cata: PKThemeInfo? = null,
    @SerializedName(value = "locationInfo")
    var loc: Location? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(desc)
        dest.writeStringList(imgs)
        // A null status writes only the 0 marker; createFromParcel reads the second int only when
        // the marker is nonzero.
        if (status != null) {
            dest.writeInt(1)
            dest.writeInt(status!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeLong(vote)
        // The owner's fields sit inline right after the marker, so the fields after it line up
        // only if UserInfo's CREATOR reads exactly what its writeToParcel wrote.
        if (owner != null) {
            dest.writeInt(1)
            owner!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (cata != null) {
            dest.writeInt(1)
            cata!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (loc != null) {
            dest.writeInt(1)
            loc!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PKInfo> {
            // Kotlin evaluates these arguments left to right, so each read lines up with the
            // matching write; the !! reads rely on desc and imgs never being written as null.
            override fun createFromParcel(source: Parcel): PKInfo = PKInfo(
                source.readLong(),
                source.readString()!!,
                source.createStringArrayList()!!,
                if (source.readInt() == 0) null else source.readInt(),
                source.readLong(),
                if (source.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else PKThemeInfo.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else Location.CREATOR.createFromParcel(source),
            )

            override fun newArray(size: Int): Array<PKInfo?> = arrayOfNulls(size)
        }
    }
}
