/*
 * Writes a device model's type, part list, sensor ids and unit into a Parcel and restores it
 * through the Parcel constructor. Each list is written as its size followed by its elements, parts
 * through DevicePartInfo's own parceling. The constructor reads in the same order, so both methods
 * must change together.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备基础模型信息，用于设备对象传递
 * 描述同一型号设备的类型、部件与传感器
 */
data class DeviceModelInfo(
    var dtype: Int = 0,  // 设备类型字典ID
    var parts: List<DevicePartInfo> = emptyList()  // 设备型号部件信息列表
    ,var sensors: List<Int> = emptyList()  // 传感器ID列表
    ,var unit: String? = null//设备产品缩搜
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ArrayList<DevicePartInfo>().apply {
            val len = parcel.readInt()
            for (i in 0 until len) {
                add(DevicePartInfo.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<Int>().apply {
            // Sensors are stored as a size followed by raw ints; for sensors [3, 7] the stream
            // holds 2, 3, 7.
            val len = parcel.readInt()
            for (i in 0 until len){
                add(parcel.readInt())
            }
        },
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dtype)
        dest.writeInt(parts.size)
        for (part in parts) {
            part.writeToParcel(dest, flags)
        }
        dest.writeInt(sensors.size)
        for (sensor in sensors) {
            dest.writeInt(sensor)
        }
        // Written last, so the constructor reads it after both lists; a null unit stays null.
        dest.writeString(unit)
    }

    companion object CREATOR : Parcelable.Creator<DeviceModelInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceModelInfo {
            return DeviceModelInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceModelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
