/*
 * Writes a device record into an Android Parcel and rebuilds it from one, so the whole object can
 * be passed between components. writeToParcel writes the plain fields, then each nested object
 * through its own writeToParcel, then a length-prefixed service list, a flagged nullable prepay
 * value and two trailing strings. The Parcel constructor reads the same values back in exactly
 * that order. The stream holds no field names, so adding, removing or reordering a field means
 * changing both methods the same way.
 */
package com.obroto.lib.coremodel.data.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * 设备完整信息，用于设备对象传递
 */
data class DeviceInfo(
    var id: String = "",// 设备实例ID
    var name: String = "",// 设备名称
    var status: Int = 0,// 设备状态
    var addr: AddressInfo = AddressInfo(),// 设备归属地址信息
    var bm: DeviceModelInfo = DeviceModelInfo(),// 设备基础模型信息
    var ep: EnterpriseInfo = EnterpriseInfo(),// 设备归属企业信息
    var gene: DevicePropertyInfo = DevicePropertyInfo(),// 设备属性信息
    var gtype: Int = 0,// 设备归属群组类型
    var btype: Int = -1,//设备操作类型
    var ntype: Int = -1,//设备预约模式
    var gs: GoodsShelfInfo = GoodsShelfInfo(),// 设备隶属货架信息
    var ls: LeaseSettingInfo = LeaseSettingInfo(),// 价格结算信息
    var ext: DeviceExtInfo = DeviceExtInfo(),// 设备扩展属性信息
    var adShow: Int = -1,// 开门视频广告开关
    var refId: String? = null,// 参考设备ID
    var subs: List<DeviceSubsInfo> = emptyList(),// 设备服务信息列表
    var prepay: Boolean? = null, //设备是否预付费模式，可为空
    var fmv: String = ""// 设备固件版本
    ,
    var memo: String? = null// 其他杂项描述备注信息
) : Parcelable {
    /**
     * Reads by position only; a null id, name or fmv becomes an empty string, while refId and memo
     * stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        AddressInfo.CREATOR.createFromParcel(parcel),
        DeviceModelInfo.CREATOR.createFromParcel(parcel),
        EnterpriseInfo.CREATOR.createFromParcel(parcel),
        DevicePropertyInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        GoodsShelfInfo.CREATOR.createFromParcel(parcel),
        parcelableCreator<LeaseSettingInfo>().createFromParcel(parcel),
        DeviceExtInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        ArrayList<DeviceSubsInfo>().apply {
            // This is the count that writeToParcel writes before the items; a count of zero gives
            // an empty list.
            val len = parcel.readInt()
            for (i in 0 until len){
                add(DeviceSubsInfo.CREATOR.createFromParcel(parcel))
            }
        },
        // 先读是否为空的标记，不为空时再读取值
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * Nested objects are written inline with no null marker, which works because their properties
     * are non-null types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(status)
        addr.writeToParcel(dest,flags)
        bm.writeToParcel(dest,flags)
        ep.writeToParcel(dest,flags)
        gene.writeToParcel(dest,flags)
        dest.writeInt(gtype)
        dest.writeInt(btype)
        dest.writeInt(ntype)
        gs.writeToParcel(dest,flags)
        // It is read back through parcelableCreator, so this must produce the layout that creator
        // expects.
        ls.writeToParcel(dest,flags)
        ext.writeToParcel(dest,flags)
        dest.writeInt(adShow)
        dest.writeString(refId)
        dest.writeInt(subs.size)
        subs.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        // Two ints encode the nullable Boolean: true writes 1,1, false writes 1,0 and null writes
        // only 0. The constructor reads one int and reads a second only when the first is
        // non-zero.
        prepay?.let {ppay ->// 写入非空标记及其值
            dest.writeInt(1)
            dest.writeInt(if (ppay) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(fmv)
        dest.writeString(memo)
    }

    /**
     * Android uses this creator to rebuild DeviceInfo from a Parcel; newArray returns an array of
     * the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
