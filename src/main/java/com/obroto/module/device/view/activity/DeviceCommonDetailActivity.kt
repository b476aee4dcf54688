/*
 * Shows one device's detail page and drives starting, ending, paying for and following that
 * device, reading and writing the shared device cache from App.instance() throughout. onCreate
 * registers the Bluetooth-enable launcher, binds the included layouts, attaches view-model
 * observers and bus subscriptions, then initData fills each section from the cache. It may also
 * auto-start a water device opened by intent, optionally behind a splash ad. A use tap runs
 * useDevice, then checkStartDevice (chosen by device kind, sometimes through a confirm dialog),
 * then startDevice, then startDeviceWithParams. Results come back through the observers; for
 * Bluetooth devices the server's reply string is written to the device and the link is closed a
 * second later. The flags isPayStart, isPayNeedStart, isShowAd, isIntentStart and lastErrorCode
 * carry state from a request to the later callback that consumes it.
 */
package com.obroto.module.device.view.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.google.gson.Gson
import com.obroto.lib.common.R
import com.obroto.lib.common.ad.SplashAdUtil
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AdNavigator
import com.obroto.lib.common.util.AdUtil
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.BalanceUtil
import com.obroto.lib.common.util.BluetoothError
import com.obroto.lib.common.util.DeviceStatusUtil
import com.obroto.lib.common.util.MainThreadBus
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LimitUtil
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.MaskUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.util.WriteCallback
import com.obroto.lib.common.view.activity.AdActivity
import com.obroto.lib.coremodel.bus.AdDialogEvent
import com.obroto.lib.coremodel.bus.BalanceRefreshEvent
import com.obroto.lib.coremodel.bus.DeviceRefreshEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.SettleEvent
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.data.bean.DeviceDetailData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.UserInfo
import com.obroto.lib.coremodel.data.enums.DeviceMode
import com.obroto.lib.coremodel.data.enums.DeviceSensorsType
import com.obroto.lib.coremodel.data.enums.DeviceStatus
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.db.entity.AdEntity
import com.obroto.module.device.R as DeviceR
import com.obroto.module.device.databinding.ActivityDeviceCommonDetailBinding
import com.obroto.module.device.databinding.IncludeDeviceDetailInfoBinding
import com.obroto.module.device.databinding.IncludeDeviceDetailPaySmallBinding
import com.obroto.module.device.databinding.IncludeDeviceDetailPayTypeBinding
import com.obroto.module.device.databinding.IncludeDeviceDetailUseBinding
import com.obroto.module.device.view.adapter.DevicePayTypeAdapter
import com.obroto.module.device.view.base.BaseDeviceDetailActivity
import com.obroto.module.device.view.activity.DeviceReplyParser
import com.obroto.module.device.view.util.BluetoothCallbackImpl
import com.obroto.module.device.view.widget.ChargingLinearLayout
import com.obroto.module.device.view.widget.HairDrierLinearLayout
import com.obroto.module.device.view.widget.ModeAndGoodsLinearLayout
import control.DeviceControlListener
import dialog.AdDialog
import dialog.ConfirmDialog
import kotlinx.coroutines.launch
import listener.ConfirmListener
import helper.HashUtils
import com.obroto.lib.common.util.AdUtils
import com.obroto.lib.coremodel.bus.TimestampEvent
import com.obroto.lib.coremodel.http.base.HttpResult2

/**
 * Most device state is not held in fields here but in App.instance().getDeviceCache(), so the
 * values this page writes (payType, currentPart, user, count, isBluetooth) stay there after the
 * activity is gone.
 */
class DeviceCommonDetailActivity : BaseDeviceDetailActivity<ActivityDeviceCommonDetailBinding>(),
    View.OnClickListener, AdDialog.Listener, DeviceControlListener {

    companion object {
        /**
         * Both Boolean flags are read back in initData with getBooleanExtra and a default of
         * false, so passing null acts the same as false.
         */
        fun start(
            activity: AppCompatActivity,
            id: String?,
            position: Int?,
            isIntentStart: Boolean? = false,
            isFromNFCPathEnter: Boolean? = false
        ) {
            val intent = Intent(activity, DeviceCommonDetailActivity::class.java)
            intent.putExtra("ID_KEY", id)
            intent.putExtra("POSITION_KEY", position)
            intent.putExtra("INTENT_DATA_KEY", isIntentStart)
            intent.putExtra("isFromNFCPathEnter", isFromNFCPathEnter)
            activity.startActivity(intent)
        }
    }

    /**
     * Registered in initView; getBluetoothLauncher dereferences it with !!, so any call to that
     * method before initView has run throws.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var payTypeAdapter: DevicePayTypeAdapter? = null
    private var selectAd: AdvertisementInfo? = null
    private var adUrl: String? = null
    /**
     * Becomes true once onDeviceDetail has submitted the deferred washer parameters, which stops a
     * second submit on the next poll. A pay-order success, the mode-dialog confirm and onDestroy
     * reset it to false.
     */
    private var isPayNeedStart = false
    /**
     * Set by startDevice just before the start request. onDeviceDetail reads it to decide on the
     * deferred washer submit, and clears it after submitting; a pay-order success and onDestroy
     * also clear it.
     */
    private var isPayStart = false
    private var mModeDialog: ConfirmDialog? = null
    private var mChargeDialog: ConfirmDialog? = null
    private var chargingLinearLayout: ChargingLinearLayout? = null
    private var hairDrierLinearLayout: HairDrierLinearLayout? = null
    private var modeAndGoodsLinearLayout: ModeAndGoodsLinearLayout? = null
    private lateinit var mDeviceDetailInfoBinding: IncludeDeviceDetailInfoBinding
    private lateinit var mDeviceDetailPayTypeBinding: IncludeDeviceDetailPayTypeBinding
    private lateinit var mDeviceDetailPaySmallBinding: IncludeDeviceDetailPaySmallBinding
    private lateinit var mDeviceDetailUseBinding: IncludeDeviceDetailUseBinding
    private var lastErrorCode: Int? = null
    private var replyParser: DeviceReplyParser? = null
    /**
     * Only the first AdDialogEvent with a non-empty list opens a dialog; later events still
     * replace adList, which onAdNotShow merges.
     */
    private var isAdDialogShown = false
    private var adList: List<AdvertisementInfo>? = null
    private var adEntities: List<AdEntity>? = null
    /**
     * AdCollector sets this before doing any work, so only the first successful emission is
     * processed.
     */
    private var isShowingAd = false
    private var dialogAds: List<AdvertisementInfo>? = null
    /**
     * Copied from the intent in initData and consumed by startDevice, which clears it after using
     * it once for a water device.
     */
    private var isIntentStart = false
    /**
     * Passed to AdCommonActivity.start2 on the first startAdPage call, then cleared, so only that
     * first ad page gets true.
     */
    private var isShowAd = false
    private val splashAdUtil = SplashAdUtil()

    override fun getBluetoothLauncher(): ActivityResultLauncher<Intent> = resultLauncher!!

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityDeviceCommonDetailBinding =
        ActivityDeviceCommonDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first: it assigns the lateinit included bindings that initData writes
        // to, and reading them earlier throws UninitializedPropertyAccessException.
        initView()
        initData()
    }

    fun initView() {
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED; registering here from onCreate meets that.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onBluetoothResult(it)
        }
        mDeviceDetailInfoBinding = binding.deviceDetailInfo
        mDeviceDetailPayTypeBinding = binding.deviceDetailPayType
        mDeviceDetailPaySmallBinding = binding.deviceDetailPaySmall
        mDeviceDetailUseBinding = binding.deviceDetailUse
        binding.ivBack.setOnClickListener(this)
        mDeviceDetailUseBinding.customerLayout.setOnClickListener(this)
        mDeviceDetailUseBinding.followLayout.setOnClickListener(this)
        mDeviceDetailInfoBinding.mIvOpen.setOnClickListener(this)
        mDeviceDetailInfoBinding.mIvFeedback.setOnClickListener(this)
        mDeviceDetailUseBinding.userLayout.setOnClickListener(this)
        mDeviceDetailPaySmallBinding.mLlPay.setOnClickListener {
            onRechargeClick()
        }
        binding.ivAd.setOnClickListener(this)
        binding.tvDislikeAd.setOnClickListener(this)
        //红包抵扣设置
        val useScore = App.instance().getUserInfo()?.useScore
        // A null or zero useScore leaves the score-deduction switch off; any other value turns it
        // on.
        if (useScore != null && useScore != 0) {
            mDeviceDetailPayTypeBinding.useScoreSwitch.isChecked = true
        } else {
            mDeviceDetailPayTypeBinding.useScoreSwitch.isChecked = false
        }
        mDeviceDetailPayTypeBinding.useScoreSwitch.setOnCheckedChangeListener(this)
        val validScore = App.instance().getTaskData()?.accScoreRsp?.validScore
        // validScore is shown as text; for the amount it is parsed with toInt(), and a null value
        // counts as 0.
        mDeviceDetailPayTypeBinding.integralText.text = validScore ?: "0"
        val balance = BalanceUtil.convertScoreToCurrency(validScore?.toInt() ?: 0)
        mDeviceDetailPayTypeBinding.deductionAmountText.text = " ≈ ${balance}元代金券"

        // Only the clicked position is used; the adapter's other callback arguments are ignored.
        payTypeAdapter = DevicePayTypeAdapter(this) { _, _, position, _ ->
            onPayTypeClick(position)
        }
        mDeviceDetailPayTypeBinding.payTypeList.setHasMore(false)
        mDeviceDetailPayTypeBinding.payTypeList.adapter = payTypeAdapter
        initObserve()
        subscribeEvent()
    }

    fun initObserve() {
        observeDeviceDetail()
        observeStartDevice()
        observeStopDevice()
        observeOrder()
        observePayCode()
        observeFollow()
    }

    fun subscribeEvent() {
        lifecycleScope.launch {
            EventBus.subscribe(lifecycleScope, AdDialogEvent::class.java) { event ->
                adList = event.list
                val ads = adList
                // adList is replaced on every event even after the dialog has been shown, so
                // onAdNotShow always merges the latest list.
                if (!isAdDialogShown && !ads.isNullOrEmpty()) {
                    isAdDialogShown = true
                    showAdDialog(ads)
                }
            }
        }
        lifecycleScope.launch {
            val userId = App.instance().getUserInfo()?.id ?: ""
            // The ad entities stored for the current user id (an empty string when no user is
            // logged in) are collected by AdCollector for as long as lifecycleScope lives.
            adViewModel.getList(userId).collect(AdCollector(this@DeviceCommonDetailActivity, userId))
        }
        // Only a choice made while this page is open counts (pay later, in the recharge dialog): an
        // event the bus still replays from other screens is left alone.
        val stale = EventBus.flowFor(TimestampEvent::class.java, 0).replayCache.lastOrNull()
        // The check uses reference inequality, so only the exact instance in the replay cache is
        // skipped. A new TimestampEvent that is equal in content but posted afterwards still
        // triggers a new device check.
        EventBus.subscribe(lifecycleScope, TimestampEvent::class.java) { if (it !== stale) BusEventSubscriber(this)(it) }
        // "立即结算" on the ad page this page opened (startAdPage): the device is settled here.
        EventBus.subscribe(lifecycleScope, SettleEvent::class.java) { endDevice() }
    }

    /**
     * onPayComplete calls this again, so every section is rebuilt and isIntentStart and isShowAd
     * are reloaded from the launching intent each time.
     */
    fun initData() {
        val isIntentStart = intent.getBooleanExtra("INTENT_DATA_KEY", false)
        val isFromNFCPathEnter = intent.getBooleanExtra("isFromNFCPathEnter", false)
        this.isIntentStart = isIntentStart
        isShowAd = isIntentStart
        // When emode is 30, only the noData text is shown and the method returns before any other
        // section is set up, before polling starts and before any auto-start.
        if (App.instance().getDeviceCache().deviceInfo?.ep?.setting?.emode == 30) {
            binding.noData.text = "该设备版本仅支持刷卡模式"
            ViewVisibilityUtils.visible(binding.noData)
            return
        }
        initDeviceInfo()
        refreshFollow()
        initPaySmall()
        initDislikeAd()
        showGift()
        try {
            initAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initPayType()
        showDeviceStatus()
        initModeAndGoods()
        initChargingView()
        initHairDrierView()
        refreshFreeView()
        ViewVisibilityUtils.visible(binding.clRootView)
        checkShowAd()

        // Bluetooth devices are not polled from here; every other device type has its detail
        // refreshed by startRefreshJob.
        if (!SystemUtil.isBluetoothDevice(App.instance().getDeviceCache().deviceInfo)) {
            startRefreshJob(5)
        }

        //查看传递的参数是是否为待连接并且连接成功
        val dtype = App.instance().getDeviceCache().deviceInfo?.bm?.dtype
        val canStartByConnection =
            dtype == DeviceType.WATER_METER.type || //饮水机
                    dtype == DeviceType.WATER_SHOWER.type || //智能温控
                    dtype == DeviceType.WATER_PURIFIER.type //净水器

        val isUnconnected =
            App.instance().getDeviceCache().deviceInfo?.gene?.status == DeviceStatus.LOCKED.status

        // An auto-start needs all three conditions: a water-type device, a LOCKED status and a
        // start by intent. The throttle key startDevice is shared with the use button, so the two
        // paths limit each other.
        if (canStartByConnection && isUnconnected && this.isIntentStart) {
            if (LimitUtil.isQuick("startDevice", 1000L)) {
                LogUtil.d(TAG, "start device - 重复")
                return
            }
            // With the splash ad on, useDevice is not called here; it is deferred to the ad's
            // click or close callback, or to the catch block in loadSplashAd.
            if (TTAdManager.isShowAd(TTAdConstants.NFC_SPLASH_AD)) {
                showSplashAd(true)
            } else {
                useDevice()
            }
        } else if (isFromNFCPathEnter && TTAdManager.isShowAd(TTAdConstants.NFC_SPLASH_AD)) {
            showSplashAd(false)
        }
    }

    fun showSplashAd(isIntentStart: Boolean) {
        ViewVisibilityUtils.visible(binding.llSplashAd)
        loadSplashAd(isIntentStart)
    }

    fun loadSplashAd(isIntentStart: Boolean) {
        try {
            // Any ad left in the container from an earlier load is destroyed before a new one is
            // requested.
            splashAdUtil.destroyAd()
            splashAdUtil.loadSplashAd(
                activity = this@DeviceCommonDetailActivity,
                container = binding.llSplashAd,
                mediaId = TTAdEnum.SPLASH_AD.id,
                callback = object : SplashAdUtil.SplashAdCallback {
                    override fun onLoadSuccess() {
                        LogUtil.d(TAG, "onLoadSuccess")
                    }

                    override fun onLoadFail(error: CSJAdError?) {
                        LogUtil.d(TAG, "onLoadFail")
                        ViewVisibilityUtils.gone(binding.llSplashAd)
                    }

                    override fun onRenderSuccess(ad: CSJSplashAd?) {
                        LogUtil.d(TAG, "onRenderSuccess")
                    }

                    override fun onRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                        LogUtil.d(TAG, "onRenderFail")
                        ViewVisibilityUtils.gone(binding.llSplashAd)
                    }

                    override fun onAdShow(ad: CSJSplashAd?) {
                        LogUtil.d(TAG, "onAdShow")
                    }

                    override fun onAdClick(ad: CSJSplashAd?) {
                        LogUtil.d(TAG, "onAdClick")
                        // When isIntentStart is true, the device is started here as well as in
                        // onAdClose.
                        if (isIntentStart) useDevice()
                        ViewVisibilityUtils.gone(binding.llSplashAd)
                    }

                    override fun onAdClose(ad: CSJSplashAd?, closeType: Int) {
                        LogUtil.d(TAG, "onAdClose")
                        if (isIntentStart) useDevice()
                        ViewVisibilityUtils.gone(binding.llSplashAd)
                    }

                    override fun onAdInfo(message: String, errorCode: String, uuid: String) {
                        LogUtil.d(TAG, "onAdInfo")
                    }
                }
            )
        } catch (e: Exception) {
            // If loading throws synchronously, the container is hidden and an auto-start goes
            // ahead straight away through useDevice.
            e.printStackTrace()
            LogUtil.d(TAG, "loadSplashAd error: ${e.message}")
            ViewVisibilityUtils.gone(binding.llSplashAd)
            if (isIntentStart) useDevice()
        }
    }

    fun observeDeviceDetail() {
        mDeviceVM.deviceDetailResult.observe(this) { result ->
            onDeviceDetailResult(result)
        }
    }

    fun observeStartDevice() {
        mDeviceVM.startResult.observe(this) { result ->
            onStartDeviceResult(result)
        }
    }

    fun observeStopDevice() {
        mDeviceVM.deviceEndResult.observe(this) { result ->
            onStopDeviceResult(result)
        }
    }

    fun observeOrder() {
        mDeviceVM.settingResult.observe(this) { result ->
            onPayOrderResult(result)
        }
    }

    fun observePayCode() {
        mWalletVM.tokenLiveData.observe(this) { result ->
            onPayCodeResult(result)
        }
    }

    fun observeFollow() {
        mDeviceVM.statusResult.observe(this) { result ->
            onFollowResult(result)
        }
    }

    /**
     * Only Success updates the page; an Error is logged, and any other result state is ignored.
     */
    private fun onDeviceDetailResult(result: HttpResult<BaseReq<DeviceDetailData>>) {
        when (result) {
            is HttpResult.Success -> {
                onDeviceDetail(result)
            }

            is HttpResult.Error -> {
                LogUtil.d(TAG, result.message.toString())
            }

            else -> {
            }
        }
    }

    private fun onStopDeviceResult(result: HttpResult<BaseReq<Any>>) {
        when (result) {
            is HttpResult.Success -> {
                // For a Bluetooth session, the server's reply data is the command for the device;
                // it is uppercased and written as bytes. After the write, success or failure,
                // dismissDialogDelayed closes the link.
                if (App.instance().getDeviceCache().isBluetooth) {
                    val data = result.value.data
                    // Only a String payload is written; for any other type the write is skipped.
                    if (data is String) {
                        bluetoothHelper?.write(
                            data.uppercase().toByteArray(),
                            object : WriteCallback {
                                override fun onFail(message: String) {
                                    ToastUtil.show(message)
                                    dismissDialogDelayed()
                                }

                                override fun onSuccess() {
                                    dismissDialogDelayed()
                                    App.instance().getDeviceCache().bluetoothModeDeviceStatus = false
                                }
                            })
                    }
                } else if (SystemUtil.isWasher(App.instance().getDeviceCache().deviceInfo)) {
                    // For a washer, currentPart is cleared after an end, so checkStartDevice asks
                    // for a mode again before the next start.
                    App.instance().getDeviceCache().currentPart = null
                }
            }

            is HttpResult.Error -> {
                processDialog?.dismiss()
                ToastUtil.show(result.message)
            }

            else -> {
            }
        }
    }

    private fun onFollowResult(result: HttpResult<*>) {
        loadingDialog2?.dismiss()
        when (result) {
            is HttpResult.Success -> {
                // The local follow flag is flipped on any success, so the saved list and the icon
                // follow whatever state the tap requested. deviceInfo must be non-null here, or
                // the !! throws.
                App.instance().getDeviceCache().isFollow = !App.instance().getDeviceCache().isFollow
                if (App.instance().getDeviceCache().isFollow) {
                    App.instance().addFollowDevice(App.instance().getDeviceCache().deviceInfo!!) //添加收藏
                    ToastUtil.show("收藏成功")
                } else {
                    App.instance().removeFollowDevice(App.instance().getDeviceCache().deviceInfo!!)
                    ToastUtil.show("取消收藏")
                }
                refreshFollow()
            }

            is HttpResult.Error -> {
                ToastUtil.show(result.message)
            }

            else -> {
            }
        }
    }

    private fun onStartDeviceResult(result: HttpResult<BaseReq<Any>>) {
        when (result) {
            is HttpResult.Success -> {
                val cache = App.instance().getDeviceCache()
                // The starting user is recorded here. useDevice refuses to start when a different
                // user is recorded, and onDeviceDetail clears the record once a running device
                // turns LOCKED.
                cache.user = UserInfo(App.instance().getUserInfo()?.id ?: "")
                if (App.instance().getDeviceCache().isBluetooth) {
                    val data = result.value?.data
                    if (data is String) {
                        bluetoothHelper?.write(
                            data.uppercase().toByteArray(),
                            object : WriteCallback {
                                override fun onFail(message: String) {
                                    ToastUtil.show(message)
                                    dismissDialogDelayed()
                                }

                                override fun onSuccess() {
                                    dismissDialogDelayed()
                                    App.instance().getDeviceCache().bluetoothModeDeviceStatus = true
                                    showDeviceStatus()
                                }
                            })
                    }
                }
                if (!SystemUtil.isBluetoothDevice(App.instance().getDeviceCache().deviceInfo)) {
                    startRefreshJob()
                }
                val isWasher = SystemUtil.isWasher(App.instance().getDeviceCache().deviceInfo)
                val isRunModeDirect = SystemUtil.isRunModeDirect(App.instance().getDeviceCache().deviceInfo)
                val isSwitchOn = SystemUtil.isSwitchOn(311)
                // Every case except a washer that is not run-mode-direct while switch 311 is off
                // closes the progress dialog and opens the ad page now. That excluded washer case
                // keeps the dialog open until onDeviceDetail sees status 1 and submits its
                // parameters.
                if (!(isWasher && !isRunModeDirect && !isSwitchOn)) {
                    processDialog?.dismiss()
                    startAdPage()
                    hideSplashAdDelayed()
                }
            }

            is HttpResult.Error -> {
                // Kept for onDialogCancelled, which shows the recharge tip after code -87.
                lastErrorCode = result.code
                when (result.code) {
                    -88 -> {
                        LoginNavigator.toRecharge(this, App.instance().getDeviceCache().deviceInfo?.ep?.id)
                    }

                    -87 -> {
                        val dmode = App.instance().getDeviceCache().deviceInfo?.ep?.setting?.dmode
                        // Example: with dmode 3, the pay time is saved and recharge opens. With
                        // dmode 4 or 5, recharge opens only when SystemUtil.canRecharge() is true;
                        // otherwise the insufficient-balance dialog is shown.
                        if (dmode != 4 && dmode != 5) {
                            AppSettings.setPayTime(TimeUtil.now())
                            LoginNavigator.toRecharge(this, App.instance().getDeviceCache().deviceInfo?.ep?.id)
                        } else if (SystemUtil.canRecharge()) {
                            AppSettings.setPayTime(TimeUtil.now())
                            LoginNavigator.toRecharge(this, App.instance().getDeviceCache().deviceInfo?.ep?.id)
                        } else {
                            showInsufficientBalanceDialog()
                        }
                    }

                    -52 -> showPaymentFailedDialog()
                    -28 -> showPayDialog(result.message)
                    -20 -> showAccountBindDialog()
                    -18, -17 -> showInsufficientBalanceDialog()
                    else -> ToastUtil.show(result.message)
                }
                // Bluetooth sessions go through the delayed dismissal, which also resets
                // isBluetooth and disconnects; other devices just close the progress dialog.
                if (App.instance().getDeviceCache().isBluetooth) {
                    dismissDialogDelayed()
                } else {
                    processDialog?.dismiss()
                }
            }

            else -> {
            }
        }
    }

    private fun onPayCodeResult(result: HttpResult<BaseReq<String>>) {
        loadingDialog2?.dismiss()
        when (result) {
            is HttpResult.Success -> {
                // Uses selectAd and adUrl as onAdItemClick left them, with the returned token (an
                // empty string when the data is null) passed to the ad page.
                AdNavigator.open(
                    ctx = this,
                    id = selectAd?.id,
                    url = adUrl ?: "",
                    name = "一卡通账户",
                    token = result.value.data ?: ""
                )
            }

            is HttpResult.Error -> {
                ToastUtil.show(result.message)
            }

            else -> {
            }
        }
    }

    private fun onPayOrderResult(result: HttpResult<*>) {
        loadingDialog2?.dismiss()
        when (result) {
            is HttpResult.Success -> {
                // A confirmed order ends the deferred-start cycle, so both flags are reset before
                // the ad page opens.
                isPayNeedStart = false
                isPayStart = false

                startAdPage()
                hideSplashAdDelayed()
            }

            is HttpResult.Error -> {
                val code = result.code
                if (code == -18 || code == -17) {
                    showInsufficientBalanceDialog()
                } else {
                    ToastUtil.show(result.message)
                }
            }

            else -> {
            }
        }
    }

    private fun onTextAdClick(position: Int) {
        // position indexes textAd, the same list initAd gives to the carousel.
        val data = App.instance().getDeviceCache().textAd
        onAdItemClick(data?.get(position))
    }

    override fun onDataReceived(characteristic: BluetoothGattCharacteristic) {
        if (null == replyParser) {
            // The parser is built on the first notification and the same instance is reused for
            // every later characteristic.
            replyParser = DeviceReplyParser(object : BluetoothCallbackImpl() {

                override fun onData(data: String) {
                    // Parsed data is forwarded to the server on the calling thread. The other
                    // three callbacks post to the main handler before touching the cache, toasts
                    // or dialogs.
                    sendDeviceCommand(App.instance().getDeviceCache().deviceId, data)
                }

                override fun onError(message: String) {
                    MainThreadBus.mainHandler().post {
                        ToastUtil.show(message)
                        dismissDialogDelayed()
                    }
                }

                override fun onConnected() {
                    MainThreadBus.mainHandler().post {
                        App.instance().getDeviceCache().isBluetooth = true
                        // A connection reported by the parser starts the device, and a ready
                        // report ends it. Both pass rcp = true and first mark the session as
                        // Bluetooth.
                        checkStartDevice(true)
                    }
                }

                override fun onReady() {
                    MainThreadBus.mainHandler().post {
                        App.instance().getDeviceCache().isBluetooth = true
                        endDevice(true)
                    }
                }
            })
        }
        replyParser?.parse(characteristic)
    }

    private fun onBluetoothResult(result: ActivityResult) {
        // A successful enable request moves straight on to connecting; a refusal closes the
        // progress dialog and shows a toast.
        if (result.resultCode == Activity.RESULT_OK) {
            connectBluetooth()
        } else {
            processDialog?.dismiss()
            ToastUtil.show("蓝牙开启失败")
        }
    }

    override fun onDeviceDetail(it: HttpResult.Success<BaseReq<DeviceDetailData>>) {
        val device = it.value.data?.device
        App.instance().updateDeviceInfo(device)
        // The cached status and the gene time, expS and expE fields are overwritten from the
        // response, with 0 used wherever the response has no value.
        App.instance().getDeviceCache().deviceInfo?.status = device?.status ?: 0
        val gene = device?.gene
        App.instance().getDeviceCache().deviceInfo?.gene?.apply {
            time = gene?.time ?: 0L
            expS = gene?.expS ?: 0L
            expE = gene?.expE ?: 0L
        }

        //重置子设备是否选择
        if (SystemUtil.isChargingPile(App.instance().getDeviceCache().deviceInfo)) {
            val subs = it.value.data?.device?.subs
            subs?.forEachIndexed { index, sub ->
                val currentSubIndex = App.instance().getDeviceCache().currentSubIndex
                // Only the sub at currentSubIndex is marked selected; the other subs keep the
                // isSelect value they arrived with.
                if (currentSubIndex != null && index == currentSubIndex) {
                    sub.isSelect = true
                }
            }
            chargingLinearLayout?.updateSubs(subs)
        }

        if (SystemUtil.isHairDrier(App.instance().getDeviceCache().deviceInfo)) {
            val subs = it.value.data?.device?.subs
            subs?.forEachIndexed { index, sub ->
                val currentSubIndex = App.instance().getDeviceCache().currentSubIndex
                if (currentSubIndex != null && index == currentSubIndex) {
                    sub.isSelect = true
                }
            }
            hairDrierLinearLayout?.updatePassages(subs)
        }

        val cache = App.instance().getDeviceCache()
        // Status handling runs when the status has changed, or once cache.count has reached 5 even
        // with no change; endDevice resets count to 0.
        if (SystemUtil.isStatusChanged(device, cache.deviceInfo) || cache.count >= 5) {
            val count = cache.count
            val newStatus = device?.gene?.status
            val oldStatus = cache.deviceInfo?.gene?.status
            LogUtil.d(TAG, "count:$count oldStatus:$oldStatus newStatus:$newStatus ")
            val isLocked = device?.gene?.status == DeviceStatus.LOCKED.status
            //本地使用时是否为运行中
            val isRunning = cache.deviceInfo?.gene?.status == DeviceStatus.ON.status ||
                    cache.deviceInfo?.gene?.status == DeviceStatus.WORK.status
            var args = ""

            //如果上次是使用状态，这次未连接，那么就结束
            if (isLocked && isRunning) {
                stopRefreshJob()
                cache.user = null
            }
            cache.deviceInfo?.gene?.status = device?.gene?.status ?: 0
            showDeviceStatus()
            processDialog?.dismiss()

            val data = App.instance().getDeviceCache()
            // The deferred washer start submits at most once: it needs status 1, isPayStart set by
            // startDevice, and isPayNeedStart still false.
            if (SystemUtil.isModeDevice(data.deviceInfo) && !isPayNeedStart) {
                val isOn = device?.gene?.status == 1
                if (isOn && isPayStart
                    && SystemUtil.isWasher(data.deviceInfo)
                    && !SystemUtil.isRunModeDirect(data.deviceInfo)
                    && !SystemUtil.isSwitchOn(311)
                ) {
                    isPayNeedStart = true
                    isPayStart = false
                    // In dehydrate mode args stays an empty string. Otherwise it comes from
                    // getRunArgs, with mode -1 when no part is selected.
                    if (data.currentPart?.mode != DeviceMode.T10_DEHYDRATE.mode) {
                        args = SystemUtil.getRunArgs(
                            data.currentPart?.mode ?: -1,
                            data.deviceInfo?.gs?.items
                        )
                    }
                    LogUtil.d(TAG, "args:$args")
                    LogUtil.d(TAG, "runMode:" + data.currentPart?.mode.toString())
                    submitDeviceParams(data.deviceId, data.currentPart?.mode, args)
                }
            }
        }
        // A refresh event is posted after every successful detail result, whether or not the
        // status branch above ran.
        EventBus.post(lifecycleScope, DeviceRefreshEvent(System.currentTimeMillis()))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun finish() {
        // The main page is opened, if none exists, before the activity actually finishes.
        backToMain()
        super.finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            DeviceR.id.mIvBack -> {
                finish()
            }

            DeviceR.id.mIvOpen -> {
                // The expanded state is stored in the device cache, so it is kept when this page
                // is opened again for the same cache.
                App.instance().getDeviceCache().isInfoExpanded = !App.instance().getDeviceCache().isInfoExpanded
                if (App.instance().getDeviceCache().isInfoExpanded) {
                    ViewVisibilityUtils.visible(mDeviceDetailInfoBinding.mLlDeviceInfo)
                } else {
                    ViewVisibilityUtils.gone(mDeviceDetailInfoBinding.mLlDeviceInfo)
                }
            }

            DeviceR.id.mIvFeedback -> {
                LoginNavigator.toFeedback(
                    this,
                    App.instance().getDeviceCache().deviceId,
                    App.instance().getDeviceCache().deviceInfo?.ep?.abbr,
                    App.instance().getDeviceCache().deviceInfo?.ep?.contact?.phone,
                    App.instance().getDeviceCache().deviceInfo?.addr
                )
            }

            DeviceR.id.mLlFollow -> {
                followDevice()
            }

            DeviceR.id.mClUser -> {
                // The startDevice throttle key is also used by the auto-start in initData.
                if (LimitUtil.isQuick("startDevice", 1000L)) {
                    LogUtil.d(TAG, "start device - 重复")
                    return
                }
                useDevice()
            }

            DeviceR.id.mLlCustomer -> {
                LoginNavigator.toCustomerService(
                    this,
                    App.instance().getDeviceCache().deviceId,
                    App.instance().getDeviceCache().deviceInfo?.ep?.contact?.phone,
                    App.instance().getDeviceCache().deviceInfo?.ep?.abbr,
                    App.instance().getDeviceCache().deviceInfo?.addr
                )
            }

            DeviceR.id.mIvAd -> {
                // Only the first image ad can be clicked, matching initAd, which shows only the
                // first one.
                val data = App.instance().getDeviceCache().imageAd
                if (!data.isNullOrEmpty()) {
                    onAdItemClick(data.first())
                }
            }

            DeviceR.id.mTvDislikeAd -> {
                showAddressDialog()
            }
        }
    }

    override fun onBluetoothReady() {
        // If Bluetooth is already on, it connects now; otherwise it asks the system to enable
        // Bluetooth and continues in onBluetoothResult.
        if (isBluetoothEnabled()) connectBluetooth()
        else openBluetooth()
    }

    override fun onLocationReady() {}

    private fun isBluetoothEnabled() =
        (getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true

    /** Asks for what connecting still lacks: the Bluetooth permissions first, then switching Bluetooth on. */
    private fun requestBluetooth() {
        if (!hasBluetoothPermissions()) showBluetoothRequestDialog() else openBluetooth()
    }

    private fun openBluetooth() {
        resultLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    /**
     * On connect, the server is sent an empty record for the device.
     */
    override fun onConnected() {
        sendDeviceCommand(App.instance().getDeviceCache().deviceId, "")
    }

    override fun onError(error: BluetoothError) {
        ToastUtil.show(error.message)
        dismissDialogDelayed()
    }

    //后台使用时等待回调完成
    fun dismissDialogDelayed() {
        // Every Bluetooth write and error path ends here: one second later the session flag is
        // cleared, the progress dialog is closed and the link is disconnected.
        MainThreadBus.mainHandler().postDelayed({
            App.instance().getDeviceCache().isBluetooth = false
            processDialog?.dismiss()
            bluetoothHelper?.disconnect()
        }, 1000L)
    }

    fun hideSplashAdDelayed() {
        // Runs 1.5 s after the ad page is started, so the splash container stays up until then.
        MainThreadBus.mainHandler().postDelayed({
            ViewVisibilityUtils.gone(binding.llSplashAd)
        }, 1500L)
    }

    override fun initChargingView() {
        val data = App.instance().getDeviceCache()
        // The layout is rebuilt from the cache on each call, using only the first rate and
        // position -1 when no sub is selected.
        if (SystemUtil.isChargingPile(data.deviceInfo)) {
            //充电桩模块
            chargingLinearLayout = ChargingLinearLayout(
                this,
                mode = data.deviceInfo?.bm?.sensors,
                subs = data.deviceInfo?.subs,
                parts = data.deviceInfo?.bm?.parts,
                evRate = data.dr?.rates?.firstOrNull(),
                position = data.currentSubIndex ?: -1
            )
            binding.llChargingMode.removeAllViews()
            binding.llChargingMode.addView(chargingLinearLayout)
            binding.llChargingMode.requestLayout()
            ViewVisibilityUtils.visible(binding.llChargingMode)
        } else {
            ViewVisibilityUtils.gone(binding.llChargingMode)
        }
    }

    override fun initHairDrierView() {
        val data = App.instance().getDeviceCache()
        if (SystemUtil.isHairDrier(data.deviceInfo)) {
            //吹风机模块
            hairDrierLinearLayout = HairDrierLinearLayout(
                this,
                mode = data.deviceInfo?.bm?.sensors,
                subs = data.deviceInfo?.subs,
                parts = data.deviceInfo?.bm?.parts
            )
            binding.llHairDrier.removeAllViews()
            binding.llHairDrier.addView(hairDrierLinearLayout)
            binding.llHairDrier.requestLayout()
            ViewVisibilityUtils.visible(binding.llHairDrier)
        } else {
            ViewVisibilityUtils.gone(binding.llHairDrier)
        }
    }

    fun initModeAndGoodsView() {
        val data = App.instance().getDeviceCache()

        // The view is rebuilt on each call and replaces anything already in llModeAndGoods.
        modeAndGoodsLinearLayout = ModeAndGoodsLinearLayout(
            this,
            parts = data.deviceInfo?.bm?.parts,
            mGoodsList = data.deviceInfo?.gs?.items
        )

        binding.llModeAndGoods.removeAllViews()
        binding.llModeAndGoods.addView(modeAndGoodsLinearLayout)
        binding.llModeAndGoods.requestLayout()
        ViewVisibilityUtils.visible(binding.llModeAndGoods)
    }

    override fun refreshFreeView() {
        if (SystemUtil.isFree(App.instance().getDeviceCache().deviceInfo)) {
            ViewVisibilityUtils.visible(mDeviceDetailUseBinding.freeText)
        } else {
            ViewVisibilityUtils.gone(mDeviceDetailUseBinding.freeText)
        }
    }

    override fun initPayType() {
        val items = AppSettings.filterPayItems(App.instance().getDeviceCache().payItems)
        // All items are deselected first, so only one ends up selected. Example: with WALLET, A,
        // B, item A is selected and payType becomes A's type. With only WALLET, nothing is
        // selected and payType is -1.
        items.forEach { it.isSelected = false }

        // 默认选中第一个非钱包的支付方式
        items.firstOrNull { it.type != PaymentType.WALLET.value }.also {
            it?.isSelected = true
            App.instance().getDeviceCache().payType = it?.type ?: -1
        }
        items.firstOrNull { it.type == PaymentType.WALLET.value }?.apply {
            val balance = App.instance().getDeviceCache().mWalletInfo
            amount = BalanceUtil.formatMoney(balance?.total, 2)
        }

        payTypeAdapter?.setDataList(
            items,
            mDeviceDetailPayTypeBinding.noDataText,
            mDeviceDetailPayTypeBinding.payTypeList
        )

        // The score section is shown whenever the cached showAd value is non-zero.
        if (App.instance().getDeviceCache().showAd != 0) {
            ViewVisibilityUtils.visible(mDeviceDetailPayTypeBinding.scoreLayout)
        } else {
            ViewVisibilityUtils.gone(mDeviceDetailPayTypeBinding.scoreLayout)
        }
        ViewVisibilityUtils.visible(mDeviceDetailPayTypeBinding.containerLayout)
    }

    override fun showGift() {
        val gift = App.instance().getDeviceCache().deviceInfo?.ep?.ruleCfg?.gift ?: 0.0
        if (gift > 0.0) {
            showDeviceDialog(gift)
        }
    }

    fun showDeviceStatus() {
        // The status is recomputed before the text, the button label and the button colour are
        // read from the cache.
        DeviceStatusUtil.update()
        mDeviceDetailInfoBinding.mTvStatus.text =
            SystemUtil.getStatusText(App.instance().getDeviceCache().deviceInfo)
        mDeviceDetailUseBinding.userText.text =
            App.instance().getDeviceCache().deviceUseBtnState.name?.description
        mDeviceDetailUseBinding.userLayout.setBackgroundResource(
            App.instance().getDeviceCache().deviceUseBtnState.color
        )
    }

    override fun initModeAndGoods() {
        // Mode and goods are built only for devices that are neither time-controlled nor charging
        // piles.
        if (!SystemUtil.isTimeControlDevice(App.instance().getDeviceCache().deviceInfo) &&
            !SystemUtil.isChargingPile(App.instance().getDeviceCache().deviceInfo)
        ) initModeAndGoodsView()
    }

    override fun initPaySmall() {
        if (TTAdManager.isShowAd(
                TTAdConstants.PLATFORM_POINTS_SYSTEM,
                App.instance().getDeviceCache().showAd
            )
        ) ViewVisibilityUtils.visible(mDeviceDetailPaySmallBinding.mLlPay)
        else ViewVisibilityUtils.gone(mDeviceDetailPaySmallBinding.mLlPay)
    }

    override fun initDislikeAd() {
        if (
            TTAdManager.shouldRecommend() && TTAdManager.isAdCloseEntryDisplay()
            && App.instance().getUserInfo()?.adShow != 0
        ) ViewVisibilityUtils.visible(binding.tvDislikeAd)
        else ViewVisibilityUtils.gone(binding.tvDislikeAd)
    }

    fun connectBluetooth() {
        // Starts the Bluetooth connection for the device using fixed service, read and write
        // characteristic ids. A timestamp value of 20000 and the progress message are passed with
        // them.
        startBluetooth(
            serviceId = "0783b03e-8535-b5a0-7140-a304d2495cb7",
            readId = "0783b03e-8535-b5a0-7140-a304d2495cb8",
            writeId = "0783b03e-8535-b5a0-7140-a304d2495cba",
            timestamp = 20000L,
            processMessage = "设备连接中"
        )
    }

    override fun onPayTypeClick(position: Int) {
        val currentItem = payTypeAdapter?.getItems()?.get(position)

        // Tapping the wallet opens the wallet page and leaves the current selection and payType
        // unchanged.
        if (currentItem?.type == PaymentType.WALLET.value) {
            LoginNavigator.toWallet(this, App.instance().getDeviceCache().deviceInfo?.ep?.id)
            return
        }

        payTypeAdapter?.getItems()?.forEachIndexed { index, item ->
            item.isSelected = index == position
        }
        payTypeAdapter?.notifyDataSetChanged()

        App.instance().getDeviceCache().payType = currentItem?.type ?: -1
    }

    override fun checkShowAd() {
        // Running is decided by comparing the status text with two fixed strings, so it depends on
        // the exact text getStatusText returns.
        val isRunning =
            SystemUtil.getStatusText(App.instance().getDeviceCache().deviceInfo) == "运行中" ||
                    SystemUtil.getStatusText(App.instance().getDeviceCache().deviceInfo) == "启动中"
        val deviceInfo = App.instance().getDeviceCache().deviceInfo
        val isBtype2 = deviceInfo != null && deviceInfo.btype == 2
        // Devices with btype 2 never open the ad page from here, even while running.
        if (isRunning && !isBtype2) {
            startAdPage()
            hideSplashAdDelayed()
        }
    }

    fun startAdPage() {
        // isShowAd is cleared right after, so only the first ad page opened after an intent start
        // gets true.
        AdCommonActivity.start2(this, isShowAd)
        isShowAd = false
    }

    override fun onAccountSigned(data: AccountSignData?) {
        if (TTAdManager.isShowAd(
                TTAdConstants.PLATFORM_POINTS_SYSTEM,
                App.instance().getDeviceCache().showAd
            )
        ) {
            openAliSmallPay(data?.code)
        }
    }

    override fun endDevice(rcp: Boolean?) {
        // Calls within 3000 ms of the previous one are dropped with a toast. The poll count is
        // reset before settling, so onDeviceDetail waits for a status change again.
        if (LimitUtil.isQuick("endDevice", 3000L)) {
            LogUtil.d(TAG, "start device - 重复")
            ToastUtil.show("正在结束使用，请勿重复点击!")
            return
        }
        App.instance().getDeviceCache().count = 0
        settleDevice(rcp)
    }

    override fun checkStartDevice(rcp: Boolean?) {
        val data = App.instance().getDeviceCache()
        // The branches run in this order: time-control, charging pile, mode device, then a plain
        // start. A device that matches an earlier branch never reaches a later one.
        if (SystemUtil.isTimeControlDevice(data.deviceInfo)) {
            if (SystemUtil.isSwitchOn(311)) {
                val size = App.instance().getDeviceCache().deviceInfo?.subs?.size ?: 0
                if (size > 0) {
                    // A channel is required only when switch 311 is on and the device has subs;
                    // both null and -1 count as no channel chosen.
                    if (data.currentSubIndex == null) {
                        ToastUtil.show("请选择通道")
                        return
                    }
                    if (data.currentSubIndex == -1) {
                        ToastUtil.show("请选择通道")
                        return
                    }
                }
            }
            val hasTimeCtl = data.deviceInfo?.bm?.sensors
                ?.contains(DeviceSensorsType.TIME_CTL_MACHINE.type) == true
            if (hasTimeCtl && App.instance().getDeviceCache().currentPart == null) {
                ToastUtil.show("请先选择模式")
                return
            }
            startDevice(rcp)
            return
        }
        if (SystemUtil.isChargingPile(data.deviceInfo)) {
            val size = App.instance().getDeviceCache().deviceInfo?.subs?.size ?: 0
            if (size > 0) {
                if (data.currentSubIndex == null) {
                    ToastUtil.show("请选择通道")
                    return
                }
                if (data.currentSubIndex == -1) {
                    ToastUtil.show("请选择通道")
                    return
                }
            }
            val hasTimeCtl = data.deviceInfo?.bm?.sensors
                ?.contains(DeviceSensorsType.TIME_CTL_MACHINE.type) == true
            // A charging pile with the time-control sensor needs a mode and starts directly.
            // Without that sensor, it asks for confirmation through showChargeDialog.
            if (hasTimeCtl) {
                if (App.instance().getDeviceCache().currentPart == null) {
                    ToastUtil.show("请先选择模式")
                    return
                }
                startDevice(rcp)
            } else {
                showChargeDialog()
            }
            return
        }
        if (SystemUtil.isModeDevice(data.deviceInfo)) {
            if (App.instance().getDeviceCache().currentPart == null) {
                ToastUtil.show("请先选择模式")
                return
            }
            // Run-mode-direct devices confirm through a fresh dialog naming the chosen part; other
            // mode devices reuse mModeDialog. Both dialogs then call startDevice with the default
            // rcp.
            if (SystemUtil.isRunModeDirect(data.deviceInfo)) {
                showRunModeDialog()
                return
            }
            showModeDialog()
            return
        }
        startDevice(rcp)
    }

    override fun startDevice(rcp: Boolean?) {
        val data = App.instance().getDeviceCache()
        // Later assignments override earlier ones. Example: a charging pile always gets
        // defaultArgs, and a water device started by intent gets {"touch":1} whatever was set
        // before.
        var args = if (data.currentPart != null) {
            SystemUtil.getRunArgs(data.currentPart?.mode ?: -1, data.deviceInfo?.gs?.items)
        } else {
            ""
        }
        // For a washer that is not run-mode-direct with no part selected, args becomes
        // getRunArgs(-1, items) instead of an empty string. With a part selected, the value is the
        // same as computed above.
        if (SystemUtil.isWasher(data.deviceInfo) && !SystemUtil.isRunModeDirect(data.deviceInfo)) {
            if (data.currentPart?.mode != DeviceMode.T10_DEHYDRATE.mode) {
                args = SystemUtil.getRunArgs(data.currentPart?.mode ?: -1, data.deviceInfo?.gs?.items)
            }
        }
        if (SystemUtil.isChargingPile(data.deviceInfo) || SystemUtil.isHairDrier(data.deviceInfo)) {
            args = SystemUtil.defaultArgs
        }
        val dtype = App.instance().getDeviceCache()?.deviceInfo?.bm?.dtype
        val isWaterDevice = dtype == DeviceType.WATER_METER.type ||
                dtype == DeviceType.WATER_SHOWER.type ||
                dtype == DeviceType.WATER_PURIFIER.type
        if (isWaterDevice && isIntentStart) {
            args = Gson().toJson(mapOf("touch" to 1))
            // Clearing the flag means only the first start after an intent start sends the touch
            // argument.
            isIntentStart = false
        }
        // This must be set before the request so that onDeviceDetail can recognise a start this
        // page asked for.
        isPayStart = true
        startDeviceWithParams(
            App.instance().getDeviceCache().deviceInfo?.id,
            true,
            App.instance().getDeviceCache().payType,
            args,
            rcp
        )
    }

    override fun onDialogCancelled() {
        // Only a cancelled dialog after start error -87 leads on to the insufficient-balance
        // dialog.
        if (lastErrorCode == -87) {
            showInsufficientBalanceDialog()
        }
    }

    fun backToMain() {
        if (!App.instance().hasMainPage()) LoginNavigator.toMain(this)
    }

    override fun showChargeDialog() {
        // The dialog is built once and reused; it is not shown again while it is already showing.
        if (mChargeDialog == null) {
            mChargeDialog = ConfirmDialog(this)
            mChargeDialog?.setMessage("确认开始充电？")
            mChargeDialog?.setListener(object : ConfirmListener {
                override fun onConfirm() {
                    startDevice()
                }

                override fun onCancel() {}
            })
        }
        val dialog = mChargeDialog
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }

    override fun showModeDialog() {
        if (mModeDialog == null) {
            mModeDialog = ConfirmDialog(this)
            mModeDialog?.setMessage(
                SystemUtil.getModeTip(App.instance().getDeviceCache().deviceInfo?.bm?.dtype ?: 0)
            )
            mModeDialog?.setListener(object : ConfirmListener {
                override fun onConfirm() {
                    // Clearing the flag allows onDeviceDetail to make one more deferred submit
                    // after this start.
                    isPayNeedStart = false
                    startDevice()
                }

                override fun onCancel() {}
            })
        }
        val dialog = mModeDialog
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }

    override fun showRunModeDialog() {
        // A new dialog is built on each call, with the selected part's name (empty when none is
        // selected) in its message.
        val dialog = ConfirmDialog(this)
        val name = App.instance().getDeviceCache().currentPart?.name ?: ""
        dialog.setMessage(
            SystemUtil.getRunModeTip(App.instance().getDeviceCache().deviceInfo?.bm?.dtype ?: 0, name)
        )
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                startDevice()
            }

            override fun onCancel() {}
        })
        dialog.show()
    }

    override fun initDeviceInfo() {
        // The device name is ellipsized to 15 characters.
        mDeviceDetailInfoBinding.mTvName.text = MaskUtils.ellipsize(
            App.instance().getDeviceCache().deviceInfo?.name,
            15
        )
        mDeviceDetailInfoBinding.mTvStatus.text =
            SystemUtil.getStatusText(App.instance().getDeviceCache().deviceInfo)
        mDeviceDetailInfoBinding.mTvCode.text = "编号：${App.instance().getDeviceCache().deviceInfo?.id}"
        mDeviceDetailInfoBinding.mTvBusiness.text =
            "商家：${App.instance().getDeviceCache().deviceInfo?.ep?.name}"
    }

    override fun refreshFollow() {
        if (App.instance().getDeviceCache().isFollow) {
            mDeviceDetailUseBinding.followText.text = "取消"
            mDeviceDetailUseBinding.followText.setTextColor(ResourceUtil.getColor(R.color.color_FC5863))
            mDeviceDetailUseBinding.followIcon.setBackgroundResource(R.mipmap.ic_collection)
        } else {
            mDeviceDetailUseBinding.followText.text = "收藏"
            mDeviceDetailUseBinding.followText.setTextColor(ResourceUtil.getColor(R.color.color_9E9E9E))
            mDeviceDetailUseBinding.followIcon.setBackgroundResource(R.mipmap.ic_un_collection)
        }
    }

    override fun initAd() {
        val textAdTotal = App.instance().getDeviceCache().textAd?.size ?: 0
        if (textAdTotal > 0) ViewVisibilityUtils.visible(mDeviceDetailInfoBinding.mLlAd)
        else ViewVisibilityUtils.gone(mDeviceDetailInfoBinding.mLlAd)
        // The carousel turns every 3000 ms and loops only when there are at least two text ads; a
        // single ad stays still.
        if (textAdTotal > 1) {
            mDeviceDetailInfoBinding.mCbAd?.startTurning(3000L)
        }
        mDeviceDetailInfoBinding.mCbAd.setPages(AdNameHolderFactory(), App.instance().getDeviceCache().textAd)
            .setOnItemClickListener { position ->
                onTextAdClick(position)
            }
        mDeviceDetailInfoBinding.mCbAd.setCanLoop(textAdTotal > 1)

        // 图片广告只显示第一条数据
        val adData = App.instance().getDeviceCache().imageAd
        if (adData.isNullOrEmpty()) {
            ViewVisibilityUtils.gone(binding.flAd)
        } else {
            val first = adData.first()
            // An image ad with no images hides the ad frame, just as an empty list does.
            if (first.imgs.isNotEmpty()) {
                ViewVisibilityUtils.visible(binding.flAd)
                ImageUtils.getInstance().loadImageWithError(
                    this, binding.ivAd,
                    HashUtils.toUrl(first.imgs.first()),
                    R.mipmap.img_placeholder_horizontal
                )
            } else {
                ViewVisibilityUtils.gone(binding.flAd)
            }
        }
    }

    override fun showAdDialog(ads: List<AdvertisementInfo>) {
        val images = ArrayList<String>()
        // The images of all ads are joined into one list; if none of the ads has an image, no
        // dialog is shown.
        for (info in ads) {
            images.addAll(info.imgs)
        }
        if (images.isEmpty()) return
        val dialog = AdDialog(this, this)
        dialog.setAdList(ads)
        dialog.setImageList(images)
        dialog.show()
    }

    override fun onAdItemClick(info: AdvertisementInfo?) {
        selectAd = info
        // Type 1 opens the ad page and type 2 opens a link; any other type does nothing. selectAd
        // and adUrl are kept for onPayCodeResult.
        if (info?.type == 1) {
            AdActivity.start(this, selectAd?.id)
        } else if (selectAd?.type == 2) {
            // 链接为空时使用描述中的链接
            adUrl = selectAd?.let { if (it.url.isBlank()) it.desc else it.url }
            if (!adUrl.isNullOrBlank()) {
                // Local links are handled by toggleAutoDestroy; other links are opened by
                // AdNavigator. A blank link opens nothing.
                if (AdNavigator.isLocal(adUrl ?: "")) {
                    toggleAutoDestroy()
                } else {
                    AdNavigator.open(
                        ctx = this@DeviceCommonDetailActivity,
                        id = selectAd?.id,
                        url = adUrl ?: "",
                        name = selectAd?.name
                    )
                }
            }
        }
    }

    override fun useDevice() {
        // The checks run in order: button state, offline state (non-Bluetooth only), trade
        // password, Bluetooth connect, end own running use, then start. The first check that fails
        // returns without a message to the user.
        if (!App.instance().getDeviceCache().deviceUseBtnState.disable) {
            LogUtil.d(TAG, "设备不可用")
            return
        }
        if (!SystemUtil.isBluetoothDevice(App.instance().getDeviceCache().deviceInfo)
            && SystemUtil.isOffline(App.instance().getDeviceCache().deviceInfo)
        ) {
            LogUtil.d(TAG, "设备处于离线状态，不可用")
            return
        }

        val setting = App.instance().getDeviceCache().deviceInfo?.ep?.setting
        if (setting?.payPwd == 1) {
            // With no user or no payPwd, the nullable equals gives false, so the trade-password
            // dialog is shown.
            if (!App.instance().getUserInfo()?.payPwd.equals("Y")) {
                showTradePasswordDialog()
                LogUtil.d(TAG, "强制设置交易秘钥并且没有设置交易密码")
                return
            }
        }

        if (SystemUtil.isBluetoothDevice(App.instance().getDeviceCache().deviceInfo)) {
            // A missing permission or a disabled adapter both go to requestBluetooth. Connection
            // resumes from onBluetoothReady or the result
            // launcher.
            if (hasBluetoothPermissions()) {
                if (isBluetoothEnabled()) connectBluetooth()
                else requestBluetooth()
            } else {
                requestBluetooth()
            }
            return
        }

        // A device that is running and used by this user is ended by the same button instead of
        // started again.
        if (SystemUtil.isRunning(App.instance().getDeviceCache().deviceInfo)
            && SystemUtil.isMyUse(App.instance().getDeviceCache().deviceInfo)
        ) {
            endDevice()
        } else {
            // If the cache records a different user, this returns silently and nothing is started.
            if (App.instance().getDeviceCache().user != null &&
                App.instance().getDeviceCache().user?.id != App.instance().getUserInfo()?.id
            ) {
                return
            }
            checkStartDevice()
        }
    }

    override fun onDestroy() {
        //当是扣除的红包时
        val useScore = App.instance().getUserInfo()?.useScore
        // A sticky balance refresh is posted only when score deduction is on.
        if (useScore != null && useScore != 0) {
            EventBus.postSticky(lifecycleScope, BalanceRefreshEvent(System.currentTimeMillis()))
        }
        isPayNeedStart = false
        isPayStart = false
        mModeDialog?.dismiss()
        mModeDialog = null
        isIntentStart = false
        isShowAd = false
        super.onDestroy()
    }

    override fun onAdClick(info: AdvertisementInfo?) {
        onAdItemClick(info)
    }

    override fun onAdNotShow(isChecked: Boolean) {
        // The stored entities are merged with the latest adList. Each merged entry's count is set
        // to its sum when the box is checked and to 0 when it is not, and the list is saved.
        lifecycleScope.launch {
            val userId = App.instance().getUserInfo()?.id ?: ""
            adEntities = adViewModel.getListSync(userId)
            val list = AdUtil.mergeAdEntities(adList, adEntities)
            for (entity in list) {
                entity.count = if (isChecked) entity.sum else 0
            }
            adViewModel.updateSync(list)
        }
    }

    override fun onRechargeClick() {
        // Recharge and a pay-state error both start a payment with the same payment type.
        startPay(PaymentType.ALIPAY_APP.value)
    }

    override fun onPayStateError() {
        startPay(PaymentType.ALIPAY_APP.value)
    }

    override fun onSignRetry() {}

    override fun onSignResult(sign: String?) {}

    override fun onAuthResultHandled(isSigningUnion: Boolean, isSigningAli: Boolean) {}

    override fun onPayComplete(msg: String?, isPaySuccess: Boolean) {
        // The whole page is rebuilt after any payment outcome, successful or not.
        initData()
    }

    override fun onPayError(msg: String?, type: Int) {}

    /**
     * Runs when a TimestampEvent arrives, except the replayed one that subscribeEvent skips.
     */
    class BusEventSubscriber(private val activity: DeviceCommonDetailActivity) {
        /**
         * A TimestampEvent (pay later, chosen in the recharge dialog) checks and starts the device again.
         */
        suspend operator fun invoke(event: TimestampEvent) {
            activity.checkStartDevice()
        }
    }

    /**
     * adType receives the user id passed in subscribeEvent and is used as the key for loading
     * stored ads. Per run, it filters the cached dialog ads, stores the valid ones, reloads, shows
     * them and counts the showing.
     */
    class AdCollector(
        private val activity: DeviceCommonDetailActivity,
        private val adType: String
    ) : kotlinx.coroutines.flow.FlowCollector<HttpResult2<List<AdEntity>>> {
        override suspend fun emit(value: HttpResult2<List<AdEntity>>) {
            if (value !is HttpResult2.Success) return
            activity.adEntities = value.data
            // adEntities is still updated on each success, but the dialog logic runs only once
            // because the flag is set before any suspending call.
            if (activity.isShowingAd) return
            activity.isShowingAd = true
            value.data?.forEach { entity ->
                LogUtil.d(activity.TAG, entity.toString())
            }
            val imageDialogAd = App.instance.deviceCache.imageDialogAd
            imageDialogAd?.forEach { info ->
                LogUtil.d(activity.TAG, "id = " + info.id + ",validTime = " + info.validTime)
            }
            activity.dialogAds = AdUtils.filterValidAds(imageDialogAd, value.data)
            // When no ad is valid, nothing is stored or shown; the flag stays set, so later
            // emissions do not try again.
            if (activity.dialogAds.isNullOrEmpty()) return
            val newAds = AdUtils.applyType(AdUtils.mergeWithRemote(activity.dialogAds, value.data), adType)
            activity.adViewModel.insertSync(newAds)
            // Reload the stored ads after inserting the new ones
            activity.adEntities = activity.adViewModel.getListSync(adType)
            activity.showAdDialog(activity.dialogAds ?: emptyList())
            val shownAds = AdUtils.findShownAds(activity.dialogAds, activity.adEntities)
            // Only the stored entries of the ads shown have their count raised, and the change is saved
            // on the next line.
            for (entity in shownAds) {
                entity.count = entity.count + 1
            }
            activity.adViewModel.updateSync(shownAds)
        }
    }
}
