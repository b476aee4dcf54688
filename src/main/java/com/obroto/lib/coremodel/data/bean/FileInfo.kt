package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

class FileInfo() : Parcelable {
    var name: String? = null
    var url: String? = null

    // A marker value is parceled, followed by name and url.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<FileInfo> {
        override fun createFromParcel(parcel: Parcel): FileInfo {
            // Consumes the marker int so the parcel position matches the write, then reads
            // name and url.
            parcel.readInt()
            val info = FileInfo()
            info.name = parcel.readString()
            info.url = parcel.readString()
            return info
        }

        override fun newArray(size: Int): Array<FileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
