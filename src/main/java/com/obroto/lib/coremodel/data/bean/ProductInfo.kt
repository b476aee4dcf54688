/*
 * Holds one product's data and makes it Parcelable with hand-written code. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in that same order.
 * PromotionType values and the LeaseSettingInfo are written and read by their own parcel code,
 * inline in the same stream. Adding, removing or reordering a field means changing both methods
 * together, or every later read lands on the wrong bytes.
 */
package com.obroto.lib.coremodel.data.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ProductInfo(var id: String = "",
                       var name: String = "",
                       var imgs: List<String> = listOf(),
                       var ogiPrice: Double = 0.00,
                       var curPrice: Double = 0.00,
                       var count: Int? = null,
                       var params: String = "",
                       var cata: String? = "",
                       var isSelected: Boolean = false,
                       var dtype: Map<Int, PromotionType> = mutableMapOf(),
                       var type: Int? = null,
                       var ls: LeaseSettingInfo = LeaseSettingInfo(),
                       var period: Int? = null,
                       var desc: String? = "",
                       var ptype: List<Int> = listOf()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeStringList(imgs)
        parcel.writeDouble(ogiPrice)
        parcel.writeDouble(curPrice)
        // Nullable ints are written as a presence flag followed by the value
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        }
        parcel.writeString(params)
        parcel.writeString(cata)
        parcel.writeInt(if (isSelected) 1 else 0)
        // The map is written as its size followed by key and value pairs. For example, {1: a, 3:
        // b} is written as 2, 1, a, 3, b.
        parcel.writeInt(dtype.size)
        for ((key, value) in dtype) {
            parcel.writeInt(key)
            // The PromotionType writes itself inline, so the reader must call
            // PromotionType.CREATOR at exactly this point in the stream.
            value.writeToParcel(parcel, flags)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        // ls is written with no presence flag because the field is non-null; the reader always
        // expects a LeaseSettingInfo here.
        ls.writeToParcel(parcel, flags)
        if (period == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(period!!)
        }
        parcel.writeString(desc)
        // ptype is written as its length and then each int. For example, [4, 7] becomes 2, 4, 7.
        parcel.writeInt(ptype.size)
        for (i in ptype) {
            parcel.writeInt(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a member named CREATOR, which the companion
     * object's name provides.
     */
    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            // Kotlin evaluates the constructor arguments left to right, so the reads run in write
            // order. For a nullable int, the first readInt takes the flag, and the second reads
            // the value only when that flag is nonzero.
            return ProductInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    run {
                        val size = parcel.readInt()
                        // A LinkedHashMap keeps the written key order.
                        val map = LinkedHashMap<Int, PromotionType>(size)
                        for (i in 0 until size) {
                            val key = parcel.readInt()
                            val value = PromotionType.CREATOR.createFromParcel(parcel)
                            map[key] = value
                        }
                        map
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcelableCreator<LeaseSettingInfo>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    mutableListOf<Int>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            this.add(parcel.readInt())
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
