/*
 * Parcels a list of shelf items as a count followed by each item's own parcel data, and reads them
 * back in the same order.
 */
package com.obroto.lib.coremodel.data.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class GoodsShelfInfo(var items: List<GoodsShelfItemInfo> = emptyList()) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<GoodsShelfInfo> {
        override fun createFromParcel(source: Parcel): GoodsShelfInfo {
            // parcelableCreator looks up GoodsShelfItemInfo's CREATOR. An empty list was written
            // as count 0, so map runs zero times and yields an empty list.
            return GoodsShelfInfo((0 until source.readInt()).map {
                parcelableCreator<GoodsShelfItemInfo>().createFromParcel(source)
            })
        }

        override fun newArray(size: Int): Array<GoodsShelfInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }
}
