/*
 * Holds one device part's basic information and flattens it into an Android Parcel, with CREATOR
 * rebuilding it by reading the same five values back in the same order.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 部件类，里面放具体的部件基础信息
 */
data class DevicePartInfo(
    var mode: Int = -1,//里程基准值
    var name: String = "",//部件名
    var rate: Double = 0.0,//部件寿命百分比
    var whetherOrNotToCheck: Boolean = false,//是否需要显示部件寿命风险等级
    var maxT: Int = 0//最大工作时长
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes mode, name, rate, the check flag and maxT in this exact order; the flag goes out as
     * the int 1 or 0, since createFromParcel reads it back with readInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mode)
        parcel.writeString(name)
        parcel.writeDouble(rate)
        parcel.writeInt(if (whetherOrNotToCheck) 1 else 0)
        parcel.writeInt(maxT)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicePartInfo> =
            object : Parcelable.Creator<DevicePartInfo> {

                override fun newArray(size: Int): Array<DevicePartInfo?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): DevicePartInfo =
                    DevicePartInfo(
                        source.readInt(),
                        source.readString()!!,
                        source.readDouble(),
                        source.readInt() != 0,
                        source.readInt()
                    )
            }
    }
}
