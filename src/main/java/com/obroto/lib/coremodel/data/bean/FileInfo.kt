package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

class FileInfo() : Parcelable {
    var name: String? = null
    var url: String? = null

    // Only a marker value is parceled; name and url are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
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
            // Consumes the marker int so the parcel position matches the write; the result always
            // has null name and url.
            parcel.readInt()
            return FileInfo()
        }

        override fun newArray(size: Int): Array<FileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
