/*
 * Carries three nullable numbers between Android components by writing each one to a Parcel behind
 * a presence marker and reading them back in the same order.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DailyInfo(

	var ltime: Long? = null,

	var reword: Int? = 0,

	var week: Int? = 0

) : Parcelable {
	/**
	 * Reads the fields in the order writeToParcel wrote them; a 0 marker yields null without
	 * consuming a value, so changing the order on either side misreads every later field.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) { null } else {parcel.readLong() },
			if (parcel.readInt() == 0) {null} else {parcel.readInt()},
			if (parcel.readInt() == 0) {null} else {parcel.readInt()}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			// Each field is written as 0 when null, else as 1 followed by its value; for example,
			// week = 3 writes 1 then 3.
			if (this@DailyInfo.ltime == null) {writeInt(0)} else {writeInt(1); writeLong(ltime!!)}
			if (this@DailyInfo.reword == null) {writeInt(0)} else {writeInt(1); writeInt(reword!!)}
			if (this@DailyInfo.week == null) {writeInt(0)} else {writeInt(1); writeInt(week!!)}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DailyInfo> {
		override fun createFromParcel(parcel: Parcel): DailyInfo {
			return DailyInfo(parcel)
		}

		override fun newArray(size: Int): Array<DailyInfo?> {
			return arrayOfNulls(size)
		}
	}
}
