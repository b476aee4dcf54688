/*
 * Carries one device detail record and parcels it field by field, writing a 0/1 presence int
 * before each nullable number and using Parcel.writeValue for the untyped out and pos fields.
 * createFromParcel reads the values in exactly the write order, so adding, removing or reordering
 * a field means changing both methods together.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 详情类
 */
data class DevicePropertyInfo(
    var status: Int = 0,
    var time: Long = 0,
    var mode: Int? = 0,
    var out: Any? = null,
    var expS: Long? = null,
    var expE: Long? = null,
    var err: Int? = null,
    var pos: Any? = null,
    var power: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, mode = 5 writes the ints 1 then 5, while mode = null writes only 0, so the
     * reader knows whether a value follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeLong(time)
        if (mode==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(mode as Int)
        }
        // writeValue stores a type tag with the value, so out and pos must hold a type that
        // Parcel.writeValue supports, or writing fails.
        parcel.writeValue(out)
        if (expS==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(expS as Long)
        }
        if (expE==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(expE as Long)
        }
        if (err==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(err as Int)
        }
        parcel.writeValue(pos)
        parcel.writeInt(power)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DevicePropertyInfo> {
            override fun createFromParcel(parcel: Parcel): DevicePropertyInfo {
                // Kotlin evaluates these arguments left to right, which keeps each presence check
                // just before the value it guards.
                return DevicePropertyInfo(
                    parcel.readInt(),
                    parcel.readLong(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readValue(DevicePropertyInfo::class.java.classLoader),
                    if (parcel.readInt()==0) null else parcel.readLong(),
                    if (parcel.readInt()==0) null else parcel.readLong(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readValue(DevicePropertyInfo::class.java.classLoader),
                    parcel.readInt()
                    )
            }

            override fun newArray(size: Int): Array<DevicePropertyInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
