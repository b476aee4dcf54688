/*
 * Shows a door lock's details and unlocks it over Bluetooth, with splash, banner and dialog ads
 * around the unlock. A button click or an NFC launch goes through startDevice, which checks the
 * share, attestation and permissions. postStartDevice then asks the server to start the device,
 * and onDeviceStartResult turns the returned data into a signature that connectBleDevice connects
 * with and deviceStart writes to the lock. Notifications from the lock go through
 * DoorLockBleHelper, whose callbacks send commands, report failures, or on success schedule a
 * disconnect and call tryShowAd. An NFC launch may first load a splash ad guarded by a 10 s load
 * timer and a 16 s display countdown. adStatus, adRetryable and showAdOnStart decide when the ad
 * screen opens, and onDestroy resets them and cancels the timer jobs.
 */
package com.obroto.module.device.view.activity

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.google.gson.Gson
import com.obroto.lib.common.R
import com.obroto.lib.common.ad.SplashAdUtil
import com.obroto.lib.common.util.AdUtil
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.AppUtil
import com.obroto.lib.common.util.BluetoothError
import com.obroto.lib.common.util.BluetoothWriteCallback
import com.obroto.lib.common.util.ClickUtil
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.AdNavigator
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.MainHandler
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.SignUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.AdActivity
import com.obroto.lib.coremodel.bus.AdRefreshEvent
import com.obroto.lib.coremodel.bus.AdSwitchEvent
import com.obroto.lib.coremodel.bus.BluetoothDisconnectEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.AuthType
import com.obroto.lib.coremodel.data.enums.DevicePermType
import com.obroto.lib.coremodel.data.enums.KeyType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.db.entity.AdEntity
import com.obroto.lib.coremodel.http.vmx.DeviceViewModel
import com.obroto.module.device.R as DeviceR
import com.obroto.module.device.databinding.ActivityDeviceDoorLockDetailBinding
import com.obroto.module.device.view.base.BaseDeviceDetailActivity
import com.obroto.module.device.view.dialog.TextDialog
import com.obroto.module.device.view.util.DoorLockBleCallback
import com.obroto.module.device.view.util.DoorLockBleHelper
import com.obroto.module.device.view.widget.DoorLockLinearLayout
import dialog.AdDialog
import helper.HashUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Receives every view click through one onClick, and receives clicks and the "don't show again"
 * choice from AdDialog.
 */
class DevicePlatformDoorLockDetailActivity :
    BaseDeviceDetailActivity<ActivityDeviceDoorLockDetailBinding>(),
    View.OnClickListener, AdDialog.Listener {

    /**
     * Tracks the splash ad. DEFAULT means no splash was tried, so tryShowAd may open the ad screen
     * at once. In every other state the ad screen opens only after an unlock has succeeded.
     */
    enum class AdStatus { DEFAULT, LOADING, FAIL, SUCCESS }

    /**
     * Registered once, from initActivity. getBluetoothLauncher force-unwraps it, so it must exist
     * before the base class asks to enable Bluetooth.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var doorLockLayout: DoorLockLinearLayout? = null
    private var clickedAd: AdvertisementInfo? = null
    private var adUrl: String? = null
    private var dataReady = false
    private var adList: List<AdvertisementInfo>? = null
    private var adEntities: List<AdEntity>? = null
    private var doorLockBleHelper: DoorLockBleHelper? = null
    /**
     * Set after the first unlock failure resends a command, so that a second failure shows a toast
     * instead. disconnectBluetooth clears it for the next connection.
     */
    private var bleBusy = false
    /**
     * Signature taken from the server's start result. deviceStart writes it to the lock
     * upper-cased.
     */
    private var sign: String? = null
    private var pendingJob: Job? = null
    private var adCountdown = 0
    /**
     * True only after an unlock succeeds. postStartDevice clears it, so every new attempt must
     * succeed again before tryShowAd acts on a FAIL or SUCCESS status.
     */
    private var adRetryable = false
    /**
     * True for an NFC launch. It is passed to AdDoorLockActivity once and then cleared.
     */
    private var showAdOnStart = false
    /**
     * Runs on its own Main-dispatcher scope, not on lifecycleScope, so it is cancelled by hand in
     * startDevice, loadSplashAd and onDestroy.
     */
    private var adLoadTimeoutJob: Job? = null
    private var adDisplayTimeoutJob: Job? = null
    private val deviceViewModel: DeviceViewModel by viewModels()
    /**
     * Chosen in startDevice and read when sendStartDeviceRequest builds its parameters.
     */
    private var keyType = KeyType.BLE
    private val splashAdUtil = SplashAdUtil()
    private var adStatus = AdStatus.DEFAULT

    companion object {
        /**
         * checkStartIntent reads the flag back. True leads to the NFC path with a possible splash
         * ad.
         */
        fun start(activity: Activity, isNfc: Boolean?) {
            val intent = Intent(activity, DevicePlatformDoorLockDetailActivity::class.java)
            intent.putExtra("INTENT_DATA_KEY", isNfc)
            activity.startActivity(intent)
        }
    }

    /**
     * Every activity started from this screen opens with the empty animation in both directions.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.anim_activity_empty, R.anim.anim_activity_empty)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityDeviceDoorLockDetailBinding =
        ActivityDeviceDoorLockDetailBinding.inflate(inflater)

    /**
     * The base class launches the Bluetooth-enable request through this launcher, and the result
     * comes back to onBluetoothEnableResult.
     */
    override fun getBluetoothLauncher(): ActivityResultLauncher<Intent> = resultLauncher!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
    }

    /**
     * Order matters. The launcher and observers must exist before checkStartIntent, because that
     * call may start the device or a splash ad right away, and both need the views and the
     * start-result observer.
     */
    fun initActivity() {
        registerBluetoothLauncher()
        initDialogs()
        initData()
        checkStartIntent()
    }

    fun registerBluetoothLauncher() {
        // The null check makes repeated calls register only once.
        if (resultLauncher == null) {
            resultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result -> onBluetoothEnableResult(result) }
        }
    }

    override fun onDestroy() {
        // The timer jobs are not tied to the lifecycle. Without these cancels they would keep
        // touching the binding after destroy.
        splashAdUtil.destroyAd()
        adStatus = AdStatus.DEFAULT
        adRetryable = false
        showAdOnStart = false
        cancelPendingJob()
        cancelLoadTimeoutJob()
        cancelDisplayTimeoutJob()
        super.onDestroy()
    }

    private fun onBluetoothEnableResult(result: ActivityResult) {
        // Only RESULT_OK continues to the server request. Otherwise the loading overlay is hidden
        // and a toast is shown.
        if (result.resultCode == RESULT_OK) postStartDevice() else {
            ViewVisibilityUtils.gone(binding.flDoorLockLoading)
            ToastUtil.show("蓝牙开启失败")
        }
    }

    fun initDialogs() {
        binding.ivBack.setOnClickListener(this)
        binding.llCustomer.setOnClickListener(this)
        binding.clUser.setOnClickListener(this)
        binding.ivAd.setOnClickListener(this)
        binding.tvDislikeAd.setOnClickListener(this)
        binding.llmContactAdmin.setOnClickListener(this)
        // The contact text is underlined only when a phone number exists. onClick checks the same
        // phone before dialing.
        val phone = App.instance.deviceCache.deviceInfo?.ep?.contact?.phone
        if (!phone.isNullOrBlank()) binding.tvContactAdmin.paintFlags =
            binding.tvContactAdmin.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        observeAuthResult()
        subscribeEvent()
    }

    /**
     * Called by the base class once the connection can be written. The signature is written at
     * this point.
     */
    override fun onWriteReady() {
        deviceStart()
    }

    override fun onLocationReady() {
        // Location is granted at this point, but Bluetooth permission may still be missing, so its
        // dialog comes next.
        if (hasBluetoothPermissions()) postStartDevice() else showBluetoothRequestDialog()
    }

    override fun onBluetoothReady() {
        postStartDevice()
    }

    override fun onDataReceived(characteristic: BluetoothGattCharacteristic) {
        // Created lazily on the first notification and reused afterwards. Every notification is
        // parsed by handle.
        if (doorLockBleHelper == null) {
            doorLockBleHelper = DoorLockBleHelper(object : DoorLockBleCallback {
                override fun onSendData(data: String) {
                    // Forwards data from the lock to the server for the cached device id.
                    sendDeviceCommand(App.instance.deviceCache.deviceId, data)
                }

                // Example: on an NFC launch the splash ad closed before the unlock, so tryShowAd
                // did nothing then because adRetryable was false. Here it becomes true, so
                // tryShowAd now opens the ad screen.
                override fun onUnlockSuccess() {
                    disconnectDelayed()
                    adRetryable = true
                    tryShowAd()
                }

                override fun onUnlockFail(msg: String, error: Int) {
                    // The first failure resends an empty command; a repeated failure is reported
                    if (!bleBusy) {
                        sendDeviceCommand(App.instance.deviceCache.deviceId, "")
                        bleBusy = true
                    } else MainHandler.get().post {
                        ToastUtil.show("开锁失败（$error）"); disconnectDelayed()
                    }
                }

                override fun onCommandError(msg: String, error: Int) {
                    MainHandler.get().post {
                        ToastUtil.show("开锁失败（$error）"); disconnectDelayed()
                    }
                }

                // The lock asked to start over, so the signature is written again.
                override fun onRestart() {
                    deviceStart()
                }
            })
        }
        doorLockBleHelper?.handle(characteristic)
    }

    /**
     * Clears adRetryable before each new attempt. The request itself is posted to MainHandler.
     */
    fun postStartDevice() {
        adRetryable = false
        MainHandler.get().post { sendStartDeviceRequest() }
    }

    private fun sendStartDeviceRequest() {
        App.instance.deviceCache.isBluetooth = true
        // For NFC the JSON gets an extra "touch": 1, giving {"keyType":<value>,"touch":1}. BLE
        // sends only keyType.
        val params = if (keyType == KeyType.NFC) {
            Gson().toJson(mapOf("keyType" to keyType.value, "touch" to 1))
        } else {
            Gson().toJson(mapOf("keyType" to keyType.value))
        }
        LogUtil.d(TAG, params)
        ViewVisibilityUtils.visible(binding.flDoorLockLoading)
        // cnt is 1 for members and 2 for everyone else. The result arrives through startResult in
        // onDeviceStartResult.
        mDeviceVM.deviceStart(
            App.instance.deviceCache.deviceInfo?.id,
            args = params,
            rcp = true,
            cnt = if (SystemUtil.isMember()) 1 else 2,
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            DeviceR.id.mIvBack -> finish()
            DeviceR.id.mClUser -> startDevice(KeyType.BLE)
            DeviceR.id.mLlCustomer, DeviceR.id.mSimpleRepair -> LoginNavigator.toRepair(
                this@DevicePlatformDoorLockDetailActivity,
                App.instance.deviceCache.deviceId,
                App.instance.deviceCache.deviceInfo?.ep?.contact?.phone,
                App.instance.deviceCache.deviceInfo?.ep?.abbr,
                App.instance.deviceCache.deviceInfo?.addr,
            )

            // Only the first image ad is opened. Nothing happens for a null or empty list.
            DeviceR.id.mIvAd -> {
                val adList = App.instance.deviceCache.imageAd
                if (adList?.isNotEmpty() == true) onAdItemClick(adList.first())
            }

            DeviceR.id.mTvDislikeAd -> showAddressDialog()

            DeviceR.id.mLlmContactAdmin -> {
                val phone = App.instance.deviceCache.deviceInfo?.ep?.contact?.phone
                if (!phone.isNullOrBlank()) TextFormatter.callPhone(this, phone)
            }
        }
    }

    private fun startDevice(type: KeyType) {
        // Debounced with the key "startDevice". A second call within 1000 ms returns early,
        // including a load timeout that fires right after the render callback.
        if (ClickUtil.isFastClick("startDevice", 1000L)) {
            LogUtil.d(TAG, "start device - 重复")
            return
        }
        // Cancelled here so the 10 s load timer cannot call startDevice again later.
        cancelLoadTimeoutJob()
        val deviceShare = App.instance.deviceCache.deviceShare
        // Without a share that has a non-blank id, nothing happens at all.
        if (deviceShare != null && !deviceShare.id.isNullOrBlank()) {
            val ep = App.instance.deviceCache.deviceInfo?.ep
            // An attested enterprise returns silently. updateOpenLockButton has already disabled
            // the button for this case.
            if (ep?.setting?.epAttestation == 1) return
            // A missing share type counts as 2, the normal unlock path.
            val shareType = App.instance.deviceCache.deviceShare?.type ?: 2
            if (shareType == 1) {
                val tempPwd = App.instance.deviceCache.deviceInfo?.ext?.showTempPwd
                // A type-1 share with showTempPwd 1 fetches the password instead of unlocking. An
                // NFC start returns here without doing anything.
                if (tempPwd == 1) {
                    if (type != KeyType.NFC) sendGetDoorShowPwdRequest()
                    return
                }
            }
            keyType = type
            // Location is checked first, then Bluetooth. A missing permission opens a request
            // dialog, and its grant comes back through onLocationReady or onBluetoothReady.
            if (hasLocationPermissions()) {
                if (hasBluetoothPermissions()) postStartDevice() else showBluetoothRequestDialog()
            } else showLocationRequestDialog()
        }
    }

    fun initData() {
        // True when any wallet permission's key equals the ACCESS_CONTROL type as a string. A null
        // wallet or null permission list gives false.
        val hasAccessControl = App.instance.deviceCache.mWalletInfo?.perms?.any {
            it.key == DevicePermType.ACCESS_CONTROL.type.toString()
        } == true
        // All values come from the device cache. showLock and hasVipRight are true only when their
        // lists contain the codes compared.
        doorLockLayout = DoorLockLinearLayout(
            context = this@DevicePlatformDoorLockDetailActivity,
            deviceDesc = App.instance.deviceCache.deviceInfo?.ep?.name,
            deviceName = App.instance.deviceCache.deviceInfo?.name,
            deviceId = App.instance.deviceCache.deviceInfo?.ep?.contact?.phone,
            power = App.instance.deviceCache.deviceInfo?.gene?.power ?: 0,
            expireTime = App.instance.deviceCache.end,
            startTime = App.instance.deviceCache.deviceInfo?.ext?.startT,
            endTime = App.instance.deviceCache.deviceInfo?.ext?.endT,
            password = App.instance.deviceCache.pwdPrefix,
            deviceCode = App.instance.deviceCache.mWalletInfo?.ep?.id,
            vipState = if (hasAccessControl) 1 else 0,
            showLock = App.instance.deviceCache
                .deviceInfo?.bm?.sensors?.contains(6) == true,
            hasVipRight = App.instance.deviceCache
                .deviceInfo?.ep?.prds?.contains(10) == true,
        )
        // Old children are removed first, so a repeated call does not stack layouts.
        binding.llDoorLock.removeAllViews()
        binding.llDoorLock.addView(doorLockLayout)
        binding.llDoorLock.requestLayout()
        ViewVisibilityUtils.visible(binding.llDoorLock)
        // A failure while building the ads is only printed, so the gift dialog and the button
        // state are still set up.
        try {
            updateAdViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        updateDislikeAdVisibility()
        handleGift()
        updateOpenLockButton()
    }

    fun checkStartIntent() {
        val shouldStart =
            (
                App.instance.deviceCache
                    .deviceInfo?.ep?.setting?.epAttestation == 1
                )
        // An attested enterprise goes to real-name auth and skips both the splash ad and the NFC
        // unlock.
        if (shouldStart) {
            LoginNavigator.toRealNameAuth(this, AuthType.DOOR_LOCK.type)
            return
        }
        showAdOnStart = intent.getBooleanExtra("INTENT_DATA_KEY", false)
        if (showAdOnStart) {
            // With the NFC splash enabled, the unlock waits for the ad's render, failure or
            // timeout. Otherwise it starts at once.
            if (TTAdManager.isShowAd(TTAdConstants.NFC_SPLASH_AD)) {
                ViewVisibilityUtils.visible(binding.clSplashAd)
                loadSplashAd()
            } else {
                startDevice(KeyType.NFC)
            }
        }
    }

    fun loadSplashAd() {
        // Both timers start before loading, so a load that never calls back still unlocks after 10
        // s.
        startAdLoadTimeout()
        startAdDisplayTimeout()
        try {
            adStatus = AdStatus.LOADING
            // Any previous splash ad is destroyed before a new one loads into the same container.
            splashAdUtil.destroyAd()
            splashAdUtil.loadSplashAd(
                this,
                binding.flSplashAd,
                TTAdEnum.SPLASH_AD.id,
                callback = object : SplashAdUtil.SplashAdCallback {
                    // A load failure only sets FAIL. The unlock then starts when the 10 s load
                    // timer fires.
                    override fun onLoadFail(error: CSJAdError?) {
                        LogUtil.d(TAG, "onLoadFail")
                        adStatus = AdStatus.FAIL
                    }

                    override fun onAdShow(splashAd: CSJSplashAd?) {
                        LogUtil.d(TAG, "onAdShow")
                    }

                    override fun onLoadSuccess() {
                        LogUtil.d(TAG, "onLoadSuccess")
                    }

                    override fun onAdInfo(ad: String, error: String, networkType: String) {
                        LogUtil.d(TAG, "onAdInfo")
                    }

                    // The unlock starts while the ad is still on screen. startDevice cancels the
                    // load timer.
                    override fun onRenderSuccess(splashAd: CSJSplashAd?) {
                        LogUtil.d(TAG, "onRenderSuccess")
                        startDevice(KeyType.NFC)
                    }

                    override fun onRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                        LogUtil.d(TAG, "onRenderFail")
                        startDevice(KeyType.NFC)
                        adStatus = AdStatus.FAIL
                    }

                    // A click or a close hides the container, marks SUCCESS and calls tryShowAd.
                    // That call opens the ad screen only if an unlock has already succeeded.
                    override fun onAdClick(splashAd: CSJSplashAd?) {
                        LogUtil.d(TAG, "onAdClick")
                        ViewVisibilityUtils.gone(binding.clSplashAd)
                        adStatus = AdStatus.SUCCESS
                        tryShowAd()
                    }

                    override fun onAdClose(ad: CSJSplashAd?, error: Int) {
                        LogUtil.d(TAG, "onAdClose")
                        ViewVisibilityUtils.gone(binding.clSplashAd)
                        adStatus = AdStatus.SUCCESS
                        tryShowAd()
                    }
                },
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d(TAG, "loadSplashAd error: ${e.message}")
            ViewVisibilityUtils.gone(binding.clSplashAd)
            startDevice(KeyType.NFC)
            adStatus = AdStatus.FAIL
        }
    }

    private fun showMessageDialog(content: String?) {
        TextDialog(
            content ?: "",
            this@DevicePlatformDoorLockDetailActivity,
        ).show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Both the back button and the system back key end up here.
     */
    override fun finish() {
        disconnectOnExit()
        super.finish()
    }

    override fun onSignRetry() {}
    override fun onAccountSigned(data: AccountSignData?) {}
    override fun onPayComplete(payResult: String?, res: Boolean) {}
    override fun onSignResult(payResult: String?) {}
    override fun onPayStateError() {}
    override fun onPayError(payResult: String?, payType: Int) {}
    override fun onError(error: BluetoothError) {
        // A connection timeout gets its own toast, and every other error shows its message. Either
        // way the disconnect follows after 1 s.
        if (error == BluetoothError.CONNECTION_TIMEOUT) ToastUtil.show("连接门锁超时") else ToastUtil.show(
            error.message,
        )
        disconnectDelayed()
    }

    fun showAdDoorLock() {
        // Later ad screens from this activity are opened with false, because the flag is cleared
        // after the first.
        AdDoorLockActivity.start(this, showAdOnStart)
        showAdOnStart = false
    }

    fun subscribeEvent() {
        lifecycleScope.launch {
            val userId = App.instance.userInfo?.id.orEmpty()
            // After each successful ad-list fetch, the cached image dialog ads are merged with the
            // stored entities and written back. This runs in a nested launch so the collect is not
            // held up.
            adViewModel.getList(userId).collect { result ->
                if (result is HttpResult2.Success) {
                    adList = App.instance.deviceCache.imageDialogAd
                    lifecycleScope.launch {
                        adEntities = adViewModel.getListSync(userId)
                        val updated = AdUtil.mergeAdEntities(adList, adEntities)
                        adViewModel.updateSync(updated)
                    }
                }
            }
        }
        // Each subscription runs in lifecycleScope, so it ends with the activity.
        lifecycleScope.launch {
            EventBus.subscribe(
                lifecycleScope,
                AdRefreshEvent::class.java,
            ) { updateAdViews() }
        }
        lifecycleScope.launch {
            EventBus.subscribe(
                lifecycleScope,
                BluetoothDisconnectEvent::class.java,
            ) { disconnectDelayed() }
        }
        lifecycleScope.launch {
            EventBus.subscribe(
                lifecycleScope,
                AdSwitchEvent::class.java,
            ) { updateDislikeAdVisibility() }
        }
    }

    fun updateDislikeAdVisibility() {
        // adShow == 0 means the user has switched ads off
        val isShow =
            (
                TTAdManager.shouldRecommend() &&
                    App.instance.userInfo?.adShow != 0 &&
                    TTAdManager.isAdCloseEntryDisplay()
                )
        if (isShow) ViewVisibilityUtils.visible(binding.tvDislikeAd) else ViewVisibilityUtils.gone(
            binding.tvDislikeAd,
        )
    }

    fun observeAuthResult() {
        mDeviceVM.startResult.observe(this) { onDeviceStartResult(it) }
        // The ticket is used with the ad and url saved by the last onAdItemClick.
        mWalletVM.tokenLiveData.observe(this) { openAdWithTicket(it, clickedAd, adUrl) }
    }

    override fun onAuthResultHandled(isBle: Boolean, state: Boolean) {}

    /**
     * A success with data passes data.toString() to connectBleDevice as the signature. Null data
     * only hides the loading overlay.
     */
    private fun onDeviceStartResult(result: HttpResult<BaseReq<Any>>) {
        when (result) {
            is HttpResult.Success -> {
                if (result.value.data == null) {
                    ViewVisibilityUtils.gone(binding.flDoorLockLoading)
                    LogUtil.d(TAG, "device start: data is null")
                } else connectBleDevice(result.value.data.toString())
            }

            is HttpResult.Error -> {
                ViewVisibilityUtils.gone(binding.flDoorLockLoading)
                ToastUtil.show(result.message)
                when (result.code) {
                    -88 -> LoginNavigator.toRecharge(
                        this,
                        App.instance.deviceCache.deviceInfo?.ep?.id,
                    )

                    -87 -> {
                        // Example: dmode 4 for a non-member makes isFree true, so the check below
                        // fails and the recharge screen is not opened. The same dmode for a member
                        // still opens it.
                        val isFree =
                            App.instance.deviceCache.deviceInfo
                                ?.let { device ->
                                    device.ep?.let { ep ->
                                        ep.setting?.let {
                                            it.dmode == 4
                                        }
                                    }
                                } == true
                        val isPending =
                            App.instance.deviceCache.deviceInfo
                                ?.let { device ->
                                    device.ep?.let { ep ->
                                        ep.setting?.let {
                                            it.dmode == 5
                                        }
                                    }
                                } == true
                        // Modes 4 and 5 only lead to payment for members
                        if ((!isFree && !isPending) || SystemUtil.isMember()) {
                            // The pay time is recorded just before the recharge screen opens.
                            AppSettings.setPayTime(AppUtil.currentTime())
                            LoginNavigator.toRecharge(
                                this,
                                App.instance.deviceCache.deviceInfo?.ep?.id,
                            )
                        }
                    }
                }
                // Runs after every error code. An attested enterprise that is not followed is sent
                // to real-name auth.
                val isEpAttested =
                    App.instance.deviceCache.deviceInfo?.ep?.setting?.epAttestation == 1
                if (isEpAttested && !App.instance.deviceCache.isFollow) LoginNavigator.toRealNameAuth(
                    this,
                    AuthType.DOOR_LOCK.type,
                )
            }

            else -> {}
        }
    }

    /**
     * The device id is signed for the request. The returned text is shown in a dialog, with null
     * shown as empty.
     */
    fun sendGetDoorShowPwdRequest() {
        val did = App.instance.deviceCache.deviceInfo?.id
        val sign = SignUtil.sign(did)
        lifecycleScope.launch {
            deviceViewModel.getDoorShowPwd(did, sign)
                .collect { result ->
                    when (result) {
                        is HttpResult2.Success -> showMessageDialog(result.data?.data)
                        is HttpResult2.Error -> ToastUtil.show(result.message)
                        else -> {}
                    }
                }
        }
    }

    /**
     * Collects the images of every ad. With no images no dialog opens, and any exception is only
     * printed.
     */
    fun showAdDialog(adList: List<AdvertisementInfo>) {
        try {
            val imageUrl = ArrayList<String>()
            adList.forEach { imageUrl.addAll(it.imgs) }
            if (imageUrl.isEmpty()) return
            AdDialog(this@DevicePlatformDoorLockDetailActivity, this@DevicePlatformDoorLockDetailActivity)
                .apply {
                    setAds(adList)
                    setImages(imageUrl)
                    show()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The text banner turns every 3000 ms and loops only with two or more ads. A single ad stays
     * still. The image area shows only the first image ad's first image.
     */
    fun updateAdViews() {
        val userInfo = App.instance.deviceCache
        val adCount = userInfo.textAd?.size ?: 0
        if (adCount > 0) ViewVisibilityUtils.visible(binding.llAd) else ViewVisibilityUtils.gone(
            binding.llAd,
        )
        if (adCount > 1) {
            binding.convenientBanner.startTurning(3000L)
        }
        // setPages is called even with zero ads, using an empty list.
        binding.convenientBanner.setPages(AdNameHolderFactory(), userInfo.textAd.orEmpty())
            .setOnItemClickListener { position -> onBannerClick(position) }
        binding.convenientBanner.setCanLoop(adCount > 1)
        val images = userInfo.imageAd
        if (images.isNullOrEmpty()) {
            ViewVisibilityUtils.gone(binding.flAd)
        } else {
            val ad = images.first()
            if (ad.imgs.isNotEmpty()) {
                ViewVisibilityUtils.visible(binding.flAd)
                ImageUtils.getInstance().loadImageWithError(
                    this@DevicePlatformDoorLockDetailActivity,
                    binding.ivAd,
                    HashUtils.toImageUrl(ad.imgs[0]),
                    R.mipmap.img_placeholder_horizontal,
                )
            } else ViewVisibilityUtils.gone(binding.flAd)
        }
    }

    /**
     * Type 1 opens AdActivity by id. Type 2 uses url, or desc when url is blank. Local links wait
     * for a ticket through handleInternalLink, and others open through AdNavigator. Every other
     * type does nothing.
     */
    fun onAdItemClick(ad: AdvertisementInfo?) {
        clickedAd = ad
        if (ad?.type == 1) AdActivity.start(this, clickedAd?.id) else if (ad?.type ==
            2
        ) {
            adUrl = ad.let { it.url.ifBlank { it.desc } }
            if (adUrl.isNullOrBlank()) return
            if (AdNavigator.isLocal(adUrl.orEmpty())) handleInternalLink() else AdNavigator.open(
                this,
                clickedAd?.id,
                adUrl.orEmpty(),
                clickedAd?.name,
            )
        }
    }

    private fun onBannerClick(position: Int) {
        // The position indexes the same textAd list that was given to setPages.
        onAdItemClick(App.instance.deviceCache.textAd?.get(position))
    }

    /**
     * Picks one of four states: attested (disabled, asks for real-name auth), share type 1 (view
     * password, enabled only with showTempPwd 1 and sensor 6), no share id (disabled unlock), or
     * enabled unlock. The contact row shows only in the disabled states.
     */
    fun updateOpenLockButton() {
        val deviceInfo = App.instance.deviceCache.deviceInfo
        val isEpAttestation = (deviceInfo?.ep?.setting?.epAttestation ?: 0) == 1
        if (isEpAttestation) {
            binding.clUser.setBackgroundResource(R.drawable.shape_f3f3f3_radius_100)
            binding.tvUser.setTextColor(ResourceUtil.getColor(R.color.color_9E9E9E))
            binding.clUser.isEnabled = false
            ViewVisibilityUtils.visible(binding.llmContactAdmin)
            binding.tvUser.text = "请先实名认证"
            return
        }
        val shareType = App.instance.deviceCache.deviceShare?.type
        if (shareType == 1) {
            val hasPwd = deviceInfo?.bm?.sensors?.contains(6) == true
            val showTempPwd = deviceInfo?.ext?.showTempPwd == 1
            binding.tvUser.text = "查看开锁密码"
            if (showTempPwd && hasPwd) {
                binding.clUser.setBackgroundResource(R.drawable.gradient_ff5677fc_radius_20)
                binding.tvUser.setTextColor(ResourceUtil.getColor(R.color.white))
                binding.clUser.isEnabled = true
                ViewVisibilityUtils.gone(binding.llmContactAdmin)
            } else {
                binding.clUser.setBackgroundResource(R.drawable.shape_f3f3f3_radius_100)
                binding.tvUser.setTextColor(ResourceUtil.getColor(R.color.color_9E9E9E))
                binding.clUser.isEnabled = false
                ViewVisibilityUtils.visible(binding.llmContactAdmin)
            }
        } else if (App.instance.deviceCache.deviceShare?.id.isNullOrBlank()) {
            binding.clUser.setBackgroundResource(R.drawable.shape_f3f3f3_radius_100)
            binding.tvUser.setTextColor(ResourceUtil.getColor(R.color.color_9E9E9E))
            binding.clUser.isEnabled = false
            ViewVisibilityUtils.visible(binding.llmContactAdmin)
            binding.tvUser.text = "立即开锁"
        } else {
            ViewVisibilityUtils.gone(binding.llmContactAdmin)
            binding.clUser.setBackgroundResource(R.drawable.gradient_ff5677fc_radius_20)
            binding.tvUser.setTextColor(ResourceUtil.getColor(R.color.white))
            binding.clUser.isEnabled = true
            binding.tvUser.text = "立即开锁"
        }
    }

    fun cancelPendingJob() {
        pendingJob?.cancel()
        pendingJob = null
    }

    fun cancelLoadTimeoutJob() {
        adLoadTimeoutJob?.cancel()
        adLoadTimeoutJob = null
    }

    fun cancelDisplayTimeoutJob() {
        adDisplayTimeoutJob?.cancel()
        adDisplayTimeoutJob = null
    }

    /**
     * Example: with no splash tried, the status is DEFAULT and the ad screen opens at once. A
     * LOADING status never opens it.
     */
    fun tryShowAd() {
        when {
            adStatus == AdStatus.DEFAULT -> showAdDoorLock()
            adRetryable && adStatus in listOf(AdStatus.FAIL, AdStatus.SUCCESS) -> showAdDoorLock()
        }
    }

    /**
     * Opens the main screen only when no main activity exists, so that finishing here does not
     * leave the app without one.
     */
    fun disconnectOnExit() {
        if (!App.instance.hasMainActivity()) {
            LoginNavigator.toMain(this)
        }
    }

    private fun disconnectDelayed() {
        // A fixed 1000 ms delay lets a toast or the last write finish before disconnecting.
        MainHandler.get().postDelayed({ disconnectBluetooth() }, 1000)
    }

    /**
     * Resets the Bluetooth flag and bleBusy and hides the loading overlay, so the next attempt
     * starts clean.
     */
    private fun disconnectBluetooth() {
        App.instance.deviceCache.isBluetooth = false
        bleBusy = false
        ViewVisibilityUtils.gone(binding.flDoorLockLoading)
        bluetoothHelper?.disconnect()
    }

    override fun onAdClick(ad: AdvertisementInfo?) {
        onAdItemClick(ad)
    }

    /**
     * Checked sets each merged entity's count to its sum, and unchecked sets it to 0. The merge
     * uses adList from the last successful fetch.
     */
    override fun onAdNotShow(isChecked: Boolean) {
        lifecycleScope.launch {
            val userId = App.instance.userInfo?.id.orEmpty()
            adEntities = adViewModel.getListSync(userId)
            val updated = AdUtil.mergeAdEntities(adList, adEntities)
            updated.forEach { it.count = if (isChecked) it.sum else 0 }
            adViewModel.updateSync(updated)
        }
    }

    fun startAdLoadTimeout() {
        cancelLoadTimeoutJob()
        // Ten 1-second delays make 10 s. Unless startDevice cancels it first, it then hides the
        // splash, starts the NFC unlock and marks FAIL.
        adLoadTimeoutJob = CoroutineScope(Dispatchers.Main).launch {
            val duration = 10
            for (i in duration downTo 1) {
                delay(1000)
            }
            ViewVisibilityUtils.gone(binding.clSplashAd)
            startDevice(KeyType.NFC)
            adStatus = AdStatus.FAIL
        }
    }

    fun startAdDisplayTimeout() {
        cancelDisplayTimeoutJob()
        // Counts from 16 down to 1, updating the label each second. The label becomes visible from
        // 10s onward. After 16 s the splash container is hidden, even if the ad is still showing.
        adDisplayTimeoutJob = CoroutineScope(Dispatchers.Main).launch {
            val duration = 16
            for (i in duration downTo 1) {
                if (i <= 10) ViewVisibilityUtils.visible(binding.tvSkip)
                binding.tvSkip.text = "${i}s"
                delay(1000)
            }
            ViewVisibilityUtils.gone(binding.clSplashAd)
        }
    }

    fun handleGift() {
        val deviceInfo = App.instance.deviceCache.deviceInfo
        // A missing gift counts as 0.0, so no dialog opens.
        val gift = deviceInfo?.ep?.ruleCfg?.gift ?: 0.0
        if (gift > 0) showDeviceDialog(gift)
    }

    // Turns a bare hex MAC into colon-separated upper-case pairs
    fun formatMacAddress(input: String): String =
        input.uppercase().chunked(2).joinToString(":")

    /**
     * Shows loading and saves the signature for deviceStart before connecting.
     */
    fun connectBleDevice(sig: String) {
        ViewVisibilityUtils.visible(binding.flDoorLockLoading)
        sign = sig
        // Example: bmac "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". A missing bmac gives an empty
        // string.
        val mac = formatMacAddress(App.instance.deviceCache.deviceInfo?.ext?.bmac ?: "")
        // Connection timeout is 20 s, and an MTU of 200 is requested.
        // BluetoothHelper takes them as its timeout (ms) and chunk size: startBluetooth passes
        // timestamp and timeoutInSeconds on to those.
        startBluetooth(
            serviceId = "0783b03e-8535-b5a0-7140-a304d2495cb7",
            readId = "0783b03e-8535-b5a0-7140-a304d2495cb8",
            writeId = "0783b03e-8535-b5a0-7140-a304d2495cba",
            timestamp = 20000L,
            mac = mac,
            timeoutInSeconds = 200,
        )
    }

    private fun deviceStart() {
        lifecycleScope.launch {
            // Waits 300 ms before each write, retries included. A null signature writes an empty
            // array.
            delay(300)
            bluetoothHelper?.write(
                sign?.uppercase()?.toByteArray(
                    Charsets.UTF_8,
                ) ?: byteArrayOf(),
                object : BluetoothWriteCallback {
                    override fun onRetry() {
                        // A retry calls deviceStart again, which waits 300 ms anew.
                        deviceStart()
                    }
                },
            )
        }
    }

    override fun onDialogCancelled() {}

    /**
     * A link that asks for a ticket (AdNavigator.isLocal) is opened once the ticket has come
     * (openAdWithTicket).
     */
    private fun handleInternalLink() = toggleAutoDestroy()
}
