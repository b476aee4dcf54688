package com.obroto.module.device.view.base

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.CompoundButton

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.module.LocationPermissionHelper
import com.obroto.lib.common.util.AdNavigator
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.BluetoothCallback
import com.obroto.lib.common.util.BluetoothHelper
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.TimestampEvent
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.ModifyUserInfoParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.lib.coremodel.http.vm.UserVM
import com.obroto.lib.coremodel.http.vm.WalletVM
import com.obroto.lib.coremodel.http.vmx.AccViewModel
import com.obroto.lib.coremodel.http.vmx.AdViewModel
import com.obroto.lib.pay.view.activity.BasePayActivity
import com.obroto.module.device.view.dialog.AddressDialog
import com.obroto.module.device.view.dialog.DeviceDialog
import helper.AppInfoHelper
import factory.ViewModelFactories
import dialog.ConfirmDialog
import dialog.DeviceLoadingDialog
import dialog.LoadingDialog
import dialog.PermissionRequestDialog
import dialog.PermissionTipDialog
import listener.ConfirmListener

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.activity.viewModels
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseDeviceDetailActivity<VB : ViewBinding> : BasePayActivity<VB>(),
    CompoundButton.OnCheckedChangeListener, BluetoothCallback {

    val mDeviceVM: DeviceVM by viewModels {
        ViewModelFactories.provideDeviceVMFactory(this)
    }

    val mUserVM: UserVM by viewModels {
        ViewModelFactories.provideUserVMFactory(this)
    }

    val mWalletVM: WalletVM by viewModels {
        ViewModelFactories.provideWalletVMFactory(this)
    }

    /**
     * adViewModel comes from Koin while the others use the androidx delegate. Each one is created
     * lazily on first access.
     */
    val adViewModel: AdViewModel by viewModel()
    val accViewModel: AccViewModel by viewModels()


    var loadingDialog2: LoadingDialog? = null
    var processDialog: DeviceLoadingDialog? = null
    var bluetoothHelper: BluetoothHelper? = null
    private var locationPermissionDialog: PermissionTipDialog? = null
    private var bluetoothPermissionDialog: PermissionTipDialog? = null
    private var refreshJob: Job? = null
    private var requestedUseScore: Int? = null

    /**
     * 获取具体的蓝牙启动器
     */
    abstract fun getBluetoothLauncher(): ActivityResultLauncher<Intent>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize dialogs
        initDialogs()

        // Initialize data
        initData()
    }

    /**
     * Initialize dialogs, observers and listeners
     */
    private fun initDialogs() {
        // These dialogs exist only after onCreate. Until then, the safe calls that use them do
        // nothing.
        loadingDialog2 = LoadingDialog(this)
        processDialog = DeviceLoadingDialog(this)

        observeAuthResult()

        initListeners()
    }

    /**
     * Observe the results of the score setting and of the device command requests.
     */
    private fun observeAuthResult() {
        // observe(this) delivers results while the activity is started and removes the observers
        // when it is destroyed. Every dialog access in the handlers goes through a safe call on a
        // field that onDestroy clears.
        mUserVM.statusResult.observe(this) { result ->
            handleSetScoreResult(result)
        }

        mDeviceVM.commandResult.observe(this) { result ->
            handleTransferResult(result)
        }

    }

    private fun handleSetScoreResult(result: HttpResult<*>) {
        // The dialog is dismissed before branching, so it closes on both success and error.
        loadingDialog2?.dismiss()

        when (result) {
            is HttpResult.Success -> {
                // The cached flag is set from the value passed to the last modifyUserInfo call,
                // so the cache matches what the server stored.
                val data = App.instance.getUserInfo()
                requestedUseScore?.let { data?.useScore = it }
                App.instance.saveUserInfo(data)
                ToastUtil.show("设置成功")
            }

            is HttpResult.Error -> {
                ToastUtil.show(result.message)
            }
        }
    }

    private fun handleTransferResult(result: HttpResult<BaseReq<Any>>) {
        when (result) {
            is HttpResult.Success -> {
                // The payload is written only if a helper exists. If startBluetooth has not run,
                // bluetoothHelper is null and the command is silently dropped.
                when (val data = result.value.data) {
                    is String -> {
                        // Locale.ROOT keeps the upper-casing independent of the device language,
                        // so the same payload always produces the same bytes. toByteArray()
                        // encodes as UTF-8.
                        bluetoothHelper?.write(data.uppercase(Locale.ROOT).toByteArray())
                    }
                    is ArrayList<*> -> {
                        // Non-string elements are dropped and only the first remaining string is
                        // written. If the list is empty or holds no strings, nothing is written.
                        val dataList = data.mapNotNull{ it as? String }
                        dataList.firstOrNull()?.let { first ->
                            bluetoothHelper?.write(first.uppercase(Locale.ROOT).toByteArray())
                        }
                    }
                    else -> {
                        LogUtil.i(TAG, "Unexpected data type: 未知类型")
                    }
                }
            }

            is HttpResult.Error -> {
                ToastUtil.show(result.message)
            }
        }
    }

    private fun initListeners() {
    }

    private fun initData() {
    }

    /**
     * Check if the app has permission for Bluetooth functionality.
     *
     * Returns:
     *     Boolean: True if all necessary Bluetooth permissions are granted;
     *              false if at least one of the required permissions is not granted.
     */
    fun hasBluetoothPermissions(): Boolean {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from API 31. Below
        // that the check always reports true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // API level 31
            LocationPermissionHelper.isGranted(this, Manifest.permission.BLUETOOTH_CONNECT) &&
            LocationPermissionHelper.isGranted(this, Manifest.permission.BLUETOOTH_SCAN)
        } else {
            true // No specific permissions needed for API levels below 31
        }
    }

    /**
     * Check if the app has permission for Location functionality.
     *
     * Returns:
     *     Boolean: True if all necessary Location permissions are granted;
     *              false if at least one of the required permissions is not granted.
     */
    fun hasLocationPermissions(): Boolean {
        // Both fine and coarse location must be granted. Coarse alone returns false.
        return (LocationPermissionHelper.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)  &&
                LocationPermissionHelper.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION))

    }

    /**
     * Request necessary permissions for Bluetooth functionality.
     */
    fun requestBluetoothPermission2() {
        LogUtil.d(TAG, "requestBluetoothPermission()......")

        // Below API 31 nothing is requested, so onBluetoothReady is never triggered from here on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // API 31+
            requestPermissions(
                arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                )
            )
        } else {
            // For earlier versions, no runtime Bluetooth permissions are requested
            LogUtil.d(TAG, "No specific Bluetooth permissions needed for this API level.")
        }
    }

    /**
     * Request necessary permissions for Location functionality.
     */
    fun requestLocationPermission3() {
        LogUtil.d(TAG, "requestLocationPermission()......")

        // From API 33 the permissions go through requestPermissions. Earlier versions use
        // permissionHelper without a rationale, and if that helper is null no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33+
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else {
            // For earlier versions
            permissionHelper?.setForce(false)?.request(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }

    /**
     * Called when requested permissions are granted.
     *
     * Parameters:
     *     permissionName (Array<String>): The names of the granted permissions.
     */
    override fun onPermissionGranted(permissionName: Array<String>) {
        super.onPermissionGranted(permissionName)
        LogUtil.i(TAG, "onPermissionGranted()......")

        var isLocationGranted = false
        var isBluetoothGranted = false

        // A flag is set only if the whole permission group is granted, not just the name in this
        // callback. Each ready hook fires at most once per call, even when both names of a group
        // are listed.
        permissionName.forEach { permission ->
            when (permission) {
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION" -> {
                    // 只有在确认所有定位权限都已授予时，才标记为true
                    if (hasLocationPermissions()) {
                        isLocationGranted = true
                    }
                }

                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN" -> {
                    // 只有在确认所有蓝牙权限都已授予时，才标记为true
                    if (hasBluetoothPermissions()) {
                        isBluetoothGranted = true
                    }
                }
            }
        }

        if (isLocationGranted) {
            LogUtil.d(TAG, "定位权限已授予，执行定位相关操作")
            // 定位相关操作
            onLocationReady()
        }

        if (isBluetoothGranted) {
            LogUtil.d(TAG, "蓝牙权限已授予，执行蓝牙相关操作")
            // 蓝牙相关操作
            onBluetoothReady()
        }
    }

    /** 当定位权限准备好时调用 */
    abstract fun onLocationReady()

    /** 当蓝牙权限准备好时调用 */
    abstract fun onBluetoothReady()

    /**
     * Called when requested permissions are declined.
     *
     * Parameters:
     *     permissionName (Array<String>): The names of the declined permissions.
     */
    override fun onPermissionDeclined(permissionName: Array<String>) {
        super.onPermissionDeclined(permissionName)
        LogUtil.i(TAG, "onPermissionDeclined()......")
    }

    /**
     * Called when a requested permission is really declined.
     *
     * Parameters:
     *     permissionName (String): The name of the declined permission.
     */
    override fun onPermissionReallyDeclined(permissionName: String) {
        super.onPermissionReallyDeclined(permissionName)
        LogUtil.i(TAG, "onPermissionReallyDeclined()......$permissionName")
        // This runs once per permanently declined permission. The persisted flag is set and the
        // shared dialog reused, so two location names do not stack two dialogs.
        if (TextUtils.equals(permissionName, Manifest.permission.ACCESS_FINE_LOCATION) ||
            TextUtils.equals(permissionName, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            AppSettings.isLocationDenied = true
            showLocationPermissionDialog()
        }
        if (TextUtils.equals(permissionName, Manifest.permission.BLUETOOTH_CONNECT) ||
            TextUtils.equals(permissionName, Manifest.permission.BLUETOOTH_SCAN)) {
            AppSettings.isBluetoothDenied = true
            showBluetoothPermissionDialog()
        }
    }

    /**
     * Called to explain why a permission is needed.
     *
     * Parameters:
     *     permissionName (String): The name of the permission requiring explanation.
     */
    override fun onPermissionNeedExplanation(permissionName: String) {
        super.onPermissionNeedExplanation(permissionName)
        LogUtil.i(TAG, "onPermissionNeedExplanation()......")
    }

    /**
     * Initiates a connection to the specified Bluetooth device using the provided parameters.
     * Automatically disconnects any existing Bluetooth connection before establishing a new one.
     *
     * @param serviceId The UUID of the Bluetooth service to connect to.
     * @param readId    The UUID of the characteristic to read data from.
     * @param writeId   The UUID of the characteristic to write data to.
     * @param deviceId  The unique identifier of the device to connect to.
     * @param timestamp An optional timestamp passed to the Bluetooth helper; null by default.
     */
    fun startBluetooth(
        serviceId: String,
        readId: String,
        writeId: String,
        deviceId: String = App.instance.get().deviceCache().deviceId.orEmpty(),
        timestamp: Long? = null,
        mac: String = App.instance.get().deviceCache().deviceInfo?.ext?.bmac.orEmpty(),
        timeoutInSeconds: Int? = 60
    ) {
        // The old connection is dropped before the field is replaced, so two helpers never stay
        // connected at once. The defaults read deviceCache at call time and become "" when the id
        // or mac is missing.
        bluetoothHelper?.disconnect()
        // Connecting starts immediately on creation. This activity is also passed in as the
        // BluetoothCallback.
        bluetoothHelper = BluetoothHelper(this, serviceId, readId, writeId, deviceId, mac, getBluetoothLauncher(), this, timestamp, timeoutInSeconds).apply {
            connect()
        }
    }

    /**
     * Shows the progress dialog with the given message, then initiates a connection to the
     * specified Bluetooth device using the provided parameters.
     * Automatically disconnects any existing Bluetooth connection before establishing a new one.
     *
     * @param serviceId The UUID of the Bluetooth service to connect to.
     * @param readId    The UUID of the characteristic to read data from.
     * @param writeId   The UUID of the characteristic to write data to.
     * @param deviceId  The unique identifier of the device to connect to.
     * @param timestamp An optional timestamp passed to the Bluetooth helper; null by default.
     */
    fun startBluetooth(
        serviceId: String,
        readId: String,
        writeId: String,
        deviceId: String = App.instance.get().deviceCache().deviceId.orEmpty(),
        timestamp: Long? = null,
        mac: String = App.instance.get().deviceCache().deviceInfo?.ext?.bmac.orEmpty(),
        processMessage: String,
        timeoutInSeconds: Int? = 60
    ) {
        // This overload is chosen only when processMessage is passed. It has no default and
        // follows the defaulted parameters, so callers either pass deviceId, timestamp and mac
        // positionally or name processMessage.
        processDialog?.show()
        processDialog?.message = processMessage
        startBluetooth(serviceId, readId, writeId, deviceId, timestamp, mac, timeoutInSeconds)
    }


    /**
     * Start refreshing device status at different intervals based on the device type
     * (5s or 2s).
     */
    fun startRefreshJob() {
        // The previous job is cancelled so that only one refresh loop runs at a time. The shared
        // count restarts at 0 on every start.
        refreshJob?.cancel()
        App.instance.get().deviceCache().count = 0
        LogUtil.w(TAG, "状态刷新任务已启动")
        refreshJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                while (isActive) {
                    val data = App.instance.get().deviceCache()
                    LogUtil.i(TAG, "count = " + data.count)
                    data.count++
                    refreshDeviceStatus()
                    // If the job was cancelled while refreshDeviceStatus ran, this stops the loop
                    // before it schedules another delay.
                    ensureActive()
                    // The interval is recomputed on every pass from the current deviceInfo. A
                    // change of device type therefore takes effect on the next tick: 5 s for smart
                    // devices, 2 s otherwise.
                    val interval = if (SystemUtil.isSmartDevice(data.deviceInfo)) 5000L else 2000L
                    delay(interval)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.w(TAG, "状态刷新任务已取消")
            } finally {
                LogUtil.w(TAG, "状态刷新任务结束")
            }
        }
    }

    /**
     * Refreshes the device status the given number of times, every 5s.
     */
    fun startRefreshJob(times: Int) {
        // Same single-job rule as the endless variant. The first refresh is immediate and each
        // pass waits 5 s afterwards. With times = 3, refreshes happen at 0, 5 and 10 s and the job
        // ends at 15 s. When times is 0 or negative, nothing is refreshed.
        refreshJob?.cancel()
        App.instance.get().deviceCache().count = 0
        LogUtil.w(TAG, "状态刷新任务已启动")
        refreshJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                repeat(times) {
                    val data = App.instance.get().deviceCache()
                    LogUtil.i(TAG, "count = " + data.count)
                    data.count++
                    refreshDeviceStatus()
                    val interval = 5000L
                    delay(interval)
                }
            } catch (e: Exception) {
                LogUtil.w(TAG, "状态刷新任务已取消")
            } finally {
                LogUtil.w(TAG, "状态刷新任务结束")
            }
        }
    }

    /**
     * Stops the status refresh job if it is currently running.
     */
    fun stopRefreshJob() {
        // Clearing the field makes later stop or restart calls no-ops on the cancelled job.
        refreshJob?.cancel()
        refreshJob = null
        LogUtil.w(TAG, "状态刷新任务已关闭")
    }

    /**
     * Clean up resources like dialogs, Bluetooth connection, jobs, etc.
     */
    override fun onDestroy() {
        // The dialogs are dismissed and nulled before super.onDestroy. The lifecycle-bound
        // observers stop delivering once the activity is destroyed.
        loadingDialog2?.dismiss()
        loadingDialog2 = null
        processDialog?.dismiss()
        processDialog = null

        bluetoothHelper?.disconnect()
        // Cancelling here stops the IO loop from issuing status requests after the activity is
        // gone.
        stopRefreshJob()
        super.onDestroy()
    }

    /**
     * Requests the device details of the current device with type 6.
     */
    fun updateDeviceMode() {
        mDeviceVM.deviceDetail(App.instance.get().deviceCache().deviceId, 6)
    }

    /**
     * Sends data or commands to the connected device using the provided unique identifier and data payload.
     *
     * @param key  The unique key or identifier of the device, or another identifier string as needed.
     * @param data The data or command to be sent to the device.
     */
    fun sendDeviceCommand(key: String?, data: String?) {
        mDeviceVM.deviceReceive(key, data)
    }

    /**
     * Requests the current status of the device from the server.
     */
    fun refreshDeviceStatus() {
        mDeviceVM.deviceStatus(App.instance.get().deviceCache().deviceId, false)
    }

    /**
     * Sends the follow state of the current device to the server.
     */
    fun followDevice() {
        loadingDialog2?.show()
        // The cached follow state is sent as it is (1 or 0) and is not toggled here.
        val isFavorite = if (App.instance.get().deviceCache().isFollow) 1 else 0
        mDeviceVM.deviceFavorite(App.instance.get().deviceCache().deviceId, isFavorite)
    }

    /**
     * Settles the current device.
     */
    fun settleDevice(isCloseBluetooth: Boolean?) {
        processDialog?.show()
        processDialog?.message = "设备结算中"
        mDeviceVM.deviceEnd(App.instance.get().deviceCache().deviceInfo?.id, isCloseBluetooth)
    }

    /**
     * Starts the specified device using provided parameters.
     *
     * @param deviceId The id of the device.
     * @param upgrade The server's upgrade flag.
     * @param payType The pay type.
     * @param args The run arguments.
     * @param rcp The server's rcp flag.
     */
    fun startDeviceWithParams(deviceId: String?, upgrade: Boolean?, payType: Int?, args: String?, rcp: Boolean?) {
        processDialog?.show()
        processDialog?.message = "设备启动中"
        // The value sent depends only on whether SystemUtil reports a pad.
        val cnt = if (SystemUtil.isPad) 1 else 2
        mDeviceVM.deviceStart(deviceId, upgrade, payType, args, rcp, cnt)
    }

    /**
     * Sends a request with the auto-destroy setting turned off.
     */
    fun toggleAutoDestroy() {
        loadingDialog2?.show()
        val data = mapOf("autoDestroy" to false)
        mWalletVM.getTicket(data)
    }

    /** Opens [ad]'s link [url] with the ticket toggleAutoDestroy asked for, once it has come. */
    fun openAdWithTicket(result: HttpResult<BaseReq<String>>, ad: AdvertisementInfo?, url: String?) {
        loadingDialog2?.dismiss()
        when (result) {
            is HttpResult.Success -> AdNavigator.open(this, ad?.id, url.orEmpty(), ad?.name, token = result.value.data)
            is HttpResult.Error -> ToastUtil.show(result.message)
        }
    }

    /**
     * Submits device parameters to the server.
     *
     * @param deviceId The id of the device.
     * @param mode The mode of the device.
     * @param args The run arguments.
     */
    fun submitDeviceParams(deviceId: String?, mode: Int?, args: String?) {
        loadingDialog2?.show()
        mDeviceVM.setDeviceMode(deviceId, mode, args)
    }

    /**
     * Modifies the user's score setting on the server.
     *
     * @param useScore The new score setting to be applied to the user's profile (1 for enabled, 0 for disabled).
     */
    fun modifyUserInfo(useScore: Int) {
        loadingDialog2?.show()
        // The value sent here is kept so the success handler writes the same value to the cache.
        requestedUseScore = useScore
        mUserVM.modifyUserInfo(ModifyUserInfoParm(useScore = useScore))
    }

    /**
     * Displays a dialog prompting the user about pending payment orders.
     * The user can navigate to the payment screen from this dialog.
     */
    fun showPaymentFailedDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setTitle("您有付款失败的账单，请前往账单支付！")
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                LoginNavigator.toBills(this@BaseDeviceDetailActivity, 3)
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    /**
     * Displays a dialog prompting the user to first bind an 一卡通 account.
     */
    fun showAccountBindDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setTitle("您未绑定一卡通账号，是否前往绑定一卡通账号?")
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                LoginNavigator.toRecharge(this@BaseDeviceDetailActivity, App.instance.get().deviceCache().deviceInfo?.ep?.id)
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    /**
     * Displays a dialog prompting the user to set a trade password.
     * The user is directed to the trade password setting page if they choose to set one.
     */
    fun showTradePasswordDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setTitle("为避免您无法用水，请前往设置交易密码！")
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                LoginNavigator.toTradePassword(this@BaseDeviceDetailActivity)
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    /**
     * Displays a dialog telling the user that the location permission was denied,
     * guiding them to the settings page.
     */
    fun showLocationPermissionDialog() {
        // The dialog is built once and kept. It is shown only when it is not already on screen.
        if (locationPermissionDialog == null) {
            locationPermissionDialog = PermissionTipDialog(this)
            locationPermissionDialog!!.setTitle("授权")
            locationPermissionDialog!!.setMessage(
                ResourceUtil.getString(R.string.location_permission_device_detail_denied_tip)
            )
            locationPermissionDialog!!.setListener(object : ConfirmListener {
                override fun onConfirm() {
                    AppInfoHelper.toAppSettings(this@BaseDeviceDetailActivity)
                }

                override fun onCancel() {
                }
            })
        }
        if (locationPermissionDialog != null && !locationPermissionDialog!!.isShowing) {
            locationPermissionDialog!!.show()
        }
    }

    /**
     * Displays a dialog to request the location permission from the user,
     * allowing them to grant or deny the permission.
     */
    fun showLocationRequestDialog() {
        val dialog = PermissionRequestDialog(this)
        dialog.setTitle("温馨提示")
        dialog.setMessage(
            ResourceUtil.getString(R.string.location_permission_device_detail_request_tip)
        )
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                // Request location permission
                requestLocationPermission3()
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    /**
     * Displays a dialog telling the user that the Bluetooth permission was denied,
     * guiding them to the settings page.
     */
    fun showBluetoothPermissionDialog() {
        // Same build-once, show-if-hidden rule as the location tip dialog.
        if (bluetoothPermissionDialog == null) {
            bluetoothPermissionDialog = PermissionTipDialog(this)
            bluetoothPermissionDialog!!.setTitle("授权")
            bluetoothPermissionDialog!!.setMessage(
                ResourceUtil.getString(R.string.bluetooth_permission_device_detail_denied_tip)
            )
            bluetoothPermissionDialog!!.setListener(object : ConfirmListener {
                override fun onConfirm() {
                    AppInfoHelper.toAppSettings(this@BaseDeviceDetailActivity)
                }

                override fun onCancel() {
                }
            })
        }
        if (bluetoothPermissionDialog != null && !bluetoothPermissionDialog!!.isShowing) {
            bluetoothPermissionDialog!!.show()
        }
    }

    /**
     * Displays a dialog to request Bluetooth permission from the user.
     */
    fun showBluetoothRequestDialog() {
        val dialog = PermissionRequestDialog(this)
        dialog.setTitle("温馨提示")
        dialog.setMessage(
            ResourceUtil.getString(R.string.bluetooth_permission_device_detail_request_tip)
        )
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                // Request Bluetooth permission
                requestBluetoothPermission2()
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    /**
     * Displays a dialog prompting the user to recharge due to insufficient balance.
     * Provides options to proceed to recharge or handle device-specific actions.
     */
    fun showInsufficientBalanceDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setTitle("您的余额不足，请前往充值！")
        // The cancel label and the cancel behaviour each test the same dmode condition. The
        // onCancel check re-reads the cache at click time, so both must be changed together.
        val isPayLaterMode = App.instance.get().deviceCache().deviceInfo?.ep?.setting?.dmode == 4 || App.instance.get().deviceCache().deviceInfo?.ep?.setting?.dmode == 5
        if (!isPayLaterMode) {
            dialog.setCancelText("取消")
        } else {
            dialog.setCancelText("先用后付")
        }
        dialog.setConfirmText("去充值")
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                // Navigate to the recharge screen
                LoginNavigator.toRecharge(this@BaseDeviceDetailActivity, App.instance.get().deviceCache().deviceInfo?.ep?.id)
            }

            override fun onCancel() {
                if (App.instance.get().deviceCache().deviceInfo?.ep?.setting?.dmode == 4 || App.instance.get().deviceCache().deviceInfo?.ep?.setting?.dmode == 5) {
                    // The timestamp event is posted only in the dmode 4 or 5 case. Otherwise
                    // cancel just closes the dialog.
                    val data = TimestampEvent(System.currentTimeMillis())
                    EventBus.post(lifecycleScope, data)
                }
            }
        })
        dialog.show()
    }

    /**
     * Displays a device-specific dialog with a given input value.
     *
     * @param value The input value to be displayed in the dialog.
     */
    fun showDeviceDialog(value: Double) {
        val dialog = DeviceDialog(this)
        dialog.setValue(value)
        dialog.show()
    }

    /**
     * Displays an address dialog that leads to the device's address.
     */
    fun showAddressDialog() {
        val dialog = AddressDialog(this)
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                LoginNavigator.toAddress(this@BaseDeviceDetailActivity, App.instance.get().deviceCache().deviceInfo?.addr)
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    /**
     * Shows a confirmation dialog prompting the user to proceed with transferring funds to the pending bills wallet.
     *
     * @param message The message to be displayed in the dialog.
     */
    fun showPayDialog(message: String?) {
        val dialog = ConfirmDialog(this)
        dialog.setTitle(message)
        dialog.setCancelText("取消")
        dialog.setConfirmText("去支付")
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                // Call the function to initiate the transfer
                sendTransferArrearRequest()
            }

            override fun onCancel() {
                // Handle the cancellation but do nothing
            }
        })
        dialog.show()
    }


    /**
     * Invoked when the state of a checkbox changes.
     *
     * @param buttonView The CompoundButton whose state has changed.
     * @param isChecked  If the new state is checked, this parameter is true.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // CompoundButton calls this on any state change, including setChecked from code, so a
        // programmatic change also sends a request.
        if (isChecked) {
            modifyUserInfo(1)
        } else {
            modifyUserInfo(0)
        }
    }

    /**
     * Initiates the process of transferring money to the pending bills wallet.
     */
    fun sendTransferArrearRequest() {
        // Loading shows the dialog and both Success and Error dismiss it. Collection is cancelled
        // with the lifecycle scope when the activity is destroyed.
        lifecycleScope.launch {
            accViewModel.accTransferArrear()
                .collect {
                    when (it) {
                        is HttpResult2.Success -> {
                            loadingDialog2?.dismiss()
                            LoginNavigator.toBills(this@BaseDeviceDetailActivity, 3)
                        }

                        is HttpResult2.Error -> {
                            loadingDialog2?.dismiss()
                            ToastUtil.show(it.message)
                        }

                        is HttpResult2.Loading -> {
                            loadingDialog2?.show()
                        }

                        is HttpResult2.Failure -> {
                            loadingDialog2?.dismiss()
                            ToastUtil.show(it.error)
                        }
                    }
                }
        }
    }
}
