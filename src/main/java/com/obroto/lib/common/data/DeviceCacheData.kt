/*
 * Holds the per-device state shared by the loading, control and price-selection pages: device and
 * component info, Bluetooth session values, user, payment choices, ads, and refund, attendance and
 * real-name data. It carries that state through an Android Parcel. writeToParcel flattens every
 * field in a fixed order, and the Parcel constructor, reached through CREATOR, reads the fields
 * back in that same order. Nullable numbers and lists carry a leading 0/1 presence flag, booleans
 * travel as 1/0 ints, and nested beans go through writeParcelable/readParcelable. A field added or
 * moved must change both sides at the same position, or every later value is read from the wrong
 * slot.
 */
package com.obroto.lib.common.data

import android.os.Parcel
import android.os.Parcelable
import com.obroto.lib.common.R
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.data.bean.AttendanceVO
import com.obroto.lib.coremodel.data.bean.DeviceDrInfo
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.bean.DevicePartInfo
import com.obroto.lib.coremodel.data.bean.DevicePartsInfo
import com.obroto.lib.coremodel.data.bean.DeviceShare
import com.obroto.lib.coremodel.data.bean.DeviceUseBtnState
import com.obroto.lib.coremodel.data.bean.PayItemInfo
import com.obroto.lib.coremodel.data.bean.UserInfo
import com.obroto.lib.coremodel.data.bean.WalletInfo
import com.obroto.lib.coremodel.data.enums.DeviceUseStatus
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.lib.coremodel.data.parm.AttestationParm

/**
 * Every property is a mutable var with a default, so an empty instance can be built first and
 * filled in piece by piece. The button state starts as USE_IMMEDIATELY with the gradient drawable
 * and true.
 */
data class DeviceCacheData(
    var deviceId: String? = null,
    var deviceInfo: DeviceInfo? = null,//设备信息
    var deviceUseBtnState: DeviceUseBtnState = DeviceUseBtnState(
        DeviceUseStatus.USE_IMMEDIATELY, R.drawable.gradient_ff5677fc_radius_20, true
    ),//设备使用按钮状态
    var currentPart: DevicePartInfo? = null,//设备当前可使用组件
    var currentSubIndex: Int? = -1,//设备当前可使用组件索引
    var parts: DevicePartsInfo? = null,//设备所有组件信息
    var isBluetooth: Boolean = false,//设备是否使用过蓝牙
    var bluetoothModeDeviceStatus: Boolean = false,//设备蓝牙模式下设备状态
    var encrypt: String? = null,//设备spp accessToken
    var end: Long? = null,//设备心跳时间戳
    var pwdPrefix: Int? = null,//设备预留码
    var user: UserInfo? = null,//用户信息
    var isInfoExpanded: Boolean = false,//是否展开订单信息
    var isFollow: Boolean = false,//是否关注门店
    var deviceShare: DeviceShare? = null,//设备分享信息
    var payType: Int = PaymentType.WALLET.value,//价格选择页支付方式
    var mWalletInfo: WalletInfo? = null,//价格选择页钱包信息
    var count: Int = 0,//价格选择页价格选择索引
    var payItems: List<PayItemInfo>? = emptyList(),//价格选择页价格列表
    var textAd: List<AdvertisementInfo>? = emptyList(),//文字广告
    var imageAd: List<AdvertisementInfo>? = emptyList(),//图片广告
    var imageDialogAd: List<AdvertisementInfo>? = emptyList(),//图片弹窗广告
    var showAd: Int = -1,//广告位在加载页还是设备控制页：1加载页，其他控制页
    var dr: DeviceDrInfo? = null,//退款信息
    var attendance: AttendanceVO? = null,//考勤信息
    var realInfo: AttestationParm? = null,//实名信息
) : Parcelable {

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them,
     * resolving nested Parcelables with this class's class loader. deviceUseBtnState is asserted
     * non-null because its property type cannot hold null, and writeToParcel writes it from that
     * non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable<DeviceInfo>(DeviceCacheData::class.java.classLoader),
        parcel.readParcelable<DeviceUseBtnState>(DeviceCacheData::class.java.classLoader)!!,
        parcel.readParcelable<DevicePartInfo>(DeviceCacheData::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable<DevicePartsInfo>(DeviceCacheData::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable<UserInfo>(DeviceCacheData::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable<DeviceShare>(DeviceCacheData::class.java.classLoader),
        parcel.readInt(),
        parcel.readParcelable<WalletInfo>(DeviceCacheData::class.java.classLoader),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<PayItemInfo>().apply {
            // The presence flag was already consumed in the condition, so this reads the element
            // count and then that many elements. A list written as flag 1 and size 0 comes back as
            // an empty ArrayList, while a null list comes back as null. The same layout is read
            // for the three ad lists that follow.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<PayItemInfo>(DeviceCacheData::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<AdvertisementInfo>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<AdvertisementInfo>(DeviceCacheData::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<AdvertisementInfo>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<AdvertisementInfo>(DeviceCacheData::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<AdvertisementInfo>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<AdvertisementInfo>(DeviceCacheData::class.java.classLoader)!!)
            }
        },
        parcel.readInt(),
        parcel.readParcelable<DeviceDrInfo>(DeviceCacheData::class.java.classLoader),
        parcel.readParcelable<AttendanceVO>(DeviceCacheData::class.java.classLoader),
        parcel.readParcelable<AttestationParm>(DeviceCacheData::class.java.classLoader)
    )

    /**
     * Each nullable number or list is preceded by an int flag so the reader knows whether a value
     * follows; without the flag, a null would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeParcelable(deviceInfo, flags)
        parcel.writeParcelable(deviceUseBtnState, flags)
        parcel.writeParcelable(currentPart, flags)
        // Example: the default currentSubIndex of -1 writes 1 then -1 and reads back as -1, while
        // null writes only 0 and the reader skips the value read.
        if (currentSubIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentSubIndex!!)
        }
        parcel.writeParcelable(parts, flags)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isBluetooth) 1 else 0)
        parcel.writeInt(if (bluetoothModeDeviceStatus) 1 else 0)
        parcel.writeString(encrypt)
        // This uses the same flag pattern as currentSubIndex: the flag is always an int, but the
        // value that follows is a long.
        if (end == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(end!!)
        }
        if (pwdPrefix == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pwdPrefix!!)
        }
        parcel.writeParcelable(user, flags)
        parcel.writeInt(if (isInfoExpanded) 1 else 0)
        parcel.writeInt(if (isFollow) 1 else 0)
        parcel.writeParcelable(deviceShare, flags)
        // payType and count are non-null ints, so they are written bare with no flag, and the
        // constructor reads them bare as well.
        parcel.writeInt(payType)
        parcel.writeParcelable(mWalletInfo, flags)
        parcel.writeInt(count)
        // A non-null list is written as flag 1, its size, then each element. For example, two pay
        // items give 1, 2, item, item, and an empty list gives 1, 0.
        if (payItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payItems!!.size)
            payItems?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (textAd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textAd!!.size)
            textAd?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (imageAd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageAd!!.size)
            imageAd?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (imageDialogAd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageDialogAd!!.size)
            imageDialogAd?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // showAd, dr, attendance and realInfo are the last four values, matching the last four
        // reads in the constructor.
        parcel.writeInt(showAd)
        parcel.writeParcelable(dr, flags)
        parcel.writeParcelable(attendance, flags)
        parcel.writeParcelable(realInfo, flags)

    }

    /**
     * Returning 0 declares that the flattened contents hold no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable machinery can find it, and
     * createFromParcel simply delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<DeviceCacheData> {
        override fun createFromParcel(parcel: Parcel): DeviceCacheData {
            return DeviceCacheData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which is used when a Parcel
         * holds an array of these objects.
         */
        override fun newArray(size: Int): Array<DeviceCacheData?> {
            return arrayOfNulls(size)
        }
    }
}
