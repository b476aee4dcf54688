/*
 * Holds a device's extension fields and parcels them in a fixed order: four strings, then the
 * nullable showTempPwd as a presence flag plus value.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备扩展字段
 */
data class DeviceExtInfo(
    var bmac: String? = "",//蓝牙mac
    var mac: String? = "",//mac
    var endT: String? = "",//默认租赁到期时间
    var startT: String? = "",//默认租赁开始
    var showTempPwd: Int? = 0,//是否显示临时密码
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. A flag of 0 yields null for
     * showTempPwd; otherwise the next int is its value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().toInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bmac)
        parcel.writeString(mac)
        parcel.writeString(endT)
        parcel.writeString(startT)
        // A null value writes only 0. A value of 1 writes 1, then 1.
        if (showTempPwd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showTempPwd!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceExtInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceExtInfo {
            return DeviceExtInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceExtInfo?> {
            return arrayOfNulls(size)
        }
    }
}
