/*
 * Config entry sent through a Parcel: the Number fields travel as Serializable objects, type and
 * flag go behind 0/1 presence markers, and the strings are written directly. The constructor must
 * read the fields in exactly the order that writeToParcel writes them.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DailyRspConfigInfo(

	var msg: String? = "",

	var score: Number? = 0.0,

	var rule: Number? = 0.0,

	var type: Int? = 0,

	var title: String? = "",

	var day: Number? = 0.0,

	var flag: Boolean? = false
) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readSerializable() as Number?,
			parcel.readSerializable() as Number?,
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
            parcel.readSerializable() as Number?,
			if (parcel.readInt() == 0) null else {parcel.readInt() != 0}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(msg)
			writeSerializable(score)
			writeSerializable(rule)
			if (this@DailyRspConfigInfo.type == null) {writeInt(0)} else {writeInt(1); writeInt(type!!)}
			writeString(title)
			writeSerializable(day)
			if (this@DailyRspConfigInfo.flag == null) {writeInt(0)} else {writeInt(1); writeInt(if (flag!!) 1 else 0)}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DailyRspConfigInfo> {
		override fun createFromParcel(parcel: Parcel): DailyRspConfigInfo {
			return DailyRspConfigInfo(parcel)
		}

		override fun newArray(size: Int): Array<DailyRspConfigInfo?> {
			return arrayOfNulls(size)
		}
	}
}
