package com.obroto.lib.common.util

import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.DeviceUseBtnState
import com.obroto.lib.coremodel.data.enums.DeviceUseStatus

/**
 * The use button of the cached device, from its status: a device running for this user (or a
 * Bluetooth device this app has started) is settled, one running for someone else waits, an
 * offline network device can't be used, any other is used at once.
 */
object DeviceStatusUtil {
    fun update() {
        val cache = App.instance.deviceCache
        val info = cache.deviceInfo
        cache.deviceUseBtnState = when {
            SystemUtil.isBluetoothDevice(info) && cache.bluetoothModeDeviceStatus ->
                DeviceUseBtnState(DeviceUseStatus.SETTLE_IMMEDIATELY, R.drawable.gradient_ff7d03_ff9328_top_right_bottom_left_radius_25, true)
            SystemUtil.isRunning(info) && SystemUtil.isMyUse(info) ->
                DeviceUseBtnState(DeviceUseStatus.SETTLE_IMMEDIATELY, R.drawable.gradient_ff7d03_ff9328_top_right_bottom_left_radius_25, true)
            SystemUtil.isRunning(info) ->
                DeviceUseBtnState(DeviceUseStatus.RUNNING, R.drawable.gradient_c6c6c6_a4a4a4_radius_100, false)
            !SystemUtil.isBluetoothDevice(info) && SystemUtil.isOffline(info) ->
                DeviceUseBtnState(DeviceUseStatus.DEVICE_OFFLINE, R.drawable.gradient_c6c6c6_a4a4a4_radius_100, false)
            else -> DeviceUseBtnState(DeviceUseStatus.USE_IMMEDIATELY, R.drawable.gradient_ff5677fc_radius_20, true)
        }
    }
}
