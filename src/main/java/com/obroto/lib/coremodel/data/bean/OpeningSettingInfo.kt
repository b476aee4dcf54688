/*
 * Holds a status flag and two time values kept as plain integers, turns the status into a display
 * label, and turns a time integer into zero-padded "HH:MM" text or an hour/minute pair. The three
 * fields go into a Parcel in declaration order, and the CREATOR reads them back in that same
 * order.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description:开放设置的bean
 *
 */
data class OpeningSettingInfo(  //组件状态值
    var status: Int = 1, //组件设置开始时间
    var start: Int = 0, //组件设置关闭时间
    var end: Int = 0
) : Parcelable {
    fun openStatus(): String {
        // Only a status of exactly 1 gives the open label; 0, negative or any other value gives
        // the paused label.
        return if (status == 1) {
            "营业中"
        } else {
            "暂停营业"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeInt(start)
        dest.writeInt(end)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OpeningSettingInfo> = object : Parcelable.Creator<OpeningSettingInfo> {
            override fun createFromParcel(source: Parcel): OpeningSettingInfo {
                // The reads must stay in writeToParcel's order: status, start, end.
                return OpeningSettingInfo(
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<OpeningSettingInfo?> {
                return arrayOfNulls(size)
            }
        }

        fun convert(value: Int): String {
            var value = value.toString()
            // Pads on the left to four characters, so 930 becomes "0930" and then "09:30"; a
            // longer value keeps only its first four characters, so 12345 gives "12:34".
            while (value.length < 4) {
                value = "0$value"
            }
            return value.substring(0, 2) + ":" + value.substring(2, 4)
        }


        fun convertIntArray(value: Int): IntArray {
            // "%04d" pads the same way, so 930 gives "0930" and then [9, 30].
            val value2 = String.format("%04d", value)
            val int=IntArray(2)
            int[0]=value2.substring(0, 2).toInt()
            int[1]=value2.substring(2, 4).toInt()
            return int
        }
    }

}
