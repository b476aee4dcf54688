/*
 * Hosts the app's four bottom tabs in a ViewPager and routes scans, push payloads, permission
 * prompts and event-bus messages to pages or screens. onCreate runs setupPages, which builds the
 * pages and registers the LiveData observers and bus collectors, and then initData, which for a
 * logged-in user checks the token, loads master data and routes any push payload found in the
 * intent. A scan is parsed into scanType plus one id field and sent to DeviceVM as a query. When
 * the qrCode observer gets the reply, it reads those same fields to choose a destination, so they
 * must be set before the query goes out. Tab icons and text colors follow the pager through
 * onPageSelected and onClick.
 */
package com.jalralix.android

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalralix.android.databinding.ActivityMainBinding
import com.igexin.sdk.PushManager
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BaseAppUpdateActivity
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.data.PushData
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.MainHandler
import com.obroto.lib.common.util.NotificationUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.adapter.ViewPagerAdapter
import com.obroto.lib.coremodel.bus.CleanEvent
import com.obroto.lib.coremodel.bus.ConfigEvent
import com.obroto.lib.coremodel.bus.DeviceRefreshEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.LoginEvent
import com.obroto.lib.coremodel.bus.LogoutEvent
import com.obroto.lib.coremodel.bus.NotificationPermissionEvent
import com.obroto.lib.coremodel.bus.PayEvent
import com.obroto.lib.coremodel.bus.RefreshEvent
import com.obroto.lib.coremodel.bus.ScanPermissionEvent
import com.obroto.lib.coremodel.bus.ScanResultEvent
import com.obroto.lib.coremodel.bus.ScoreEvent
import com.obroto.lib.coremodel.bus.ScoreUpdateEvent
import com.obroto.lib.coremodel.bus.ShowerEvent
import com.obroto.lib.coremodel.bus.TaskTabEvent
import com.obroto.lib.coremodel.bus.VipEvent
import com.obroto.lib.coremodel.bus.LoginExpiredEvent
import com.obroto.lib.coremodel.data.bean.CmdGeneInfo
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.QRCodeData
import com.obroto.lib.coremodel.data.enums.DeviceMode
import com.obroto.lib.coremodel.data.enums.DeviceStatus
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.lib.coremodel.data.enums.PushNotificationState
import com.obroto.lib.coremodel.data.enums.QRCodeType
import com.obroto.lib.coremodel.data.parm.CmdParam
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.lib.coremodel.http.vm.BusinessVM
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.lib.coremodel.http.vmx.MainViewModel
import com.ptg.oaid.MyOaidHelper
import dialog.ConfirmDialog
import dialog.PermissionRequestDialog
import dialog.QrActionDialog
import helper.HashUtils
import json.JsonUtil
import factory.ViewModelFactories
import kotlinx.coroutines.launch
import listener.ConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import push.PushNavigator

/**
 * 主页
 */
@Route(path = "/main/app/MainActivity")
class MainActivity : BaseAppUpdateActivity<ActivityMainBinding>(),
    ViewPager.OnPageChangeListener,
    View.OnClickListener {
    /**
     * 记录 Back 按下时间，双击 Back 退出（见 [onBackPressed]）
     */
    private var backPressTime: Long = 0

    /**
     * 当前选中页索引（见 [onPageSelected]）
     */
    private var currentPosition = 0

    /**
     * Ids kept from the last scan. Each one is written only by its own scan type and read back by
     * the qrCode observer when the query returns. A value from an earlier scan stays in place when
     * a later scan is of another type.
     */
    private var bagCode: String? = null
    private var billingId: String? = null
    private var vipId: String? = null
    private var walletId: String? = null

    /**
     * 扫码类型标识或扫码 id，供 [requestWithScanType] 查询
     */
    private var scanType: String? = null
    /**
     * Set by a type-3 scan and sent by requestBusinessData when the query reports a cleaning code.
     */
    private var pickupCode: String? = null

    /**
     * Filled once by setupPages in the order home, driving, instant, me. The list index equals the
     * pager position used by onBackPressed, onClick and the event collectors.
     */
    private val fragments = mutableListOf<BaseFragment<*>>()
    private var pagerAdapter: ViewPagerAdapter? = null

    /**
     * Push payload parsed from the launching intent in initData. It is set only when the user is
     * logged in.
     */
    private var pushData: PushData? = null

    private val deviceVM: DeviceVM by viewModels(
        factoryProducer = { ViewModelFactories.deviceFactory(this) }
    )
    private val businessVM: BusinessVM by viewModels(
        factoryProducer = { ViewModelFactories.businessFactory(this) }
    )
    private val authVM: AuthVM by viewModels(
        factoryProducer = { ViewModelFactories.authFactory(this) }
    )
    /**
     * Resolved through Koin instead of a factory like the three above. It supplies the master and
     * task calls.
     */
    private val mainViewModel: MainViewModel by viewModel()

    /**
     * Supplies the layout binding to the base activity; every binding access in this class goes
     * through the object built here.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    /**
     * 挂载 ViewPager、四 Tab，并注册 Tab 点击与 [EventBus] 等观察者。
     */
    private fun setupPages() {
        pagerAdapter = ViewPagerAdapter(supportFragmentManager)
        // Each page is fetched from the router by path and cast to BaseFragment, so a path that
        // yields null or another type fails at the cast and stops setup.
        val homeFragment =
            ARouter.getInstance().build("/home/module/HomeFragment").navigation() as BaseFragment<*>
        val drivingFragment =
            ARouter.getInstance().build("/car/module/DrivingHomeFragment").navigation() as BaseFragment<*>
        val instantFragment =
            ARouter.getInstance().build("/home/module/FreeWaterFragment").navigation() as BaseFragment<*>
        val meFragment =
            ARouter.getInstance().build("/me/module/MeFragment").navigation() as BaseFragment<*>
        // The add order fixes tab indices 0 to 3, which every setCurrentItem call in this class
        // relies on.
        fragments.add(homeFragment)
        fragments.add(drivingFragment)
        fragments.add(instantFragment)
        fragments.add(meFragment)
        pagerAdapter?.setFragments(fragments)
        binding.mViewPager.adapter = pagerAdapter
        // A limit equal to the page count covers every other page, so switching tabs does not
        // destroy and rebuild a fragment's view.
        binding.mViewPager.offscreenPageLimit = fragments.size
        binding.mViewPager.setCanScroll(false)
        binding.mViewPager.addOnPageChangeListener(this)
        // Opens on the home page without a scroll animation.
        binding.mViewPager.setCurrentItem(0, false)
        binding.mLlHome.setOnClickListener(this)
        binding.mLlDrivingExam.setOnClickListener(this)
        binding.mLlScore.setOnClickListener(this)
        binding.mLlMe.setOnClickListener(this)
        // Observers and bus collectors are registered after the pager and adapter exist, because
        // their callbacks call setCurrentItem on the pager.
        observeViewModels()
        subscribeEvent()
    }

    /**
     * 按设备类型查询取货机/POS 机，其余打开设备详情。
     */
    private fun openDevice(dev: DeviceInfo?, bt: Int?) {
        // Pick-up and POS machines get a query command first. Every other dtype opens the device
        // detail page, with bt (the QR position) passed through.
        val dtype = dev?.bm?.dtype
        when (dtype) {
            DeviceType.PICK_UP_MACHINE.type -> {
                queryT100Device(dev!!)
            }
            DeviceType.POS_MACHINE.type -> {
                queryT62Device(dev!!)
            }
            else -> LoginNavigator.toDeviceDetail(this, dev?.id, bt, false)
        }
    }

    /**
     * Shows the loading dialog and sends a query command with status ON, the logged-in user's uid
     * (null without login data) and the T100 query mode. Both deviceVM observers dismiss
     * updateDialog, so this dialog stays up until one of them fires.
     */
    private fun queryT100Device(dev: DeviceInfo) {
        updateDialog?.show()
        deviceVM.sendDeviceAction(
            CmdParam(
                dev.id,
                CmdGeneInfo(
                    DeviceStatus.ON.status,
                    App.instance.loginData?.al?.uid,
                    DeviceMode.T100_QUERY.mode
                )
            )
        )
    }

    /**
     * Same command as queryT100Device except for the T62_QUERY mode.
     */
    private fun queryT62Device(dev: DeviceInfo) {
        updateDialog?.show()
        deviceVM.sendDeviceAction(
            CmdParam(
                dev.id,
                CmdGeneInfo(
                    DeviceStatus.ON.status,
                    App.instance.loginData?.al?.uid,
                    DeviceMode.T62_QUERY.mode
                )
            )
        )
    }

    /**
     * 解析扫码结果，记下类型与 id 后发起查询。
     */
    fun handleScanResult(result: String?) {
        // A null result is dropped and no query is sent.
        if (result == null) {
            return
        }
        LogUtil.debug(tag, "扫描结果：result = $result")
        // The callback gives a numeric type and an id. Types 2, 3, 5, 6 and 7 store the id in
        // their own field and put a marker in scanType, while 8 and any other type use the id
        // itself as scanType. For example, type 6 with id "42" gives scanType "vip" and vipId
        // "42".
        SystemUtil.parseScanCode(result) { type, id ->
            LogUtil.debug(tag, "扫描结果：id = $id")
            when (type) {
                2 -> {
                    scanType = "b"
                    bagCode = id
                }
                3 -> {
                    scanType = "s"
                    pickupCode = id
                }
                5 -> {
                    scanType = "billing"
                    billingId = id
                }
                6 -> {
                    scanType = "vip"
                    vipId = id
                }
                7 -> {
                    scanType = "wallet"
                    walletId = id
                }
                8 -> {
                    // Type 8 does the same as the default branch.
                    scanType = id
                }
                else -> {
                    scanType = id
                }
            }
            // The query is sent inside the callback, after the fields are set, so the qrCode
            // observer can read them when the reply arrives.
            requestWithScanType()
        }
    }

    /**
     * 隐藏积分与驾考 Tab 并回到首页
     */
    fun resetHomeTabs() {
        // Hides tabs 1 and 2 and jumps to page 0. If the pager is already on 0, onPageSelected
        // does not fire, so the tab styling is left as it was.
        ViewVisibilityUtils.hide(binding.mLlScore)
        ViewVisibilityUtils.hide(binding.mLlDrivingExam)
        binding.mViewPager.setCurrentItem(0, false)
    }

    private fun observeViewModels() {
        // Every reply first dismisses the loading dialog. On success the QR type picks the action,
        // using the ids stored by handleScanResult; a type matching no branch does nothing.
        deviceVM.qrCode.observe(this) { result ->
            updateDialog?.dismiss()
            when (result) {
                is HttpResult.Success<BaseReq<QRCodeData>> -> {
                    val data = result.value.data
                    // The wallet's enterprise id, used as the card id when a recharge card is
                    // bound.
                    val enterpriseId = data?.wallet?.ep?.id
                    when (data?.qr?.type) {
                        QRCodeType.DEVICE.type, QRCodeType.DOOR_LOCK.type -> {
                            // Devices and door locks go through openDevice, with the QR position
                            // as bt.
                            openDevice(data?.dev, data?.qr?.data?.pos)
                        }
                        // IC cards pass scanType as the id with bind type 1. Recharge cards pass
                        // enterpriseId with bind type 2.
                        QRCodeType.IC_CARD.type -> showQrActionDialog(scanType, 1)
                        QRCodeType.BAG.type -> LoginNavigator.toBagDetail(this, null, bagCode)
                        QRCodeType.RECHARGE_CARD.type -> showQrActionDialog(enterpriseId, 2)
                        // Cleaning codes ask for nearby business data using pickupCode; the
                        // nearEnterprise observer then opens the cleaning page.
                        QRCodeType.CLEANING.type -> requestBusinessData()
                        // One QR type covers three targets. The scanType set at scan time decides
                        // which one opens, and any other scanType does nothing.
                        QRCodeType.BILLING_BUY_VIP.type -> {
                            if (scanType == "vip") {
                                LoginNavigator.toBuyProduct(this, vipId, ProductType.VIP_CARD.type)
                            } else if (scanType == "billing") {
                                LoginNavigator.toBilling(this, billingId)
                            } else if (scanType == "wallet") {
                                LoginNavigator.toWallet(this, walletId)
                            }
                        }
                        QRCodeType.PROMO.type -> {
                            ToastUtil.show("领取成功")
                            // The promo page opens 1000 ms after the toast, on the main handler.
                            MainHandler.instance.postDelayed({ LoginNavigator.toPromo(this) }, 1000L)
                        }
                    }
                }
                is HttpResult.Error<*> -> ToastUtil.show(result.message)
                else -> {}
            }
        }
        // Command results only produce a toast. No navigation follows, whether the command
        // succeeds or fails.
        deviceVM.operationResult.observe(this) { result ->
            updateDialog?.dismiss()
            when (result) {
                is HttpResult.Success<*> -> ToastUtil.show("操作成功")
                is HttpResult.Error<*> -> ToastUtil.show(result.message)
                else -> {}
            }
        }
        // On success the enterprise data is saved as JSON in AppSettings before the cleaning page
        // opens. An error shows its message.
        businessVM.nearEnterprise.observe(this) { result ->
            when (result) {
                is HttpResult.Success<BaseReq<EnterpriseNearInfo>> -> {
                    AppSettings.setBusinessData(JsonUtil.toJson(result.value.data))
                    LoginNavigator.toCleaning(this)
                }
                is HttpResult.Error<*> -> ToastUtil.show(result.message)
                else -> {}
            }
        }
    }

    /**
     * 已登录时校验 Token、拉取主数据并处理推送；未登录时隐藏驾考 Tab。
     */
    fun initData() {
        val app = App.instance
        if (app.isLoggedIn()) {
            refreshAuth()
            sendMasterRequest(true)
            // The settings prompt appears only when push was accepted earlier (ENABLED) but system
            // notifications are now off. The first-time prompt below needs DEFAULT, so the two
            // never show in the same call.
            if (AppSettings.pushState == PushNotificationState.ENABLED.value && !NotificationUtil.isEnabled(this)) {
                showNotificationSettingsDialog()
            }
            // The payload comes as JSON under OBJECT_KEY. When it parses to null, nothing is
            // routed.
            val pushData = JsonUtil.fromJson(intent.getStringExtra("OBJECT_KEY"), PushData::class.java)
            this.pushData = pushData
            if (pushData != null) {
                PushNavigator.handle(this, pushData)
            }
            ViewVisibilityUtils.show(binding.mLlDrivingExam)
            // The callback stores the OAID on App through saveOaid.
            MyOaidHelper.safeGetOAid(App.instance) {
                saveOaid(it)
            }
        } else {
            ViewVisibilityUtils.hide(binding.mLlDrivingExam)
        }
        // Runs for guests and logged-in users alike. While the push state is still DEFAULT the
        // first-time prompt shows, and each of its buttons moves the state to ENABLED or DISABLED.
        if (AppSettings.pushState == PushNotificationState.DEFAULT.value) {
            showPushPermissionDialog()
        }
    }

    private fun refreshAuth() {
        authVM.checkToken()
    }

    private fun requestBusinessData() {
        // Uses pickupCode from the last type-3 scan, or null if there was none.
        businessVM.getBusiness(pickupCode)
    }

    /**
     * 拉取主数据
     */
    fun sendMasterRequest(showLoading: Boolean) {
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed. MasterResultCollector receives showLoading and this activity.
        lifecycleScope.launch {
            mainViewModel.master().collect(MasterResultCollector(showLoading, this@MainActivity))
        }
    }

    fun runMainTask() {
        // Delegates to the main view model's task call. loadAdBanner calls it on both of its
        // branches.
        mainViewModel.task()
    }

    private fun requestWithScanType() {
        // scanType is either a marker such as "vip" or a raw scanned id, depending on which branch
        // of handleScanResult set it.
        deviceVM.queryDeviceTypeById(scanType)
    }

    private fun showQrActionDialog(id: String?, type: Int?) {
        // On confirm, the card-bind page opens with the given id and bind type (1 for IC card, 2
        // for recharge card, as the qrCode observer passes them). Cancel does nothing.
        QrActionDialog(this).apply {
            setListener(object : ConfirmListener {
                override fun onConfirm() {
                    LoginNavigator.toCardBind(this@MainActivity, id, type)
                }

                override fun onCancel() {
                }
            })
        }.show()
    }

    private fun showPushPermissionDialog() {
        ConfirmDialog(this).apply {
            setTitle("允许接收推送通知")
            setMessage(ResourceUtil.getString(2131821138))
            setCancelText("拒绝")
            setOkText("允许")
            setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU).
                    // On older versions only the stored state changes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermission2(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    // The state becomes ENABLED as soon as the user agrees, before the system
                    // result. onPermissionGranted then posts the event only if notifications
                    // really are on.
                    AppSettings.pushState = PushNotificationState.ENABLED.value
                }

                override fun onCancel() {
                    AppSettings.pushState = PushNotificationState.DISABLED.value
                }
            })
        }.show()
    }

    /**
     * 提示前往系统设置开启通知。
     */
    private fun showNotificationSettingsDialog() {
        // Confirm hands off to the push SDK's openNotification. Cancel changes nothing, so
        // initData shows this dialog again on a later call while notifications stay off and the
        // state is ENABLED.
        ConfirmDialog(this).apply {
            setTitle("开启通知权限")
            setMessage("我们检测到通知权限未开启，这可能会导致错过重要通知，请前往开启。")
            setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    PushManager.getInstance().openNotification(this@MainActivity)
                }

                override fun onCancel() {
                }

            })
        }.show()
    }

    /**
     * 相机权限说明弹窗，确认后申请相机权限。
     */
    fun showCameraPermissionDialog() {
        // From Android 13 the base requestPermissions is used. Below that the permissionHelper is
        // used with force set, and the request is skipped when the helper is null.
        PermissionRequestDialog(this).apply {
            setTitle("温馨提示")
            setMessage(ResourceUtil.getString(2131820717))
            setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    LogUtil.debug(tag, "requestCameraPermission()")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissions(arrayOf(Manifest.permission.CAMERA))
                    } else {
                        permissionHelper?.setForce(true)?.request(arrayOf(Manifest.permission.CAMERA))
                    }
                }

                override fun onCancel() {
                }
            })
        }.show()
    }

    /**
     * 根据主数据中的广告决定是否显示积分 Tab，然后执行主任务。
     */
    fun loadAdBanner() {
        // The driving tab is shown on every call, including calls from LoginEvent.
        ViewVisibilityUtils.show(binding.mLlDrivingExam)
        // adsLink is empty when there is no ad with mtype 3 or the points-system ad platform is
        // off. Otherwise it is a hash of the first such ad's first image, or "local" when that ad
        // has no image.
        val adsLink: String
        val ads = App.instance.masterData?.ads?.filter { it.mtype == 3 }
        if (!ads.isNullOrEmpty() && TTAdManager.isShowAd(TTAdConstants.PLATFORM_POINTS_SYSTEM)) {
            val adDaata = ads.first()
            val img = adDaata.imgs.firstOrNull()
            adsLink = img?.let { HashUtils.hash(it) } ?: "local"
        } else {
            adsLink = ""
        }
        // Only the score tab's visibility depends on adsLink; runMainTask runs either way.
        if (adsLink.isBlank()) {
            ViewVisibilityUtils.hide(binding.mLlScore)
            runMainTask()
        } else {
            ViewVisibilityUtils.show(binding.mLlScore)
            runMainTask()
        }

    }

    /**
     * 切换底部 Tab 的选中图标与文字颜色。
     */
    private fun updateTabSelection(position: Int) {
        // Each branch sets all four tabs, so the previous selection never needs tracking. The
        // selected tab gets its own icon resource and blue text, and the rest get gray text. A
        // position outside 0 to 3 changes nothing.
        when (position) {
            0 -> {
                binding.mIvHome.setBackgroundResource(2131624406)
                binding.mTvHome.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
                binding.mIvDrivingExam.setBackgroundResource(2131624403)
                binding.mTvDrivingExam.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
                binding.mIvScore.setBackgroundResource(2131624410)
                binding.mTvScore.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
                binding.mIvMe.setBackgroundResource(2131624408)
                binding.mTvMe.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
            }

            1 -> {
                binding.mIvHome.setBackgroundResource(2131624405)
                binding.mTvHome.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
                binding.mIvDrivingExam.setBackgroundResource(2131624404)
                binding.mTvDrivingExam.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
                binding.mIvScore.setBackgroundResource(2131624410)
                binding.mTvScore.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
                binding.mIvMe.setBackgroundResource(2131624408)
                binding.mTvMe.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
            }

            2 -> {
                binding.mIvHome.setBackgroundResource(2131624405)
                binding.mTvHome.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
                binding.mIvDrivingExam.setBackgroundResource(2131624403)
                binding.mTvDrivingExam.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
                binding.mIvScore.setBackgroundResource(2131624411)
                binding.mTvScore.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
                binding.mIvMe.setBackgroundResource(2131624408)
                binding.mTvMe.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
            }

            3 -> {
                binding.mIvHome.setBackgroundResource(2131624405)
                binding.mTvHome.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
                binding.mIvDrivingExam.setBackgroundResource(2131624403)
                binding.mTvDrivingExam.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
                binding.mIvScore.setBackgroundResource(2131624410)
                binding.mTvScore.setTextColor(ResourceUtil.getColor(R.color.color_A3A3A3))
                binding.mIvMe.setBackgroundResource(2131624409)
                binding.mTvMe.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
            }
        }
    }

    /**
     * Logs the OAID at info level and stores it on App.
     */
    private fun saveOaid(oaid: String) {
        LogUtil.info("OAID", "获取成功: $oaid")
        App.instance.setOaid(oaid)
    }

    /**
     * Posts NotificationPermissionEvent(true) after any grant, whichever permission it was, but
     * only if notifications are enabled at that moment.
     */
    override fun onPermissionGranted(permissionName: Array<String>) {
        super.onPermissionGranted(permissionName)
        LogUtil.debug(tag, "onPermissionGranted()")
        if (NotificationUtil.isEnabled(this)) {
            EventBus.post(lifecycleScope, NotificationPermissionEvent(true))
        }
    }

    override fun onPermissionNeedExplanation(permissionName: String) {
        super.onPermissionNeedExplanation(permissionName)
        LogUtil.debug(tag, "onPermissionNeedExplanation()")
    }

    /**
     * Final refusals of the storage permissions are recorded in AppSettings. A final camera
     * refusal posts NotificationPermissionEvent(false).
     */
    override fun onPermissionReallyDeclined(permissionName: String) {
        super.onPermissionReallyDeclined(permissionName)
        LogUtil.debug(tag, "onPermissionReallyDeclined()：$permissionName")
        if (permissionName == Manifest.permission.READ_EXTERNAL_STORAGE) {
            AppSettings.setReadStorageDenied(true)
        }
        if (permissionName == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            AppSettings.setWriteStorageDenied(true)
        }
        if (permissionName == Manifest.permission.CAMERA) {
            EventBus.post(lifecycleScope, NotificationPermissionEvent(false))
        }
    }

    override fun onPermissionDeclined(permissionName: Array<String>) {
        super.onPermissionDeclined(permissionName)
        LogUtil.debug(tag, "onPermissionDeclined()：${JsonUtil.toJson(permissionName)}")
    }

    /**
     * 订阅事件总线上的各类事件。
     */
    private fun subscribeEvent() {
        // Each bus subscription runs in its own lifecycleScope coroutine and receives this
        // activity through its handler. All of them stop when the activity is destroyed.
        lifecycleScope.launch {
            // Login expired (code -99).
            EventBus.collect(lifecycleScope, LoginExpiredEvent::class.java) {
                LoginExpiredHandler(this@MainActivity)(it)
            }
        }
        lifecycleScope.launch {
            // After a login the master data is loaded again, with the loading dialog.
            EventBus.collect(lifecycleScope, LoginEvent::class.java) {
                LoginHandler(this@MainActivity)(it)
            }
        }
        // A scan finished on the home tab: the text waits in App, the event carries none.
        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, ScanResultEvent::class.java) {
                ScanResultHandler(this@MainActivity)(it)
            }
        }
        // A scan asked for without the camera permission: explain, then request it.
        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, ScanPermissionEvent::class.java) {
                ScanPermissionHandler(this@MainActivity)(it)
            }
        }
        // "More tasks" on the home tab: switch pages after 200 ms, without the scroll animation.
        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, TaskTabEvent::class.java) {
                TabSwitchHandler(this@MainActivity)(it)
            }
        }
        // A task earned points: the task data is fetched again.
        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, ScoreUpdateEvent::class.java) {
                ScoreUpdateHandler(this@MainActivity)(it)
            }
        }
        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, LogoutEvent::class.java) {
                ResetTabsHandler(this@MainActivity)(it)
            }
        }
        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, RefreshEvent::class.java) {
                RefreshHandler(this@MainActivity)(it)
            }
        }
        // Device refreshes and payments return to page 0. VIP goes to page 3, score and shower go
        // to page 2, and config goes to page 1, using the indices from setupPages.
        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, DeviceRefreshEvent::class.java) {
                binding.mViewPager.setCurrentItem(0, false)
            }
        }

        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, PayEvent::class.java) {
                binding.mViewPager.setCurrentItem(0, false)
            }
        }

        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, VipEvent::class.java) {
                binding.mViewPager.setCurrentItem(3, false)
            }
        }

        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, ScoreEvent::class.java) {
                binding.mViewPager.setCurrentItem(2, false)
            }
        }

        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, ShowerEvent::class.java) {
                binding.mViewPager.setCurrentItem(2, false)
            }
        }

        lifecycleScope.launch {
            // CleanEvent and ConfigEvent use collectSticky. The CleanEvent result goes through
            // handleScanResult, the same path as a camera scan.
            EventBus.collectSticky(lifecycleScope, CleanEvent::class.java) {
                handleScanResult(it.result)
            }
        }

        lifecycleScope.launch {
            EventBus.collectSticky(lifecycleScope, ConfigEvent::class.java) {
                binding.mViewPager.setCurrentItem(1, false)
            }
        }

    }

    /**
     * 当前页未处理返回键时，2 秒内再按一次退出
     */
    override fun onBackPressed() {
        // The current page gets the back key first. fragments holds four pages, so any pager index
        // from 0 to 3 is in range.
        val position = binding.mViewPager?.currentItem ?: 0
        if (fragments[position].handleBackPressed()) {
            return
        }
        // Exit needs two presses within 2000 ms. A second press 1500 ms after the first exits,
        // while one at 2500 ms resets the timer and shows the toast again.
        if (System.currentTimeMillis() - backPressTime < 2000) {
            // App.exit runs before the base back handling.
            App.instance.exit()
            super.onBackPressed()
        } else {
            backPressTime = System.currentTimeMillis()
            ToastUtil.show("再按一次退出")
        }
    }

    override fun onClick(v: View?) {
        // A click sets the page and the styling directly. onPageSelected styles the tabs again
        // only when the page actually changes.
        if (v == binding.mLlHome) {
            binding.mViewPager.setCurrentItem(0, false)
            updateTabSelection(0)
        } else if (v == binding.mLlDrivingExam) {
            binding.mViewPager.setCurrentItem(1, false)
            updateTabSelection(1)
        } else if (v == binding.mLlScore) {
            binding.mViewPager.setCurrentItem(2, false)
            updateTabSelection(2)
        } else if (v == binding.mLlMe) {
            binding.mViewPager.setCurrentItem(3, false)
            updateTabSelection(3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate runs.
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        // Pages, observers and bus collectors are in place before initData starts any request or
        // touches the tab views.
        setupPages()
        initData()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Every page change, whatever its source, restyles the tabs here.
        currentPosition = position
        LogUtil.debug(tag, "onPageSelected：position = $position")
        updateTabSelection(position)
    }

    override fun onResume() {
        super.onResume()
        val app = App.instance
        // A URL left in App.pendingUrl opens on resume once the user is logged in, and is then
        // cleared so it opens only once. For a guest it stays until a resume after login.
        if (app.isLoggedIn() && !app.pendingUrl.isBlank()) {
            LoginNavigator.openUrl(this, app.pendingUrl)
            app.pendingUrl = ""
        }
    }
}
