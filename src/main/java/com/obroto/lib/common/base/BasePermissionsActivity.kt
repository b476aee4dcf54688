/*
 * Requests location permission, starts location updates once fine or coarse location is granted,
 * and passes each reading to the subclass. A grant is handled in onPermissionGranted. After a trip
 * to app settings it is handled in onResume, but only when locationPending was set by the denied
 * dialog's confirm button. startLocationUpdates creates one SimpleLocation whose listener copies
 * latitude and longitude into public fields and then calls onLocationReady, and onDestroy ends the
 * updates. A permanent denial of either location permission sets AppSettings.isLocationDenied and
 * shows the settings prompt; cancelling that prompt or the explanation dialog calls
 * onLocationPermissionCancelled.
 */
package com.obroto.lib.common.base

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.obroto.lib.common.R
import com.obroto.lib.common.module.LocationPermissionHelper
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ResourceUtil
import dialog.PermissionRequestDialog
import dialog.PermissionTipDialog
import helper.AppInfoHelper
import im.delight.android.location.SimpleLocation
import listener.ConfirmListener
import permission.PermissionChecker

/**
 * BasePermissionsActivity
 *
 * 提供“定位权限申请/监听定位变更/提示用户设置权限”等通用能力：
 */
abstract class BasePermissionsActivity<VB : ViewBinding> : BindingActivity<VB>() {
    /**
     * Built once on first use and reused afterwards.
     */
    private var locationDeniedDialog: PermissionTipDialog? = null  // 提示“去设置里手动开启定位”的弹窗
    /**
     * Set only by the denied dialog's confirm button and cleared in onResume once permission is
     * present. If the user comes back without granting, it stays true, and any later resume that
     * finds the permission starts updates.
     */
    private var locationPending = false  // 已跳转设置页、待返回后重新开启定位的标记
    private var location: SimpleLocation? = null  // 定位实例（会监听经纬度更新）
    /**
     * Stays 0.0 until the first listener callback, and also falls back to 0.0 when location is null.
     */
    var latitude = 0.0
    /**
     * Follows the same 0.0 rules as latitude.
     */
    var longitude = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 子类在拿到经纬度后执行业务
     */
    protected abstract fun onLocationReady()

    /**
     * 子类处理“用户取消定位权限”的行为
     */
    protected abstract fun onLocationPermissionCancelled()

    override fun onPermissionGranted(permissionName: Array<String>) {
        super.onPermissionGranted(permissionName)
        LogUtil.info(TAG, "onPermissionGranted()......")

        // 检查是否已授予任一定位权限
        if (hasLocationPermission()) {
            startLocationUpdates()
        }
    }

    override fun onPermissionDeclined(permissionName: Array<String>) {
        super.onPermissionDeclined(permissionName)
        LogUtil.info(TAG, "onPermissionDeclined()......")
    }

    override fun onPermissionNeedExplanation(permission: String) {
        super.onPermissionNeedExplanation(permission)

        // 仅记录日志
        LogUtil.info(TAG, "onPermissionNeedExplanation()......")
    }

    override fun onPermissionReallyDeclined(permissionName: String) {
        super.onPermissionReallyDeclined(permissionName)
        LogUtil.info(TAG, "onPermissionReallyDeclined()......$permissionName")


        // Fine and coarse are treated alike. If both are reported separately, the dialog still
        // appears once because it is shown only when not already showing.
        if (TextUtils.equals(
                permissionName,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            || TextUtils.equals(
                permissionName,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            AppSettings.isLocationDenied = true
            showLocationDeniedDialog() // 去设置 定位提示
        }
    }

    /**
     * 判断定位权限是否已经被授予
     * - 检查精确定位权限和粗略定位权限是否至少有一项通过
     */
    protected fun hasLocationPermission(): Boolean {
        // 检查精确定位权限和粗略定位权限是否至少授予一项
        val fineLocationGranted = LocationPermissionHelper.hasPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocationGranted = LocationPermissionHelper.hasPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // For example, a user who allowed only approximate location has fine false and coarse
        // true, which returns true.
        return fineLocationGranted || coarseLocationGranted
    }

    /** ========= 定位相关 ========= **/
    /**
     * 开启定位更新（获取当前经纬度）
     * - 首次调用时会创建 SimpleLocation 实例
     * - 设置定位变化监听：记录经纬度后回调 onLocationReady()
     * - 调用 beginUpdates() 启动定位更新
     */
    protected fun startLocationUpdates() {
        // Any exception from creating or starting the location instance is caught and printed. In
        // that case the coordinates keep their last values and onLocationReady is not called.
        try {
            // The instance and its listener are created once. beginUpdates() is called on every invocation.
            if (location == null) {
                location = SimpleLocation(this)
                // The listener reads from the field itself and falls back to 0.0 if the field is
                // null at that moment.
                location!!.setListener {
                    latitude = location?.latitude ?: 0.0
                    longitude = location?.longitude ?: 0.0
                    LogUtil.info(TAG, "经纬度信息：latitude = $latitude,longitude = $longitude")
                    // Runs from the listener each time it fires, after latitude and longitude
                    // are updated.
                    onLocationReady()
                }
            }
            location?.beginUpdates()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 主动申请“定位权限”
     * - Android 13+ 使用 requestPermissions()
     * - 低版本走权限助手（回调到 onPermissionGranted/onPermissionDeclined 等）
     */
    protected fun requestLocationPermission() {
        LogUtil.debug(TAG, "requestLocationPermission()......")

        // On Android 13 (TIRAMISU) and above, both permissions go to requestPermissions. Below
        // that, the request goes through permissionHelper with setForce(false).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(
                arrayOf<String>(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else {
            // 低版本走统一权限助手
            val helper: PermissionChecker? = this.permissionHelper
            // Nothing is requested when permissionHelper is null or setForce returns null.
            if (helper != null) {
                val permissionChecker: PermissionChecker? = helper.setForce(false)
                if (permissionChecker != null) {
                    permissionChecker.request(
                        arrayOf<String>(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Updates end before super.onDestroy(). This is skipped when location was never started.
        location?.endUpdates()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // 从设置页返回且已拿到定位权限 → 再次开启定位
        if (hasLocationPermission() && locationPending) {
            locationPending = false
            startLocationUpdates()
        }
    }

    /**
     * 用户彻底拒绝定位权限时的处理，取消时回调 onLocationPermissionCancelled()。
     */
    protected fun showLocationDeniedDialog() {
        // 弹出对话框提示用户进设置页
        if (locationDeniedDialog == null) {
            locationDeniedDialog = PermissionTipDialog(this)
            locationDeniedDialog?.setTitleText("授权")
            locationDeniedDialog?.setContent(
                ResourceUtil.getString(R.string.location_permission_nearby_business_denied_tip)
            )
            locationDeniedDialog?.setListener(object : ConfirmListener {
                override fun onConfirm() {
                    // 确定 → 跳转到 应用权限 设置页
                    locationPending = true
                    AppInfoHelper.openAppSettings(this@BasePermissionsActivity)
                }

                override fun onCancel() {
                    // 取消 → 回调子类处理
                    onLocationPermissionCancelled()
                }

            })
        }
        // The single dialog is shown only when it is not already visible.
        if (locationDeniedDialog?.isShowing == false) {
            locationDeniedDialog?.show()
        }
    }

    /**
     * 主动申请定位权限前的说明提示框
     */
    protected fun showLocationRequestDialog() {
        // A new dialog is built on every call. Confirm requests permission, and cancel notifies
        // the subclass.
        val dialog = PermissionRequestDialog(this)
        dialog.setTitleText("温馨提示")
        dialog.setContent(ResourceUtil.getString(R.string.location_permission_nearby_business_request_tip))
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                // 用户同意 → 申请定位权限
                requestLocationPermission()
            }

            override fun onCancel() {
                // 用户取消 → 回调子类
                onLocationPermissionCancelled()
            }

        })
        dialog.show()
    }
}
