/*
 * Flattens a card record, including its enterprise and holder records, into an Android Parcel and
 * rebuilds it from one. writeToParcel writes the fields in one fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so adding or moving a
 * field means changing both. Nullable longs travel as a 0/1 presence flag, followed by the value
 * only when the flag is 1.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CardInfo(
    var id: String = "",
    /**
     * 所激活企业信息
     */
    var ep: EnterpriseInfo = EnterpriseInfo(),
    /**
     * 卡关联用户
     */
    var holder: UserInfo = UserInfo(),
    /**
     * 距活版本有效时间单位(天)
     */
    var limit: Double = 0.0,
    /**
     * 激活时间
     */
    var atime: Long? = null,
    /**
     * 试用有效期
     */
    var validTime: Long? = null,
    /**
     * 是否有其他授权(1表示有其他授权企业，但不显示)
     */
    var otherEp: Int = 0,
    /**
     * 卡密文
     */
    var token: String? = null

) : Parcelable {
    /**
     * id is never written as null, so the non-null assertion holds for parcels written by this
     * class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        EnterpriseInfo.CREATOR.createFromParcel(parcel),
        UserInfo.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong() ,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(this.id)
        // Nested records go inline with no presence flag because ep and holder are non-null; their
        // write and read formats must also match each other.
        this.ep.writeToParcel(out, p1)
        this.holder.writeToParcel(out, p1)
        out.writeDouble(this.limit)
        val atime = this.atime
        if (atime == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(atime)
        }
        val validTime = this.validTime
        if (validTime == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(validTime)
        }
        out.writeInt(this.otherEp)
        out.writeString(this.token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardInfo> {
        override fun createFromParcel(parcel: Parcel): CardInfo {
            return CardInfo(parcel)
        }

        override fun newArray(size: Int): Array<CardInfo?> {
            return arrayOfNulls(size)
        }
    }

}
