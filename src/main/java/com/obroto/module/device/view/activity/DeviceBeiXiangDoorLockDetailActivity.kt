/*
 * Shows one door-lock device's details, ads and gift amount, and runs the unlock flow. An unlock
 * starts in unlockByMode, from a tap or directly on an NFC launch, passes the location and
 * Bluetooth permission checks, and calls deviceStart with the keyType. The startResult observer
 * then parses DoorLockData and starts a Bluetooth connection to the lock. Once writes are ready,
 * an empty packet goes out and each received characteristic is parsed by a DoorLockBluetoothUtil.
 * A lockStatus 1 reply is answered with an open command that uses the sign saved from the request,
 * and lockStatus 3 closes the progress dialog and opens AdDoorLockActivity.
 */
package com.obroto.module.device.view.activity

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AdUtils
import com.obroto.lib.common.util.AdNavigator
import com.obroto.lib.common.util.BluetoothError
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ThrottleUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.AdActivity
import com.obroto.lib.common.view.holder.AdNameHolderView
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.ModeChangeEvent
import com.obroto.lib.coremodel.bus.VipStateEvent
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.data.bean.DeviceDetailData
import com.obroto.lib.coremodel.data.bean.DoorLockData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.AuthType
import com.obroto.lib.coremodel.data.enums.DevicePermType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.db.entity.AdEntity
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.module.device.R
import com.obroto.module.device.databinding.ActivityDeviceDoorLockDetailBinding
import com.obroto.module.device.view.base.BaseDeviceDetailActivity
import com.obroto.module.device.view.util.DoorLockBluetoothUtil
import com.obroto.module.device.view.util.DoorLockCallback
import com.obroto.module.device.view.util.DoorLockHelper
import com.obroto.module.device.view.util.DoorLockInfo
import com.obroto.module.device.view.widget.DoorLockLinearLayout
import helper.HashUtils
import json.JsonUtil
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import dialog.AdDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Besides the device-detail base, it handles its own view clicks and the popup ad dialog's
 * callbacks for ad clicks and the do-not-show choice.
 */
class DeviceBeiXiangDoorLockDetailActivity :
    BaseDeviceDetailActivity<ActivityDeviceDoorLockDetailBinding>(),
    View.OnClickListener,
    AdDialog.Listener {

    companion object {
        /**
         * 启动页面
         * @param activity Activity
         * @param isNfc Boolean?
         */
        fun start(activity: Activity, isNfc: Boolean?) {
            // isNfc is stored under INTENT_DATA_KEY, and initPage reads it back with false as the
            // default, so a null or false value opens the page normally and true starts an NFC
            // unlock.
            val intent = Intent(activity, DeviceBeiXiangDoorLockDetailActivity::class.java)
            intent.putExtra("INTENT_DATA_KEY", isNfc)
            activity.startActivity(intent)
        }
    }

    /**
     * Gives the base class the launcher from registerResultLauncher, which stays null until
     * onCreate has run initPage.
     */
    override fun getBluetoothLauncher(): ActivityResultLauncher<Intent>? =
        unlockResultLauncher
    private var unlockResultLauncher: ActivityResultLauncher<Intent>? = null
    override fun inflateBinding(inflater: LayoutInflater): ActivityDeviceDoorLockDetailBinding {
        return ActivityDeviceDoorLockDetailBinding.inflate(inflater)
    }

    /** 蓝牙工具类 */
    private var bluetoothUtil: DoorLockBluetoothUtil? = null
    private var doorLockLayout: DoorLockLinearLayout? = null

    private var doorLockData: DoorLockData? = null
    private var currentAd: AdvertisementInfo? = null
    private var currentAdUrl: String? = null
    /**
     * Sent as keyType by sendUnlockRequest. initPage sets it to "nfc" for an NFC launch, and the
     * mClUser click resets it to "ble".
     */
    private var unlockMode: String = "ble"

    /**
     * 处理蓝牙启动结果
     * @param result ActivityResult
     */
    private fun onBluetoothResult(result: ActivityResult) {
        // Only RESULT_OK continues to the unlock request. Any other result code closes the
        // progress dialog so the page is not left waiting.
        if (result.resultCode == Activity.RESULT_OK) {
            sendUnlockRequest()
        } else {
            processDialog?.dismiss()
            ToastUtil.show("蓝牙开启失败")
        }
    }

    /**
     * 轮播图点击回调
     * @param index Int
     */
    private fun onBannerItemClick(index: Int) {
        // The position indexes the same cached text ad list that refreshAds gave the banner. A
        // null list passes null, and handleAdClick then matches no type.
        val ads = App.instance().cache().textAd
        handleAdClick(ads?.get(index))
    }

    /**
     * 处理设备门锁接口回调结果
     * @param result HttpResult<*>
     */
    private fun onDoorLockResult(result: HttpResult<*>) {
        when (result) {
            is HttpResult.Success<*> -> {
                // The payload is BaseReq.data, written back to JSON and parsed. Its
                // gene.sign is later used to build the open command.
                doorLockData = JsonUtil.fromJson(JsonUtil.toJson((result.value as BaseReq<*>).data), DoorLockData::class.java)
                LogUtil.d(tag, "doorLockData: $doorLockData")
                // The name is "TL" plus the last three characters of the upper-cased MAC. The same
                // MAC, formatted with colons, is passed along with the three UUIDs, 20000 and the
                // dialog text.
                val tlName = buildTlName(App.instance().cache().deviceInfo?.ext?.mac.orEmpty())
                startBluetooth(
                    "22b80001-cab0-23e4-182c-50d80ea58e38",
                    "22b80003-cab0-23e4-182c-50d80ea58e38",
                    "22b80002-cab0-23e4-182c-50d80ea58e38",
                    tlName,
                    20000,
                    formatMacAddress(App.instance().cache().deviceInfo?.ext?.mac.orEmpty()),
                    "开锁中"
                )
            }

            is HttpResult.Error<*> -> {
                // On failure the dialog from sendUnlockRequest is closed. When the device's ep
                // setting has epAttestation 1 and cache isFollow is false, the auth page also
                // opens.
                processDialog?.dismiss()
                ToastUtil.show(result.message)
                val needAuth = App.instance().cache().deviceInfo?.ep?.setting?.epAttestation == 1
                if (needAuth && !App.instance().cache().isFollow) {
                    LoginNavigator.toAuth(this, AuthType.DOOR_LOCK.type)
                }
            }
        }
    }

    /**
     * 处理设备刷新接口回调
     * @param result HttpResult<*>
     */
    private fun onRefreshResult(result: HttpResult<BaseReq<DeviceDetailData>>) {
        when (result) {
            is HttpResult.Success -> {
                // The detail is saved first because initData reads only from the cache, so it can
                // then rebuild the lock view, ads and gift prompt from the new values.
                SystemUtil.saveDeviceDetail(result)
                initData()
            }

            is HttpResult.Error<*> -> {
                ToastUtil.show(result.message)
            }
        }
    }


    override fun onDataReceived(characteristic: BluetoothGattCharacteristic) {
        // The parser and its callback are created on the first received characteristic, and later
        // notifications go to the same instance.
        if (bluetoothUtil == null) {
            bluetoothUtil = DoorLockBluetoothUtil(object : DoorLockCallback {
                override fun onSuccess(data: DoorLockInfo) {
                    // 在主线程更新 UI 或处理其他逻辑
                    lifecycleScope.launch(Dispatchers.Main) {
                        // A reply that does not parse comes to onError instead.
                        if (data.lockStatus == 1) {
                            LogUtil.d(tag, "开锁")
                            // The open command combines the reply with gene.sign from the
                            // DoorLockData that onDoorLockResult stored.
                            val sign = doorLockData?.data?.gene?.sign.orEmpty()
                            val cmd = DoorLockHelper.buildOpenDoorLockCmd(data, sign)
                            bluetoothHelper?.write(cmd)
                        }

                        if (data.lockStatus == 3) {
                            LogUtil.d(tag, "开锁成功")
                            ToastUtil.show("开锁成功")
                            // Waits 300 ms on IO, then switches to Main to close the dialog,
                            // disconnect and open AdDoorLockActivity.
                            lifecycleScope.launch(Dispatchers.IO) {
                                delay(300)
                                withContext(Dispatchers.Main) {
                                    processDialog?.dismiss()
                                    bluetoothHelper?.disconnect()
                                    AdDoorLockActivity.start(this@DeviceBeiXiangDoorLockDetailActivity)
                                }
                            }
                        }
                    }
                }

                override fun onError(message: String) {
                    // 在主线程处理错误
                    lifecycleScope.launch(Dispatchers.Main) {
                        // 开锁失败
                        ToastUtil.show("开锁失败（-1）")
                        processDialog?.dismiss()
                    }
                }
            })
        }
        bluetoothUtil?.handleCharacteristic(characteristic)
    }

    /**
     * 格式化MAC地址为XX:XX:XX:XX:XX:XX格式
     * @param mac 不带冒号的MAC地址字符串
     * @return String 格式化后的MAC地址
     */
    private fun formatMacAddress(mac: String): String {
        // 转大写后每两个字符用冒号连接
        val cleanMac = mac.uppercase().chunked(2).joinToString(":")
        return cleanMac
    }

    /**
     * 处理广告点击
     * @param ad AdvertisementInfo?
     */
    private fun handleAdClick(ad: AdvertisementInfo?) {
        currentAd = ad
        // Type 1 opens the in-app ad page by id and type 2 opens a link, while other types do
        // nothing. The ad stays in currentAd for the tokenLiveData observer.
        when (currentAd?.type) {
            1 -> {
                AdActivity.start(this, currentAd?.id)
            }

            2 -> {
                // A blank or missing url falls back to desc, so url "" with desc "x" uses "x", and
                // if both are blank nothing opens. Local links go through toggleAutoDestroy
                // instead of AdNavigator.open.
                currentAdUrl = currentAd?.url.takeIf { !it.isNullOrBlank() } ?: currentAd?.desc
                currentAdUrl?.takeIf { it.isNotBlank() }?.let { safeUrl ->
                    if (AdNavigator.isLocal(safeUrl)) {
                        toggleAutoDestroy()
                    } else {
                        AdNavigator.open(this, currentAd?.id, safeUrl, currentAd?.name)
                    }
                }
            }

        }
    }

    /**
     * 初始化页面
     */
    private fun initPage() {
        // The launcher is registered here in onCreate because the Activity Result API accepts
        // registration only before the activity is started. Observers are also set up before
        // initData so they catch later results.
        registerResultLauncher()
        initDialogs()

        // 是否是nfc唤醒
        val isNfc = intent.getBooleanExtra("INTENT_DATA_KEY", false)
        initData()
        // On an NFC launch, clRootView is left untouched here unless the auth branch below makes
        // it visible.
        if (!isNfc) {
            // 不是NFC唤醒，显示内容
            ViewVisibilityUtils.visible(binding.clRootView)
        }

        // 是否需要认证
        val isNeedAuth = App.instance().cache().deviceInfo?.ep?.setting?.epAttestation == 1
        // 是否已认证
        val isFollow = App.instance().cache().isFollow
        if (isNeedAuth && !isFollow) {
            ViewVisibilityUtils.visible(binding.clRootView)
            // 跳转认证界面
            LoginNavigator.toAuth(this, AuthType.DOOR_LOCK.type)
        } else {
            // Only an NFC launch with no pending auth unlocks at once. A normal launch waits for
            // the mClUser tap.
            if (isNfc) {
                unlockMode = "nfc"
                // NFC唤醒，直接开锁
                unlockByMode()
            }
        }
    }

    /**
     * 设置点击监听并订阅事件
     */
    private fun initDialogs() {
        binding.ivBack.setOnClickListener(this)
        binding.llCustomer.setOnClickListener(this)
        binding.clUser.setOnClickListener(this)
        binding.ivAd.setOnClickListener(this)
        binding.tvDislikeAd.setOnClickListener(this)

        observeAuthResult()
        subscribeEvent()
    }

    /**
     * 注册页面结果回调
     */
    private fun registerResultLauncher() {
        // The null check stops a second call from registering another launcher.
        if (unlockResultLauncher == null) {
            unlockResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    onBluetoothResult(it)
                }
        }
    }

    override fun onLocationReady() {
        // Runs the same Bluetooth check as unlockByMode, but without the throttle or the location
        // check.
        if (hasBluetoothPermissions()) {
            // 已经开启了蓝牙，连接设备
            sendUnlockRequest()
        } else {
            // 蓝牙未开启，申请开启蓝牙
            showBluetoothRequestDialog()
        }
    }

    /**
     * 发送开锁请求
     */
    private fun sendUnlockRequest() {
        // With unlockMode "nfc", the args string is {"keyType":"nfc"}. The dialog shown here is
        // closed by the error paths or 300 ms after a status 3 reply.
        val map = mapOf("keyType" to unlockMode)
        val req = Gson().toJson(map)
        // 请求蓝牙数据
        processDialog?.show()
        processDialog?.message = "开锁中"
        mDeviceVM.deviceStart(
            App.instance().cache().deviceInfo?.id,
            args = req
        )
    }

    /**
     * 展示广告dialog
     * @param lists List<AdvertisementInfo>
     */
    private fun showAdDialog(lists: List<AdvertisementInfo>) {
        try {
            val imgs = ArrayList<String>()
            // Images from every ad are joined into one list in ad order, so two ads with two and
            // one images give three pages. With no images at all, no dialog is shown, and build
            // errors are only printed.
            for (adInfo in lists) {
                imgs.addAll(adInfo.imgs)
            }
            if (imgs.isEmpty()) return
            val dialog = AdDialog(this, this)
            dialog.setAds(lists)
            dialog.setImages(imgs)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新广告列表
     */
    private fun refreshAds() {
        // 文字广告
        val adTextSize = App.instance().cache().textAd?.size ?: 0

        // 展示广告
        if (adTextSize > 0) {
            ViewVisibilityUtils.visible(binding.llAd)
        } else {
            ViewVisibilityUtils.gone(binding.llAd)
        }

        // 设置轮播时间
        if (adTextSize > 1) {
            binding.convenientBanner?.startTurning(3000L)
        }

        // 文字广告
        binding.convenientBanner.setPages(AdHolderFactory(), App.instance().cache().textAd)
            ?.setOnItemClickListener { position -> onBannerItemClick(position) }
        binding.convenientBanner.setCanLoop(adTextSize > 1)

        // 图片广告
        val adImageList = App.instance().cache().imageAd
        if (adImageList.isNullOrEmpty()) {
            ViewVisibilityUtils.gone(binding.flAd)
        } else {
            // 设置缩略图（最后一个）
            val adShow = adImageList.last()
            if (adShow.imgs.isNotEmpty()) {
                ViewVisibilityUtils.visible(binding.flAd)
                ImageUtils.getInstance().loadImageWithError(
                    this,
                    binding.ivAd,
                    HashUtils.imageUrl(adShow.imgs.first()),
                    R.mipmap.img_placeholder_horizontal
                )
            } else {
                ViewVisibilityUtils.gone(binding.flAd)
            }
        }
    }

    /**
     * 刷新广告“我不喜欢”
     */
    private fun refreshDislikeEntry() {
        // The entry shows only when all three checks pass. A missing user or a null adShow counts
        // as not 0, so it does not hide the entry.
        val needDislikeEntry =
            TTAdManager.shouldRecommend() &&
                    App.instance().userInfo()?.adShow != 0 &&
                    TTAdManager.isAdCloseEntryDisplay()
        if (needDislikeEntry) {
            ViewVisibilityUtils.visible(binding.tvDislikeAd)
        } else {
            ViewVisibilityUtils.gone(binding.tvDislikeAd)
        }
    }

    /**
     * 展示领取金额
     */
    private fun showGiftIfAny() {
        val deviceInfo = App.instance().cache().deviceInfo
        // 开锁成功，进行展示领取金额
        val rential = deviceInfo?.ep?.ruleCfg?.gift ?: 0.0
        if (rential > 0) {
            showDeviceDialog(rential)
        }
    }

    /**
     * 根据模式开锁（蓝牙或NFC）
     * - 蓝牙：需要先确认地址/蓝牙开启
     */
    private fun unlockByMode() {
        // When ThrottleUtil reports a repeat for "startDevice" within 1000 ms, the call stops
        // here, before any dialog or request.
        if (ThrottleUtil.isRepeat("startDevice", 1000)) {
            LogUtil.d(tag, "start device - 重复")
            return
        }

        // A missing location permission starts at the location dialog, and onLocationReady then
        // checks Bluetooth. With location granted, a missing Bluetooth permission starts at the
        // Bluetooth dialog.
        if (hasLocationPermissions()) {
            if (hasBluetoothPermissions()) {
                // 已经开启了蓝牙，连接设备
                sendUnlockRequest()
            } else {
                showBluetoothRequestDialog()
            }
        } else {
            showLocationRequestDialog()
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // identity is 1 when the wallet perms contain the ACCESS_CONTROL type as a string key, and
        // 0 otherwise, including when the wallet or perms are missing. It is passed as vipState.
        val isContractor =
            App.instance().cache().mWalletInfo?.perms?.containsKey(DevicePermType.ACCESS_CONTROL.type.toString())
                ?: false
        var identity = 0
        if (isContractor) {
            identity = 1
        }
        val deviceInfo = App.instance().cache().deviceInfo; val deviceName = deviceInfo?.ep?.name; val name = deviceInfo?.name
        val phone = deviceInfo?.ep?.contact?.phone; val batt = deviceInfo?.gene?.power ?: 0
        val pwdCount = App.instance().cache().end
        val startTime = deviceInfo?.ext?.startT
        val endTime = deviceInfo?.ext?.endT
        val keyCount = App.instance().cache().pwdPrefix
        // showLock is true when sensors contain 6, and hasVipRight is true when prds contain 10.
        // If either list is missing, the value is false.
        val contractId = App.instance().cache().mWalletInfo?.ep?.id; val isNfc = deviceInfo?.bm?.sensors?.contains(6) ?: false
        val hasBust = deviceInfo?.ep?.prds?.contains(10) ?: false

        // A new layout is built on every call and replaces the old one in llDoorLock, so a later
        // VipStateEvent updates only the current one.
        doorLockLayout = DoorLockLinearLayout(
            this, deviceName = name, deviceDesc = deviceName, deviceId = phone,
            power = batt, expireTime = pwdCount, startTime = startTime, endTime = endTime,
            password = keyCount, deviceCode = contractId, vipState = identity,
            showLock = isNfc, hasVipRight = hasBust
        )
        binding.llDoorLock.removeAllViews()
        binding.llDoorLock.addView(doorLockLayout)
        binding.llDoorLock.requestLayout()
        ViewVisibilityUtils.visible(binding.llDoorLock)

        //Banner广告
        try {
            refreshAds()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //广告不喜欢入口
        refreshDislikeEntry()

        //展示领取金额
        showGiftIfAny()

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvBack -> {
                finish()
            }

            // A tap unlocks over Bluetooth and replaces the "nfc" mode that an NFC launch may have
            // set.
            R.id.mClUser -> {
                unlockMode = "ble"
                unlockByMode()
            }

            R.id.mLlCustomer, R.id.mSimpleRepair -> {
                LoginNavigator.toCustomerService(
                    this,
                    id = App.instance().cache().deviceId,
                    phone = App.instance().cache().deviceInfo?.ep?.contact?.phone,
                    name = App.instance().cache().deviceInfo?.ep?.abbr,
                    addr = App.instance().cache().deviceInfo?.addr
                )
            }

            R.id.mIvAd -> {
                val adImageList = App.instance().cache().imageAd
                // With no cached image ads, the click does nothing.
                if (adImageList.isNullOrEmpty()) return
                handleAdClick(adImageList.last())
            }

            R.id.mTvDislikeAd -> {
                showAddressDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPage()
    }

    private fun subscribeEvent() {
        lifecycleScope.launch {
            // The user id serves as houseId for the local ad records. Only Success emissions reach
            // handleAdList.
            val houseId = App.instance().userInfo()?.id.orEmpty()
            adViewModel.getList(houseId).collect { adEntities ->
                if (adEntities is HttpResult2.Success) {
                    handleAdList(adEntities, houseId)
                }
            }
        }
        lifecycleScope.launch {
            // A VipStateEvent sets the current lock view's vip state to 1, and a ModeChangeEvent
            // calls updateDeviceMode.
            EventBus.instance.collect(lifecycleScope, VipStateEvent::class.java) {
                doorLockLayout?.updateVipState(1)
            }
        }
        lifecycleScope.launch {
            EventBus.instance.collect(lifecycleScope, ModeChangeEvent::class.java) {
                updateDeviceMode()
            }
        }
    }

    private var adInitialized = false
    private var adList: List<AdvertisementInfo>? = null
    private var adEntities: List<AdEntity>? = null

    private suspend fun handleAdList(
        adEntities: HttpResult2.Success<List<AdEntity>>,
        houseId: String
    ) {
        // The entities are stored on every emission, but the rest runs only for the first one. The
        // flag is set before the early return, so a first emission with no valid ads also ends
        // popup handling for this page.
        this.adEntities = adEntities.value
        if (!adInitialized) {
            adInitialized = true
            adEntities.value?.forEach { LogUtil.d(tag, it.toString()) }

            App.instance().cache().imageDialogAd?.forEach {
                LogUtil.d(
                    tag,
                    "id = ${it.id},validTime = ${it.validTime}"
                )
            }
            adList = AdUtils.filterValidAds(
                App.instance().cache().imageDialogAd, adEntities.value
            )

            if (adList.isNullOrEmpty()) return
            // Unstored ads are inserted, and the list is reloaded so findShownAds sees them. Then
            // the dialog opens, and each shown ad's count goes up by one and is saved.
            val insertList = AdUtils.toEntities(AdUtils.getNewAds(adList, adEntities.value), houseId)

            adViewModel.insertSync(insertList)
            this.adEntities = adViewModel.getListSync(houseId)
            showAdDialog(adList ?: emptyList())
            val needPopupAdEntities = AdUtils.findShownAds(adList, this.adEntities)
            needPopupAdEntities.forEach { it.count++ }
            adViewModel.updateSync(needPopupAdEntities)
        }
    }

    /**
     * 观察设备开锁接口回调
     */
    private fun observeAuthResult() {
        mDeviceVM.startResult.observe(this) { result ->
            onDoorLockResult(result)
        }
        mDeviceVM.deviceDetail.observe(this) { result ->
            onRefreshResult(result)
        }
        // The ticket an app link asks for (toggleAutoDestroy) opens the clicked ad's link.
        mWalletVM.tokenLiveData.observe(this) { openAdWithTicket(it, currentAd, currentAdUrl) }
    }

    override fun onWriteReady() {
        // After 300 ms, the packet from DoorLockHelper.emptyBytes is written, and the lock's
        // replies then arrive in onDataReceived.
        val data = DoorLockHelper.emptyBytes()
        lifecycleScope.launch {
            delay(300)
            bluetoothHelper?.write(data)
        }
    }

    override fun onError(error: BluetoothError) {
        // Bluetooth failures end the attempt like a failed request: the message is shown and the
        // progress dialog is closed.
        ToastUtil.show(error.message)
        processDialog?.dismiss()
    }
    private fun buildTlName(mac: String): String {
        // For example, "a1b2c3d4e5f6" gives "TL5F6". A MAC shorter than three characters is kept
        // whole after "TL".
        val upper = mac.uppercase()
        return "TL" + upper.takeLast(3)
    }

    override fun onAdClick(info: AdvertisementInfo?) {
        handleAdClick(info)
    }

    override fun onAdNotShow(isChecked: Boolean) {
        lifecycleScope.launch {
            val houseId = App.instance().userInfo()?.id.orEmpty()
            // The stored list is reloaded first. Each shown ad's count is then set to its sum when
            // the box is checked, or reset to 0 when it is not.
            adEntities = adViewModel.getListSync(houseId)
            val needPopupAdEntities = AdUtils.findShownAds(adList, adEntities)
            needPopupAdEntities.forEach { it.count = if (isChecked) it.sum else 0 }
            adViewModel.updateSync(needPopupAdEntities)
        }
    }

    /**
     * Banner pages use AdNameHolderView with the cb_ad_white_name_cell layout.
     */
    class AdHolderFactory : CBViewHolderCreator {
        override fun createHolder(itemView: View): AdNameHolderView {
            return AdNameHolderView(itemView)
        }

        override fun getLayoutId(): Int = R.layout.cb_ad_white_name_cell
    }
    override fun onDialogCancelled() {

    }

    /**
     * Continues exactly as a passed Bluetooth check does in unlockByMode.
     */
    override fun onBluetoothReady() {
        sendUnlockRequest()
    }

    override fun onAccountSigned(data: AccountSignData?) {

    }

    override fun onSignRetry() {

    }

    override fun onPayStateError() {

    }

    override fun onPayComplete(orderId: String?, isSuccess: Boolean) {

    }

    override fun onPayError(orderId: String?, payType: Int) {

    }

    override fun onAuthResultHandled(isSuccess: Boolean, showProcess: Boolean) {

    }

    override fun onSignResult(data: String?) {

    }


}
