/*
 * Describes an advertisement as text fields, an imgs string array, applicableProducts and apply
 * int collections, numeric type codes, a ColorInfo and validTime, and passes it between Android
 * components as a Parcelable. writeToParcel emits fields in a fixed sequence, with each int
 * collection prefixed by its size, and CREATOR.createFromParcel consumes them in that same
 * sequence. Adding or reordering a field therefore needs both sides changed together. equals and
 * hashCode are written out so the imgs array is compared by content rather than by reference.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AdvertisementInfo(
        var id:String = "",
        var name:String = "",
        var description:String = "",
        var imgs:Array<String> = arrayOf(),
        var applicableProducts:Set<Int> = emptySet(),
        var adType:Int = 1,
        var modeType:Int = 1,
        var subType:Int = 0,
        var score:Int = 0,
        var referenceId:String = "",
        var displayLimit:Int = 0,
        var externalUrl:String = "",
        var apply:List<Int> = emptyList(),
        var url:String = "",
        var desc:String = "",
        var type:Int = 1,    // 0表示有推广 1 表示没有推广
        var mtype:Int = 0,   // 有推广, 0表示图片, 1表示视频
        var atype:Int = 0,   // 跳转类别，0导入第三方浏览器，1内置浏览器
        var ext:ColorInfo = ColorInfo(),
        var validTime:Int = 1,
):Parcelable {
    companion object CREATOR : Parcelable.Creator<AdvertisementInfo> {
        override fun createFromParcel(parcel: Parcel): AdvertisementInfo {
            // A null string array read back becomes an empty array, and null strings become "".
            return AdvertisementInfo(
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.createStringArray()?: emptyArray(),
                    LinkedHashSet<Int>().apply {
                        // Reads the count that writeToParcel wrote before the elements, then that
                        // many ints. The LinkedHashSet keeps them in written order, and a count of
                        // 0 gives an empty set.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()?:"",
                    parcel.readInt(),
                    parcel.readString()?:"",
                    ArrayList<Int>().apply {
                        // Uses the same size-then-elements layout as applicableProducts, but reads
                        // into an ArrayList, so duplicates and order from apply survive the round
                        // trip.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    },
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    ColorInfo.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdvertisementInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeStringArray(imgs)
        // The size is written first because the reader has no other way to know where the run of
        // ints ends and adType begins.
        parcel.writeInt(applicableProducts.size)
        applicableProducts.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(adType)
        parcel.writeInt(modeType)
        parcel.writeInt(subType)
        parcel.writeInt(score)
        parcel.writeString(referenceId)
        parcel.writeInt(displayLimit)
        parcel.writeString(externalUrl)
        parcel.writeInt(apply.size)
        apply.forEach {
            parcel.writeInt(it)
        }
        parcel.writeString(url)
        parcel.writeString(desc)
        parcel.writeInt(type)
        parcel.writeInt(mtype)
        parcel.writeInt(atype)
        // ext is non-null, so it is written with no presence flag and read back unconditionally by
        // ColorInfo.CREATOR; its data sits between atype and validTime.
        ext.writeToParcel(parcel, i)
        parcel.writeInt(validTime)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertisementInfo) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        // Arrays use reference equality under !=, so contentEquals is needed for two instances
        // holding the same imgs to compare equal.
        if (!imgs.contentEquals(other.imgs)) return false
        // Set equality ignores element order, while apply below is a List and compares in order.
        if (applicableProducts != other.applicableProducts) return false
        if (adType != other.adType) return false
        if (modeType != other.modeType) return false
        if (subType != other.subType) return false
        if (score != other.score) return false
        if (referenceId != other.referenceId) return false
        if (displayLimit != other.displayLimit) return false
        if (externalUrl != other.externalUrl) return false
        if (apply != other.apply) return false
        if (url != other.url) return false
        if (desc != other.desc) return false
        if (type != other.type) return false
        if (mtype != other.mtype) return false
        if (atype != other.atype) return false
        if (ext != other.ext) return false
        if (validTime != other.validTime) return false

        return true

    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        // contentHashCode matches the contentEquals check, so equal objects give equal hashes.
        // Every other field is folded in with multiplier 31, in the order equals checks them.
        result = 31 * result + imgs.contentHashCode()
        result = 31 * result + applicableProducts.hashCode()
        result = 31 * result + adType.hashCode()
        result = 31 * result + modeType.hashCode()
        result = 31 * result + subType.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + referenceId.hashCode()
        result = 31 * result + displayLimit.hashCode()
        result = 31 * result + externalUrl.hashCode()
        result = 31 * result + apply.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + mtype.hashCode()
        result = 31 * result + atype.hashCode()
        result = 31 * result + ext.hashCode()
        result = 31 * result + validTime.hashCode()
        return result
    }
}
