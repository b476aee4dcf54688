/*
 * Carries a DeviceUseStatus name, a colour and a disabled flag across a Parcel; the enum travels
 * as its constant name and is looked up again with valueOf on read.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.obroto.lib.coremodel.data.enums.DeviceUseStatus

data class DeviceUseBtnState(
        var name: DeviceUseStatus? = null,//状态
         var color: Int = 0,//颜色
        var disable: Boolean= true//是否禁用
) : Parcelable {
    /**
     * A leading 0 means name was null and no string follows; otherwise the string must match a
     * DeviceUseStatus constant or valueOf throws.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else DeviceUseStatus.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (name == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(name!!.name)
        }
        parcel.writeInt(color)
        // disable defaults to true and is stored as 1 or 0.
        parcel.writeInt (if (disable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<DeviceUseBtnState> {
        override fun createFromParcel(parcel: Parcel): DeviceUseBtnState {
            return DeviceUseBtnState(parcel)
        }

        override fun newArray(size: Int): Array<DeviceUseBtnState?> {
            return arrayOfNulls(size)
        }
    }
}
