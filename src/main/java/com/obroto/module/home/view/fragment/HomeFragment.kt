/*
 * Builds the home screen from the nav, device, points, task, ad and help sub-bindings. It shows or
 * hides each section by login state and TTAdManager flags, and fills them from data held by App:
 * the device list, master-data ads, task data and score ratio. EventBus events drive later
 * updates: network and login changes rerun initUi, device changes rerun refreshDevices, and
 * pull-to-refresh posts a RefreshEvent. An ad click records currentAd and adUrl, and for local
 * URLs requests a wallet ticket whose LiveData result subscribeUi consumes only while
 * ticketPending is set. initViews must run before any code touches the lateinit bindings, so
 * onViewCreated calls it first.
 */
package com.obroto.module.home.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter
import com.obroto.lib.common.ad.BannerAdUtil
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.AdNavigator
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.MoneyFormatter
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ScanUtil
import com.obroto.lib.common.util.ScoreFormatter
import com.obroto.lib.common.util.StatusBarUtils
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.common.view.adapter.DailyTaskAdapter
import com.obroto.lib.coremodel.bus.AccountEvent
import com.obroto.lib.coremodel.bus.BannerAdEvent
import com.obroto.lib.coremodel.bus.ConnectivityEvent
import com.obroto.lib.coremodel.bus.DeviceChangedEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.HomeDataChangedEvent
import com.obroto.lib.coremodel.bus.HomeRefreshEvent
import com.obroto.lib.coremodel.bus.LoginEvent
import com.obroto.lib.coremodel.bus.LogoutEvent
import com.obroto.lib.coremodel.bus.NetConnectedEvent
import com.obroto.lib.coremodel.bus.NetLostEvent
import com.obroto.lib.coremodel.bus.PayPasswordCheckEvent
import com.obroto.lib.coremodel.bus.PayPwdChangedEvent
import com.obroto.lib.coremodel.bus.PermissionResultEvent
import com.obroto.lib.coremodel.bus.RefreshEvent
import com.obroto.lib.coremodel.bus.ScanPermissionEvent
import com.obroto.lib.coremodel.bus.SignExpiredEvent
import com.obroto.lib.coremodel.bus.TaskStateEvent
import com.obroto.lib.coremodel.bus.TaskTabEvent
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.MissionInfo
import com.obroto.lib.coremodel.data.enums.WaterServiceType
import com.obroto.lib.coremodel.data.enums.WebViewActivityType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.WalletVM
import com.obroto.lib.coremodel.http.vmx.SysViewModel
import com.obroto.module.home.R
import com.obroto.module.home.databinding.FragmentHomeBinding
import com.obroto.module.home.databinding.IncludeHomeAdBinding
import com.obroto.module.home.databinding.IncludeHomeDeviceBinding
import com.obroto.module.home.databinding.IncludeHomeHelpBinding
import com.obroto.module.home.databinding.IncludeHomeNav1Binding
import com.obroto.module.home.databinding.IncludeHomeNav2Binding
import com.obroto.module.home.databinding.IncludeHomePointsBinding
import com.obroto.module.home.databinding.IncludeHomeTaskBinding
import com.obroto.module.home.view.activity.DeviceBookingActivity
import com.obroto.module.home.view.activity.business.NearbyBusinessActivity
import com.obroto.module.home.view.adapter.DeviceAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import dialog.PermissionTipDialog
import helper.AppInfoHelper
import helper.HashUtils
import factory.ViewModelFactories
import kotlinx.coroutines.launch
import listener.ConfirmListener
import com.obroto.lib.common.view.activity.AdActivity

/**
 * Registered under a route path and built on BaseTaskFragment, whose refreshTaskState, loadData
 * and requiresLogin hooks it overrides; it also handles every section click through a single
 * onClick.
 */
@Route(path = "/home/module/HomeFragment")
class HomeFragment : BaseTaskFragment<FragmentHomeBinding>(), View.OnClickListener {


    private val TAG = HomeFragment::class.java.simpleName

    /**
     * Assigned only in initViews; reading any of these before initViews has run throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHomeNav1: IncludeHomeNav1Binding
    private lateinit var mHomeNav2: IncludeHomeNav2Binding
    private lateinit var mHomeDevice: IncludeHomeDeviceBinding
    private lateinit var mHomePoints: IncludeHomePointsBinding
    private lateinit var mHomeTask: IncludeHomeTaskBinding
    /**
     * Unlike the other section bindings this one is not private, so code outside the class can
     * read it.
     */
    lateinit var mHomeAd: IncludeHomeAdBinding
    private lateinit var mHomeHelp: IncludeHomeHelpBinding


    /**
     * The wallet view model is built through a factory given this fragment, while SysViewModel
     * uses the default factory.
     */
    private val walletVM by viewModels<WalletVM> { ViewModelFactories.provideFactory(this) }

    private val sysViewModel by viewModels<SysViewModel>()


    /**
     * adUrl and currentAd are written by onAdClick and read later in subscribeUi when the wallet
     * ticket arrives, so they must survive until that result comes back.
     */
    private var adUrl: String? = null
    private var currentAd: com.obroto.lib.coremodel.data.bean.AdvertisementInfo? = null
    /**
     * Gate for the tokenLiveData observer: only results that arrive while this is true open an ad
     * page.
     */
    private var ticketPending = false

    private var taskAdapter: DailyTaskAdapter? = null
    /**
     * Filled in initUi with ads whose mtype is 1 (top banner); adImages below holds ads whose
     * mtype is 2 (single ad image).
     */
    private var taskBanners: List<AdvertisementInfo>? = listOf()
    private var adImages: List<AdvertisementInfo>? = listOf()
    /**
     * Owned by this fragment and released in onDestroyView.
     */
    private val bannerAdUtil = BannerAdUtil()
    /**
     * Set when a scan is blocked by a missing permission or when the user goes to app settings
     * from the permission dialog; public so it can be read outside the class.
     */
    var pendingScan = false

    /**
     * Created lazily on the first showPermissionDialog call and reused after that.
     */
    private var permissionDialog: PermissionTipDialog? = null

    /**
     * Runs once per created view: it binds the sections, pads for the status bar, wires listeners,
     * refresh and the task list, then starts the LiveData and EventBus subscriptions tied to
     * viewLifecycleOwner.
     */
    fun initViews() {
        mHomeNav1 = binding.nav1Binding
        mHomeNav2 = binding.nav2Binding
        mHomeDevice =
            binding.deviceBinding
        mHomePoints =
            binding.pointsBinding
        mHomeTask = binding.taskBinding
        mHomeAd = binding.adBinding
        mHomeHelp = binding.helpBinding

        // Padding by the status bar height keeps content below the status bar; any exception is
        // printed and ignored so the remaining setup still runs.
        try {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
            binding.contentLayout.setPadding(0, statusBarHeight, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //导航区域监听
        mHomeNav1.mLlScan.setOnClickListener(this)
        mHomeNav1.mLlWallet.setOnClickListener(this)
        mHomeNav1.mLlLocation.setOnClickListener(this)
        mHomeNav1.mLlHelpCenter.setOnClickListener(this)

        mHomeNav2.mLlAddDevice.setOnClickListener(this)
        mHomeNav2.mLlDevice.setOnClickListener(this)
        mHomeNav2.mLlCard.setOnClickListener(this)
        mHomeNav2.mLlMyDevice.setOnClickListener(this)

        //我的设备区域监听
        mHomeDevice.mLlDeviceMore.setOnClickListener(this)

        //帮助区域监听
        mHomeHelp.mIvDoc.setOnClickListener(this)
        mHomeHelp.mIvBug.setOnClickListener(this)
        mHomeHelp.mIvBindCard.setOnClickListener(this)

        //广告图片监听
        mHomeAd.mIvAd.setOnClickListener(this)

        //更多任务
        mHomeTask.mLlTaskMore.setOnClickListener(this)

        // When logged in, a pull posts a timestamped RefreshEvent for subscribers to reload; when
        // logged out nothing would reload, so the spinner is stopped immediately.
        binding.refreshLayout.setOnRefreshListener {
            if (App.getInstance().isLogin()) {
                EventBus.post(lifecycleScope, RefreshEvent(System.currentTimeMillis()))
            } else if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
        }

        // Row clicks pass only the position, which onMissionClick resolves back to a mission
        // through the adapter.
        taskAdapter = DailyTaskAdapter(
            requireContext(),
            AdapterView.OnItemClickListener { _, _, position, _ -> onMissionClick(position) })
        mHomeTask.mRvTask.setHasFixedSize(true)
        mHomeTask.mRvTask.adapter = taskAdapter
        // A null item animator turns off change animations when setData replaces the list.
        mHomeTask.mRvTask.itemAnimator = null

        subscribeUi()
        subscribeNetEvent()
    }

    //扫码回调
    val scanCallback = object : MPScanCallbackAdapter() {
        // Hands the result to ScanUtil and returns true; requireActivity throws if the fragment is
        // detached by the time the scan finishes.
        override fun onScanFinish(context: Context?, result: MPScanResult?, starter: MPScanStarter?): Boolean {
            ScanUtil.handleScanResult(requireActivity(), result)
            return true
        }
    }

    /**
     * Runs only when the scan-banner flag is on. The container is shown before loading, so if
     * loading throws, the exception is only logged and the container stays visible but empty.
     */
    private fun loadBannerAd() {
        if (TTAdManager.isShowAd(TTAdConstants.SCAN_BANNER_AD)) {
            ViewVisibilityUtils.show(mHomeAd.mLlBannerAd)
            try {
                bannerAdUtil.loadBannerAd(
                    requireActivity(),
                    mHomeAd.mFlBannerContainer,
                    TTAdEnum.BANNER_AD.id,
                    AdLoadListener()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e(TAG, "loadBannerAd error: " + e.message)
            }
        }
    }

    /**
     * Requests a non-auto-destroyed ticket and collects the flow in the fragment's lifecycleScope.
     * On success it opens the help center with the ticket data; Error and Failure results show
     * their message in a toast.
     */
    private fun sendGetMyTicketRequest() {
        val req = mapOf("autoDestroy" to java.lang.Boolean.FALSE)
        lifecycleScope.launch {
            sysViewModel.sysTicket(req)
                .collect { result ->
                    if (result is HttpResult2.Success) {
                        LoginNavigator.toHelpCenter(
                            requireActivity(),
                            result.value?.data
                        )
                    } else if (result is HttpResult2.Error) {
                        ToastUtil.show(result.message)
                    } else if (result is HttpResult2.Failure) {
                        ToastUtil.show(result.error)
                    }
                }
        }
    }

    /**
     * The flag is raised before the request so the observer in subscribeUi accepts the next token
     * result and opens the pending ad with it.
     */
    private fun sendWalletTicket() {
        val req = mapOf("autoDestroy" to false)
        ticketPending = true
        walletVM.getTicket(req)
    }


    /**
     * Only the first image of the first ad is shown. For example, adImages holding one ad whose
     * imgs is empty hides the ad frame, the same as an empty list.
     */
    private fun showAdImage() {
        if (adImages.isNullOrEmpty()) {
            ViewVisibilityUtils.hide(mHomeAd.mFlAd)
            return
        }

        val ad = adImages?.firstOrNull()
        val urls = ad?.imgs
        if (!urls.isNullOrEmpty()) {
            ViewVisibilityUtils.show(mHomeAd.mFlAd)
            ImageUtils.getInstanceLazy().loadImageWithError(
                requireContext(),
                mHomeAd.mIvAd,
                HashUtils.getImageUrl(urls.first()),
                com.obroto.lib.common.R.mipmap.img_placeholder_horizontal
            )
        } else {
            ViewVisibilityUtils.hide(mHomeAd.mFlAd)
        }
    }


    /**
     * Shows at most five devices. With size 3 the slice is 0..2, covering all three; with size 8
     * it is 0..4, the first five. An empty or null list swaps the banner for the no-data text.
     */
    private fun refreshDevices() {
        val devices = App.getInstance().getDeviceList()
        val size = devices?.size ?: 0
        if (size == 0) {
            ViewVisibilityUtils.hide(mHomeDevice.mLlHomeDevice)
            mHomeDevice.mBannerDevice.visibility = View.INVISIBLE
            ViewVisibilityUtils.show(mHomeDevice.mTvNoData)
            mHomeDevice.mTvNoData.setText("暂无常用设备")
        } else {
            ViewVisibilityUtils.show(mHomeDevice.mLlHomeDevice)
            mHomeDevice.mBannerDevice.visibility = View.VISIBLE
            ViewVisibilityUtils.hide(mHomeDevice.mTvNoData)
            mHomeDevice.mTvNoData.text = ""
            // A lifecycle observer and a new adapter are attached on every call, and that happens
            // on each resume and each DeviceChangedEvent.
            mHomeDevice.mBannerDevice.addBannerLifecycleObserver(this).setAdapter(
                DeviceAdapter(
                    requireContext(),
                    App.getInstance().getDeviceList()?.slice(0..if (size <= 5) {
                        size-1
                    } else {
                        4
                    })
                        ?: listOf()
                )
            )
                .setIndicator(CircleIndicator(requireContext()))
                .setOnBannerListener(object : OnBannerListener<DeviceInfo> {
                    override fun OnBannerClick(data: DeviceInfo?, position: Int) {
                        openDevice(data)
                    }
                })
                .setIndicatorSelectedColorRes(com.obroto.lib.common.R.color.color_40BBFD)
                .setIndicatorNormalColorRes(com.obroto.lib.common.R.color.color_F2F6FC)
        }
    }

    /**
     * The dialog explains the denied camera permission. Confirm raises pendingScan and opens app
     * settings so a scan can resume after the user returns; cancel does nothing. show is skipped
     * when the dialog is already visible.
     */
    fun showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = PermissionTipDialog(requireContext())
            permissionDialog?.setTitleText("授权")
            permissionDialog?.setContent(
                ResourceUtil.getString(com.obroto.lib.common.R.string.camera_permission_denied_tip)
            )
            permissionDialog?.setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    pendingScan = true
                    AppInfoHelper.openAppSettings(requireActivity())
                }

                override fun onCancel() {}
            })
        }

        if (permissionDialog?.isShowing == false) {
            permissionDialog?.show()
        }
    }

    /**
     * The points section is shown only when the score ratio is non-null and not "0"; otherwise it
     * is hidden. For example, a ratio of "100" yields "100分=" + MoneyFormatter.format(100L) + "元",
     * while validScore is shown raw, or "0" when missing.
     */
    private fun refreshPoints() {
        val app = App.getInstance()
        val points = app.getScoreRatio()
        if (points != null) {
            if (app.getScoreRatio() != "0") {
                ViewVisibilityUtils.show(mHomePoints.mLlRoot)
                val pointsValue: String? =
                    app.getTaskData()?.accScoreRsp?.validScore
                mHomePoints.mTvPoints.text = pointsValue ?: "0"
                val score = app.getTaskData()?.accScoreRsp?.validScore?.toInt() ?: 0
                mHomePoints.mTvPointsAmount.text = ScoreFormatter.format(score)
                val text = app.getScoreRatio() + "分=" + MoneyFormatter.format(app.getScoreRatio()?.toLong() ?: 0L) + "元"
                mHomePoints.mTvCountPointsAmount.text = text
                return
            }
        }

        ViewVisibilityUtils.hide(mHomePoints.mLlRoot)

    }

    /**
     * Keeps only missions whose apply list contains 9 or 8; a null apply list drops the mission.
     * The section root is shown at the end even when the list is empty, so the no-data text is
     * visible.
     */
    private fun refreshTasks() {
        val missionData = App.getInstance().getTaskData()

        var missions = missionData?.missions

        missions = missions?.filter {
            it.apply?.contains(9) == true || it.apply?.contains(8) == true
        }


        if (missions.isNullOrEmpty()) {
            ViewVisibilityUtils.hide(mHomeTask.mRvTask)
            ViewVisibilityUtils.show(mHomeTask.mTvTaskNoData)
            mHomeTask.mTvTaskNoData.text = "暂无任务"
        } else {
            ViewVisibilityUtils.show(mHomeTask.mRvTask)
            ViewVisibilityUtils.hide(mHomeTask.mTvTaskNoData)
            taskAdapter?.setData(missions as MutableList<MissionInfo?>?)
        }

        ViewVisibilityUtils.show(mHomeTask.mLlRoot)
    }

    /**
     * With banners present the scroll view turns white and the banner is shown. Auto-turning
     * (every 5000 ms) and looping are enabled only for more than one page, so a single banner
     * stays still. Clicks index into taskBanners.
     */
    private fun refreshBanners() {
        val taskBannerSize = taskBanners?.size ?: 0
        if (taskBannerSize > 0) {
            binding.scrollView.setBackgroundColor(
                0xFFFFFFFF.toInt()
            )
            ViewVisibilityUtils.show(mHomeNav1.mBannerTask)
            if (taskBannerSize > 1) {
                mHomeNav1.mBannerTask.startTurning(
                    5000
                )
            }
            mHomeNav1.mBannerTask.setPages(
                TaskCellFactory(),
                taskBanners
            )
            mHomeNav1.mBannerTask.setOnItemClickListener { index ->
                if (!taskBanners.isNullOrEmpty()) {
                    onAdClick(taskBanners?.get(index))
                }
            }
            mHomeNav1.mBannerTask.setPointViewVisible(
                false
            )
            mHomeNav1.mBannerTask.setCanLoop(
                taskBannerSize > 1
            )
        } else {
            binding.scrollView.setBackgroundColor(0)
            ViewVisibilityUtils.hide(mHomeNav1.mBannerTask)
        }
    }

    /**
     * Each launch collects one event type in the view's lifecycle scope, so collection stops when
     * the view is destroyed. Network, login, logout and pay-password events all rebuild the
     * sections through initUi, while device changes only refresh the device banner.
     */
    private fun subscribeNetEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collect(viewLifecycleOwner.lifecycleScope, NetConnectedEvent::class.java) {
                initUi()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collect(viewLifecycleOwner.lifecycleScope, NetLostEvent::class.java) {
                initUi()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collect(viewLifecycleOwner.lifecycleScope, LoginEvent::class.java) {
                initUi()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collect(viewLifecycleOwner.lifecycleScope, LogoutEvent::class.java) {
                initUi()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collect(viewLifecycleOwner.lifecycleScope, DeviceChangedEvent::class.java) {
                refreshDevices()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collect(viewLifecycleOwner.lifecycleScope, PayPwdChangedEvent::class.java) {
                initUi()
                // Ends a pull-to-refresh still running, whether or not the reload succeeded.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        }
        // The events only the handler files beside this fragment name: each goes to its handler.
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collect(viewLifecycleOwner.lifecycleScope, HomeRefreshEvent::class.java) { onHomeRefresh(it) }
            EventBus.collect(viewLifecycleOwner.lifecycleScope, HomeDataChangedEvent::class.java) { onHomeDataChanged(it) }
            EventBus.collect(viewLifecycleOwner.lifecycleScope, SignExpiredEvent::class.java) { onSignExpired(it) }
            EventBus.collect(viewLifecycleOwner.lifecycleScope, PermissionResultEvent::class.java) { onPermissionResult(it) }
            EventBus.collect(viewLifecycleOwner.lifecycleScope, BannerAdEvent::class.java) { onBannerAdEvent(it) }
            EventBus.collect(viewLifecycleOwner.lifecycleScope, PayPasswordCheckEvent::class.java) { onPayPasswordCheck(it) }
            EventBus.collect(viewLifecycleOwner.lifecycleScope, TaskStateEvent::class.java) { onTaskStateChanged(it) }
            EventBus.collect(viewLifecycleOwner.lifecycleScope, AccountEvent::class.java) { AccountEventHandler(this@HomeFragment)(it) }
            EventBus.collect(viewLifecycleOwner.lifecycleScope, ConnectivityEvent::class.java) { ConnectivityEventHandler(this@HomeFragment)(it) }
        }
    }

    /**
     * Logged in: refreshes devices, then reads ads from masterData. The top banners keep type-1
     * ads with images, and when the platform-banner flag is off they must also have atype 0. The
     * points-system flag decides whether help or the task and points sections are hidden. Logged
     * out: hides everything except help.
     */
    fun initUi() {
        val app = App.getInstance()
        if (app.isLogin()) {
            val preload = app.masterData
            refreshDevices()
            adImages = preload?.ads?.filter { it.mtype == 2}
            //更新广告图片
            try {
                // Wrapped so an image-loading exception does not stop the banner and section
                // updates that follow.
                showAdImage()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //更新顶部任务广告
            taskBanners = if (TTAdManager.isShowAd(TTAdConstants.PLATFORM_BANNER)) {
                preload?.ads?.filter { it.mtype == 1 && it.imgs.isNotEmpty() }
            } else {
                preload?.ads?.filter { it.mtype == 1 && it.atype==0 && it.imgs.isNotEmpty() }
            }
            refreshBanners()
            if (TTAdManager.isShowAd(TTAdConstants.PLATFORM_POINTS_SYSTEM)) {
                ViewVisibilityUtils.hide(mHomeHelp.mLlRoot)
            } else {
                ViewVisibilityUtils.hide(mHomeTask.mLlRoot)
                ViewVisibilityUtils.hide(mHomePoints.mLlRoot)
                ViewVisibilityUtils.show(mHomeHelp.mLlRoot)
            }
        } else {
            ViewVisibilityUtils.hide(mHomeDevice.mLlHomeDevice)
            binding.scrollView.setBackgroundColor(
                0
            )
            ViewVisibilityUtils.hide(mHomeNav1.mBannerTask)
            ViewVisibilityUtils.hide(mHomeTask.mLlRoot)
            ViewVisibilityUtils.hide(mHomePoints.mLlRoot)
            ViewVisibilityUtils.hide(mHomeAd.mFlAd)
            ViewVisibilityUtils.hide(mHomeAd.mLlBannerAd)
            ViewVisibilityUtils.show(mHomeHelp.mLlRoot)
        }
    }

    /**
     * Tasks and points are refreshed only while the points-system flag is on; otherwise both
     * sections keep whatever visibility initUi set.
     */
    override fun refreshTaskState() {
        if (TTAdManager.isShowAd(TTAdConstants.PLATFORM_POINTS_SYSTEM)) {
            refreshTasks()
            refreshPoints()
        }
    }

    /**
     * The banner ad is loaded only for a logged-in user, matching initUi, which hides the banner
     * container when logged out.
     */
    override fun loadData() {
        if (App.getInstance().isLogin()) {
            loadBannerAd()
        }
    }

    /**
     * Returning false lets the home screen show when logged out, with login prompts raised per
     * action in onClick instead.
     */
    override fun requiresLogin(): Boolean {
        return false
    }

    fun subscribeUi() {
        // Results are ignored unless ticketPending is set. Success clears the flag and opens the
        // stored ad URL with the ticket string as a points-task page; Error clears it and shows a
        // toast. Any other result type leaves the flag raised.
        walletVM.tokenLiveData.observe(viewLifecycleOwner) { result ->
            if (!ticketPending) return@observe
            if (result is HttpResult.Success<*>) {
                ticketPending = false
                AdNavigator.open(
                    requireContext(),
                    currentAd?.id,
                    adUrl ?: "",
                    currentAd?.name,
                    WebViewActivityType.POINTS_TASK.value,
                    (result.value as BaseReq<*>).data as String
                )
            } else if (result is HttpResult.Error) {
                ticketPending = false
                ToastUtil.show(result.message)
            }
        }
    }

    /**
     * Maps the clicked view id to an action. Most actions show the login tip when logged out,
     * while the three help pages, the ad image and "more tasks" work without a login check.
     */
    override fun onClick(v: View?) {
        val id = v?.id

        when {
            id == R.id.mLlScan -> {
                //扫码
                if (App.getInstance().isLogin()) {
                    startScan(requireActivity(), scanCallback)
                } else {
                    showLoginTip()
                }
            }

            // 钱包
            id == R.id.mLlWallet -> {
                if (App.getInstance().isLogin()) {
                    LoginNavigator.toWallet(requireActivity(), null)
                } else {
                    showLoginTip()
                }
            }

            // 附近商家
            id == R.id.mLlLocation -> {
                if (App.getInstance().isLogin()) {
                    NearbyBusinessActivity.start(requireActivity(), WaterServiceType.DRINKING.position)
                } else {
                    showLoginTip()
                }

            }

            // 帮助中心
            id == R.id.mLlHelpCenter -> {
                if (App.getInstance().isLogin()) {
                    // The help center needs a ticket first, so the click starts the ticket request
                    // and navigation happens when it returns.
                    sendGetMyTicketRequest()
                } else {
                    showLoginTip()
                }
            }

            // 云卡
            id == R.id.mLlCard -> {
                if (App.getInstance().isLogin()) {
                    LoginNavigator.toCard(requireActivity())
                } else {
                    showLoginTip()
                }

            }

            // 设备预约
            id == R.id.mLlDevice -> {
                if (App.getInstance().isLogin()) {
                    DeviceBookingActivity.start(requireActivity())
                } else {
                    showLoginTip()
                }
            }

            // 我的设备
            id == R.id.mLlDeviceMore || id == R.id.mLlMyDevice -> {
                if (App.getInstance().isLogin()) {
                    LoginNavigator.toMyDevice(requireActivity())
                } else {
                    showLoginTip()
                }

            }

            // 添加设备
            id == R.id.mLlAddDevice -> {
                if (App.getInstance().isLogin()) {
                    LoginNavigator.toAddDevice(requireActivity())
                } else {
                    showLoginTip()
                }
            }

            // 设备使用操作说明
            id == R.id.mIvDoc -> {
                WebActivity.start(
                    requireActivity(),
                    "设备使用操作说明",
                    "https://h5.laundry.example/h5/washing/index.html?type=5#/"
                )
            }

            // 故障报修方法
            id == R.id.mIvBug -> {
                WebActivity.start(
                    requireActivity(),
                    "故障报修方法",
                    "https://h5.laundry.example/h5/washing/index.html?type=6#/"
                )
            }


            // 云卡绑定与解除方法
            id == R.id.mIvBindCard -> {
                WebActivity.start(
                    requireActivity(),
                    "云卡绑定与解除方法",
                    "https://h5.laundry.example/h5/washing/index.html?type=9#/"
                )
            }

            // 广告图片
            id == R.id.mIvAd -> {
                // The ad image always stands for the first entry of adImages, the same one
                // showAdImage displayed.
                if (!adImages.isNullOrEmpty()) {
                    val image = adImages?.firstOrNull()
                    onAdClick(image)
                }
            }

            // 更多任务
            id == R.id.mLlTaskMore -> {
                // Posts a TaskTabEvent with argument 2 for a subscriber to switch tabs; this
                // fragment does not switch anything itself.
                EventBus.post(lifecycleScope, TaskTabEvent(2))
            }
        }
    }

    /**
     * Inflates the full home layout, and initViews then reads its included sub-bindings.
     */
    override fun inflateBinding(inflater: LayoutInflater): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater)

    override fun onDestroyView() {
        // The banner ad is destroyed before super.onDestroyView, while the view it was loaded into
        // still exists.
        bannerAdUtil.destroyAd()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // 页面恢复时刷新设备列表
        if (App.getInstance().isLogin()) {
            // Refreshing on each resume lets device changes made on other screens show when the
            // user returns here.
            refreshDevices()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must come first because every branch below reads the lateinit section bindings
        // it assigns. When logged out, only the help section is touched here, and initUi hides the
        // rest.
        initViews()
        if (App.getInstance().isLogin()) {
            if (TTAdManager.isShowAd(TTAdConstants.PLATFORM_POINTS_SYSTEM)) {
                ViewVisibilityUtils.show(mHomeTask.mLlRoot)
                ViewVisibilityUtils.show(mHomePoints.mLlRoot)
                ViewVisibilityUtils.hide(mHomeHelp.mLlRoot)
            } else {
                ViewVisibilityUtils.hide(mHomeTask.mLlRoot)
                ViewVisibilityUtils.hide(mHomePoints.mLlRoot)
                ViewVisibilityUtils.show(mHomeHelp.mLlRoot)
            }
        } else {
            ViewVisibilityUtils.show(mHomeHelp.mLlRoot)
        }
    }

    fun startScan(activity: Activity, callback: MPScanCallbackAdapter) {
        // With permission, scanning starts at once. Otherwise pendingScan is raised and a
        // timestamped ScanPermissionEvent is posted so a subscriber can request the permission.
        if (ScanUtil.hasPermission(activity)) {
            ScanUtil.startScan(activity, callback)
        } else {
            pendingScan = true
            EventBus.post(lifecycleScope, ScanPermissionEvent(System.currentTimeMillis()))
        }
    }

    private fun onAdClick(adv: AdvertisementInfo?) {
        // currentAd is overwritten even with null. Type 1 opens AdActivity by id. Type 2 takes
        // url, falling back to desc, and returns when both are blank. A local URL first fetches a
        // wallet ticket, and subscribeUi then opens it; any other URL opens directly. Other types
        // do nothing.
        currentAd = adv
        if (currentAd != null && currentAd?.type == 1) {
            AdActivity.start(requireActivity(), currentAd?.id)
        } else if (currentAd != null && currentAd?.type == 2) {
            adUrl = currentAd?.url
            if (adUrl.isNullOrBlank()) {
                adUrl = currentAd?.desc
            }
            if (adUrl.isNullOrBlank()) {
                return
            }
            if (AdNavigator.isLocal(adUrl ?: "")) {
                sendWalletTicket()
            } else {
                AdNavigator.open(
                    requireContext(),
                    currentAd?.id,
                    adUrl ?: "",
                    currentAd?.name
                )
            }
        }
    }

    private fun openDevice(deviceInfo: DeviceInfo?) {
        // Any exception during navigation shows a login-expired toast and sends the user to the
        // login screen.
        try {
            LoginNavigator.toDeviceDetail(requireActivity(), deviceInfo?.id)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show("登录失效，请重新登录！")
            LoginNavigator.toLogin(requireActivity())
        }
    }

    private fun onMissionClick(position: Int) {
        // The position is resolved through the adapter, and the mission, possibly null, is handed
        // to dispatchTask.
        val mission = taskAdapter?.getItem(position)
        dispatchTask(mission)
    }

    /**
     * Both callbacks are empty, so the banner load result never changes the UI.
     */
    private class AdLoadListener : BannerAdUtil.BannerAdCallback {
        override fun onAdLoadSuccess() {
        }

        override fun onAdLoadFail(msg: String) {
        }
    }

}
