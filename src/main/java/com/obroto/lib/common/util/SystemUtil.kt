package com.obroto.lib.common.util

import android.net.Uri
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.bean.DeviceDetailData
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.bean.DevicePartInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.DeviceStatus
import com.obroto.lib.coremodel.data.enums.DeviceType

/**
 * Device rules (type by the model's dtype, status text) and the scanned codes of the app.
 */
object SystemUtil {
    /** Scan code types, named in a code's path by the tags the server is queried with. */
    const val SCAN_DEVICE = 1
    private val scanTypes = mapOf("b" to 2, "s" to 3, "billing" to 5, "vip" to 6, "wallet" to 7)

    /**
     * Reads a scanned code: a bare id (a device), a link whose "q" parameter is the id (a device, as
     * the NFC tags write it), or a link whose last two path segments are a type tag and the id
     * (".../b/<bag>", ".../s/<pickup code>", ".../billing/<id>", ".../vip/<id>", ".../wallet/<id>").
     * Calls [onParsed] with the type and the id and returns true; returns false for an empty code.
     */
    fun parseScanCode(code: String?, onParsed: (type: Int, id: String) -> Unit): Boolean {
        val text = code?.trim().orEmpty()
        if (text.isEmpty()) return false
        if (!text.contains("://")) {
            onParsed(SCAN_DEVICE, text)
            return true
        }
        val uri = Uri.parse(text)
        val q = uri.getQueryParameter("q")
        if (!q.isNullOrBlank()) {
            onParsed(SCAN_DEVICE, q)
            return true
        }
        val segments = uri.pathSegments
        val id = segments.lastOrNull()?.takeIf { it.isNotBlank() } ?: return false
        val type = segments.getOrNull(segments.size - 2)?.let { scanTypes[it] } ?: SCAN_DEVICE
        onParsed(type, id)
        return true
    }

    /** A device code is 12 to 16 letters and digits. */
    /** A -87 sign state counts as a state error until it has been reset once for the chosen enterprise. */
    fun isSignSupported() = !AppSettings.isSignStateReset(AppUtil.currentSignKey())

    /** A bill's device output with the model's unit, e.g. 2.5 and "升" give "2.5升". */
    fun getProductDesc(dtype: Int?, out: Any?, unit: String?) =
        "${(out as? Number)?.let { NumberUtil.format(it) } ?: out}${unit ?: DeviceUnitUtil.getUnit(dtype ?: 0)}"

    fun isValidDeviceCode(code: String?) = code != null && Regex("[A-Za-z0-9]{12,16}").matches(code)

    private fun isType(info: DeviceInfo?, vararg types: DeviceType) = types.any { it.type == info?.bm?.dtype }

    fun isWasher(info: DeviceInfo?) = isType(info, DeviceType.WASHING_MACHINE)
    fun isHairDrier(info: DeviceInfo?) = isType(info, DeviceType.HAIR_DRIER)
    fun isChargingPile(info: DeviceInfo?) = isType(info, DeviceType.CHARGING_MACHINE)
    fun isTimeControlDevice(info: DeviceInfo?) = isType(info, DeviceType.TIME_CTL_MACHINE)
    fun isWaterDevice(info: DeviceInfo?) = isType(
        info, DeviceType.WATER_METER, DeviceType.WATER_SHOWER, DeviceType.WATER_PURIFIER, DeviceType.WATER_HOST
    )

    /** Devices run by a chosen mode (the DeviceMode groups T10, T80 and T90). */
    fun isModeDevice(info: DeviceInfo?) =
        isType(info, DeviceType.WASHING_MACHINE, DeviceType.DRY_MACHINE, DeviceType.SHOES_MACHINE)

    /** Devices reached over Bluetooth: they carry a Bluetooth MAC. */
    fun isBluetoothDevice(info: DeviceInfo?) = !info?.ext?.bmac.isNullOrBlank()
    fun isBluetooth(info: DeviceInfo?) = isBluetoothDevice(info)
    /** A device on the network that reports its own status to the server (no Bluetooth link). */
    fun isSmartDevice(info: DeviceInfo?) = !isBluetoothDevice(info)

    /** True on a tablet (a large screen or more). */
    val isPad: Boolean
        get() = (android.content.res.Resources.getSystem().configuration.screenLayout and
            android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE

    /** The status as shown, e.g. "运行中". */
    fun getStatusText(info: DeviceInfo?) = DeviceStatus.getDescription(info?.status ?: 0)
    fun getDeviceStatusText(info: DeviceInfo?) = getStatusText(info)

    /** The icon of a device type (drinking water, shower, laundry, hair drier, else the plain device); one size is drawn. */
    fun getDeviceIcon(dtype: Int, small: Boolean) = when (dtype) {
        DeviceType.WATER_METER.type, DeviceType.WATER_PURIFIER.type, DeviceType.WATER_HOST.type -> R.mipmap.ic_drinking
        DeviceType.WATER_SHOWER.type -> R.mipmap.ic_shower
        DeviceType.WASHING_MACHINE.type, DeviceType.DRY_MACHINE.type, DeviceType.SHOES_MACHINE.type -> R.mipmap.ic_laundry
        DeviceType.HAIR_DRIER.type -> R.mipmap.ic_hair_drying
        else -> R.mipmap.ic_dev_50
    }

    /** The badge behind a status text: running orange, idle (开机) blue, the rest grey. */
    fun getStatusBackground(text: String) = when (text) {
        DeviceStatus.WORK.description, DeviceStatus.FLUSH.description, DeviceStatus.PREPARE.description ->
            R.drawable.gradient_ff7d03_ff9328_top_right_bottom_left_radius_25
        DeviceStatus.ON.description -> R.drawable.gradient_40bbfd_40bbfd_radius_25
        else -> R.drawable.gradient_c6c6c6_a4a4a4_radius_100
    }

    fun formatNumber(value: Number?, digits: Int) = NumberUtil.format(value, digits)
    fun formatDecimal(value: Number?, digits: Int) = NumberUtil.format(value, digits)
    fun formatMoney(value: Number?, digits: Int) = NumberUtil.format(value, digits)

    /** A product switch of the current device's enterprise (its `prds` list holds the codes switched on). */
    fun isSwitchOn(code: Int) = App.instance.deviceCache.deviceInfo?.ep?.prds?.contains(code) == true

    /** Washers and the other mode devices offer their washing modes. */
    fun isWashingSupported(info: DeviceInfo?) = isModeDevice(info)

    /** The part the user picked is the cache's current part. */
    fun isPartSelected(info: DevicePartInfo?) = info != null && App.instance.deviceCache.currentPart == info

    /** The tile behind a mode: picked, or not. */
    fun getModeBackground(info: DevicePartInfo?, selected: Boolean) =
        if (selected) R.drawable.border_24c0d5_radius_10 else R.drawable.border_5677fc_radius_10

    /** Keeps a loaded device detail in the app's device cache, where the detail pages read it. */
    fun saveDeviceResult(result: HttpResult.Success<BaseReq<DeviceDetailData>>) {
        val detail = result.value.data ?: return
        App.instance.deviceCache.apply {
            deviceInfo = detail.device
            deviceId = detail.device?.id ?: deviceId
            user = detail.user
            deviceShare = detail.deviceShare
            mWalletInfo = detail.wallet
            payItems = detail.payItems
            parts = detail.parts
            dr = detail.dr
            encrypt = detail.encrypt
            attendance = detail.attendance
            realInfo = detail.realInfo
            showAd = detail.showAd ?: -1
            textAd = detail.ads.filter { it.imgs.isEmpty() }
            imageAd = detail.ads.filter { it.imgs.isNotEmpty() }
            imageDialogAd = detail.ads.filter { it.imgs.isNotEmpty() && it.type == 0 }
        }
    }
    fun saveDeviceInfo(result: HttpResult.Success<BaseReq<DeviceDetailData>>) = saveDeviceResult(result)
    fun saveDeviceDetail(result: HttpResult.Success<BaseReq<DeviceDetailData>>) = saveDeviceResult(result)

    // device platform lock
    /** The user holds the door-lock entitlement: the wallet's ACCESS_CONTROL permission, not expired yet. */
    fun isMember() = (App.instance.deviceCache.mWalletInfo?.perms
        ?.get(com.obroto.lib.coremodel.data.enums.DevicePermType.ACCESS_CONTROL.type.toString()) ?: 0L) > AppUtil.currentTime()
    // device common
    /** Running: started and not yet stopped (the status shown is 运行中, 冲洗中 or 准备中). */
    fun isRunning(info: DeviceInfo?) = (info?.status ?: 0) in listOf(DeviceStatus.WORK.status, DeviceStatus.FLUSH.status, DeviceStatus.PREPARE.status)
    /** The device was started by the signed-in user (the cache keeps who started it). */
    fun isMyUse(info: DeviceInfo?) = info != null && App.instance.deviceCache.user?.id.let { !it.isNullOrEmpty() && it == App.instance.userInfo?.id }
    fun isOffline(info: DeviceInfo?) = info?.status == com.obroto.lib.coremodel.data.enums.NetworkStatus.OFFLINE.status
    /** Free of charge: the device's rates are given and all zero. */
    fun isFree(info: DeviceInfo?) = info != null && App.instance.deviceCache.dr?.rates.let { !it.isNullOrEmpty() && it.all { rate -> rate == 0.0 } }
    /** A mode device that runs the chosen mode with its start (mode 1), rather than after it. */
    fun isRunModeDirect(info: DeviceInfo?) = isModeDevice(info) && info?.gene?.mode == 1
    fun isStatusChanged(device: DeviceInfo?, cached: DeviceInfo?) =
        device?.status != cached?.status || device?.gene?.status != cached?.gene?.status
    /** Online recharge is open at the device's enterprise. */
    fun canRecharge() = App.instance.deviceCache.deviceInfo?.ep?.setting?.olcharge == 1
    /** The start arguments of a mode, with the goods shelf positions the device holds. */
    fun getRunArgs(mode: Int, items: List<com.obroto.lib.coremodel.data.bean.GoodsShelfItemInfo>?): String =
        com.google.gson.Gson().toJson(if (items.isNullOrEmpty()) mapOf("mode" to mode) else mapOf("mode" to mode, "pos" to items.map { it.pos }))
    /** The start arguments of a channel device (charger, hair drier): the chosen channel and mode. */
    val defaultArgs: String
        get() = App.instance.deviceCache.let { com.google.gson.Gson().toJson(mapOf("sub" to it.currentSubIndex, "mode" to it.currentPart?.mode)) }
    fun getModeTip(dtype: Int) = "请确认已放好衣物并关好${DeviceType.getDescription(dtype)}门，确认开始使用？"
    fun getRunModeTip(dtype: Int, name: String) = "${DeviceType.getDescription(dtype)}将以「$name」模式启动，确认开始使用？"
}
