/*
 * Pairs an upload status with its DevicePropertyInfo details and parcels both, with the details
 * written inline so CREATOR must read them straight after the status.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DevicePartsInfo(
    var status: Int? = null,//部件信息上传状态  0代表不成功 1代表成功
    var gene: DevicePropertyInfo = DevicePropertyInfo(),//上传的具体数据 详情类为正确的数据
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable status goes out as a presence int, 0 for null, else 1 followed by the value;
        // the reader checks that int first.
        if (status==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status as Int)
        }
        // The details are written without a class name, so reading them depends on calling
        // DevicePropertyInfo.CREATOR directly.
        gene.writeToParcel(parcel,flags)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DevicePartsInfo> {
            override fun createFromParcel(parcel: Parcel): DevicePartsInfo {
                return DevicePartsInfo(
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    DevicePropertyInfo.CREATOR.createFromParcel(parcel)
                    )
            }

            override fun newArray(size: Int): Array<DevicePartsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
