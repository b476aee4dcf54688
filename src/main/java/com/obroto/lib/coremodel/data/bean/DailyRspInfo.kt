/*
 * Response holding an ad id, a list of DailyRspConfigInfo entries and a score, sent through a
 * Parcel. The list is written inline as a presence marker, a count, then each entry's own fields.
 * Reading it back therefore depends on DailyRspConfigInfo reading exactly what it writes.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DailyRspInfo(

	var adId: String? = "",

	var config: List<DailyRspConfigInfo>? = emptyList(),

	var score: Int? = 0
) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			if (parcel.readInt() == 0) {null} else {parcel.readInt().let { size -> ArrayList<DailyRspConfigInfo>(size).also {list-> for (index in 0 until size) list.add(DailyRspConfigInfo.CREATOR.createFromParcel(parcel))} }},
			if (parcel.readInt() == 0) {null} else {parcel.readInt()}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(adId)
			if (this@DailyRspInfo.config == null) {writeInt(0)} else {writeInt(1); writeInt(config!!.size); config!!.forEach{it.writeToParcel(parcel, flags)}}
			if (this@DailyRspInfo.score == null) {writeInt(0)} else {writeInt(1); writeInt(score!!)}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DailyRspInfo> {
		override fun createFromParcel(parcel: Parcel): DailyRspInfo {
			return DailyRspInfo(parcel)
		}

		override fun newArray(size: Int): Array<DailyRspInfo?> {
			return arrayOfNulls(size)
		}
	}
}
