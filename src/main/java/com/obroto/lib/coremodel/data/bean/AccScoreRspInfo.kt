/*
 * Parcels a score response made of strings, a list of limit entries and two nested objects. Each
 * nullable object or list is written as a 0/1 flag, with its contents inline only when the flag is
 * 1. The Parcel constructor mirrors writeToParcel step by step. Nested values are rebuilt through
 * each type's CREATOR, so their layouts must also stay in step.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AccScoreRspInfo(
    var address: AddressInfo? = null,
    var gift: String? = "",
    var limits: List<AccScoreRspLimitInfo>? = emptyList(),
    var score: String? = "",
    var totalScore: String? = "",
    var validScore: String? = "0",
    var daily: DailyInfo? = null
) : Parcelable {
    /**
     * The reads follow the write order: address, gift, limits, score, totalScore, validScore, then
     * daily.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { AddressInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // After the presence flag comes the element count, then each entry. A null list writes
            // only 0, while an empty list writes 1 then 0 and reads back as an empty list.
            val size = parcel.readInt()
            val list: MutableList<AccScoreRspLimitInfo> = ArrayList(size)
            for (j in 0 until size)
                list.add(AccScoreRspLimitInfo.CREATOR.createFromParcel(parcel))
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { DailyInfo.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested object is written inline rather than through writeParcelable, so no class
        // name is stored and the constructor calls AddressInfo.CREATOR directly.
        address?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Strings need no flag, because writeString and readString carry null themselves.
        parcel.writeString(gift)
        limits?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { info ->
                info.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(score)
        parcel.writeString(totalScore)
        parcel.writeString(validScore)
        daily?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccScoreRspInfo> {
        override fun createFromParcel(parcel: Parcel): AccScoreRspInfo {
            return AccScoreRspInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccScoreRspInfo?> {
            return arrayOfNulls(size)
        }
    }

}
