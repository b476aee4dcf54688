/*
 * Shows the detail screen for a leased device, reading all device data from the shared
 * App.instance.state rather than from the intent. onCreate binds the three included layouts, wires
 * clicks and observers, then initData fills in device info, follow state, the balance or expiry
 * for the current LeaseMode, the text and image ad banners, and a gift dialog. A coroutine
 * collects the stored ad records, shows the pop-up ad dialog once for valid ads and raises their
 * shown counts, and the dialog's not-show choice rewrites those counts. Ad clicks go through
 * handleAdClick, which keeps currentAd and adUrl so the wallet token observer can open the link
 * later. Most Bluetooth and payment callbacks are empty, though a pay-state error starts payment
 * with the Alipay app type.
 */
package com.obroto.module.device.view.activity

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.R
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AdUtils
import com.obroto.lib.common.util.AdNavigator
import com.obroto.lib.common.util.BluetoothError
import com.obroto.lib.common.util.DeviceUnitUtil
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.MaskUtils
import com.obroto.lib.common.util.MoneyUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.AdActivity
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.LeaseMode
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.lib.coremodel.db.entity.AdEntity
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.module.device.R.id
import com.obroto.module.device.databinding.ActivityDeviceLeaseDetailBinding
import com.obroto.module.device.databinding.IncludeDeviceDetailInfoBinding
import com.obroto.module.device.databinding.IncludeDeviceDetailInfoSimpleBinding
import com.obroto.module.device.databinding.IncludeDeviceDetailPaySmallBinding
import com.obroto.module.device.view.base.BaseDeviceDetailActivity
import helper.HashUtils
import kotlinx.coroutines.launch
import dialog.AdDialog

/**
 * 租赁设备详情页面
 */
class DeviceLeaseDetailActivity : BaseDeviceDetailActivity<ActivityDeviceLeaseDetailBinding>(),
    View.OnClickListener, AdDialog.Listener {
    companion object {
        /**
         * Starts with no extras, so App.instance.state must already hold the device to show.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DeviceLeaseDetailActivity::class.java))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityDeviceLeaseDetailBinding {
        return ActivityDeviceLeaseDetailBinding.inflate(inflater)
    }

    /**
     * This screen leaves every Bluetooth callback empty and returns no launcher, so nothing here
     * reacts to connection events.
     */
    override fun onConnected() {

    }

    override fun onError(error: BluetoothError) {
    }

    override fun onBluetoothReady() {
    }

    override fun onLocationReady() {
    }

    override fun getBluetoothLauncher(): ActivityResultLauncher<Intent>? =
        null

    override fun onDataReceived(characteristic: BluetoothGattCharacteristic) {
    }

    /**
     * Bound in initDialogs from the included layouts; reading any of them before initDialogs has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var mDeviceDetailInfoBinding: IncludeDeviceDetailInfoBinding//设备信息
    private lateinit var mDeviceDetailInfoSimpleBinding: IncludeDeviceDetailInfoSimpleBinding//设备简化信息
    private lateinit var mDeviceDetailPaySmallBinding: IncludeDeviceDetailPaySmallBinding//设备充值信息

    /**
     * Set by handleAdClick and read later by the wallet token observer, so the clicked ad's link
     * can still open once the token arrives.
     */
    private var currentAd: AdvertisementInfo? = null
    private var adUrl: String? = null

    /**
     * Pop-up ads chosen on the first ad-list emission; onAdNotShow reuses this list to find which
     * stored records to change.
     */
    private var textAds: List<AdvertisementInfo>? = null
    private var adEntities: List<AdEntity>? = null   // 数据库中的广告表，记录展示次数
    /**
     * Makes the dialog show and the counts rise only on the first Success emission; later
     * emissions only refresh adEntities.
     */
    private var adShown = false

    /**
     * Must run before initData: it binds the include layouts that every other method reads, sends
     * most clicks to onClick, routes the small-pay row to checkSignState with deviceInfo.ep.id,
     * and starts the observers and the ad-list collection.
     */
    private fun initDialogs() {
        mDeviceDetailInfoBinding = IncludeDeviceDetailInfoBinding.bind(binding.mDeviceDetailInfo.root)
        mDeviceDetailInfoSimpleBinding =
            IncludeDeviceDetailInfoSimpleBinding.bind(binding.mDeviceDetailInfoSimple.root)
        mDeviceDetailPaySmallBinding = IncludeDeviceDetailPaySmallBinding.bind(binding.mDeviceDetailPaySmall.root)

        mDeviceDetailInfoBinding.mIvOpen.setOnClickListener(this)
        mDeviceDetailInfoBinding.mIvFeedback.setOnClickListener(this)
        mDeviceDetailInfoSimpleBinding.mClSimpleMallet.setOnClickListener(this)
        mDeviceDetailInfoSimpleBinding.mSimpleRepair.setOnClickListener(this)
        mDeviceDetailInfoSimpleBinding.mClSimpleRecharge.setOnClickListener(this)
        mDeviceDetailInfoSimpleBinding.mLlSimpleFollow.setOnClickListener(this)
        mDeviceDetailPaySmallBinding.mLlPay.setOnClickListener {
            checkSignState(App.instance.state.deviceInfo?.ep?.id)
        }
        binding.mIvAd.setOnClickListener(this)
        observeAuthResult()
        initListeners()
    }

    private fun observeAuthResult(){
        // Each follow or unfollow reply goes to onFollowResult, tied to this activity's lifecycle.
        mDeviceVM.statusResult.observe(this) { result->
            onFollowResult(result)
        }
        // The ticket an app link asks for (toggleAutoDestroy) opens the clicked ad's link.
        mWalletVM.tokenLiveData.observe(this) { openAdWithTicket(it, currentAd, adUrl) }
    }

    /**
     * 展示设备的信息
     */
    private fun showDeviceInfo() {
        val info = mDeviceDetailInfoBinding
        val deviceInfo = App.instance.state.deviceInfo
        info.mTvName.text = MaskUtils.mask(deviceInfo?.name, 15)
        info.mTvStatus.text = SystemUtil.getStatusText(deviceInfo)
        // If deviceInfo or ep is null, string concatenation writes the text null after the prefix.
        info.mTvCode.text = "编号：" + deviceInfo?.id
        info.mTvBusiness.text = "商家：" + deviceInfo?.ep?.name
    }

    /**
     * 租赁信息更新
     */
    private fun updateLeaseInfo() {

        // The simple-info block is made visible before the lease mode is inspected.
        ViewVisibilityUtils.show(mDeviceDetailInfoSimpleBinding.mLlSimpleShow)

        val deviceInfo = App.instance.state.deviceInfo
        // When bm is missing, -1 is passed to DeviceUnitUtil.getUnit as the dtype.
        val dtype = deviceInfo?.bm?.dtype ?: -1
        val unit = deviceInfo?.bm?.unit
        // deviceInfo and its ls must both be non-null, or the !! throws; inside apply, balance,
        // mode and expiry refer to ls.
        deviceInfo?.ls!!.apply {
            // Local helper used only by BY_CASH; inside it this.balance still means the ls
            // balance, not the helper.
            fun balance(msg: String, unitStr: String) {
                mDeviceDetailInfoSimpleBinding.mTvMsg.text = msg
                mDeviceDetailInfoSimpleBinding.mTvBalance.text =
                    (if (this.balance == 0.0) 0 else MoneyUtil.format(this.balance)).toString()
                mDeviceDetailInfoSimpleBinding.mTvUnit.text = unitStr
            }

            when (mode) {
                LeaseMode.BY_CASH -> {
                    // A balance of 0 or below switches the message to the recharge prompt, while
                    // the amount field still shows 0 or the formatted negative.
                    balance(if (this.balance > 0) "余额" else "余额不足，请充值", "元")
                }

                LeaseMode.BY_DAYS -> {
                    mDeviceDetailInfoSimpleBinding.mTvMsg.text = "截止日期"
                    // Expiry is compared with TimeUtil.now(), so both need the same time unit; the
                    // test is strictly greater, so at exactly now the date still shows.
                    mDeviceDetailInfoSimpleBinding.mTvBalance.text = if (TimeUtil.now() > expiry) {
                        "已到期，请充值"
                    } else {
                        TimeUtil.formatDate(expiry)
                    }
                    // Day mode shows a date, so the unit label is hidden.
                    ViewVisibilityUtils.hide(mDeviceDetailInfoSimpleBinding.mTvUnit)
                }

                LeaseMode.BY_UNIT -> {
                    // Unit mode has no message line; the unit comes from bm, or from
                    // DeviceUnitUtil when bm gives none.
                    ViewVisibilityUtils.hide(mDeviceDetailInfoSimpleBinding.mTvMsg)
                    mDeviceDetailInfoSimpleBinding.mTvBalance.text =
                        (if (this.balance == 0.0) 0 else MoneyUtil.format(this.balance)).toString()
                    mDeviceDetailInfoSimpleBinding.mTvUnit.text = unit ?: DeviceUnitUtil.getUnit(dtype)
                }

                LeaseMode.BY_CASH_DAYS -> {
                    // Both conditions must hold: for example, a future expiry with balance 0 still
                    // shows the recharge prompt, and the balance field is filled either way.
                    mDeviceDetailInfoSimpleBinding.mTvMsg.text = if (TimeUtil.now() < expiry && this.balance > 0) {
                        "截止日期：" + TimeUtil.formatDate(expiry)
                    } else {
                        "余额不足，请充值"
                    }
                    mDeviceDetailInfoSimpleBinding.mTvBalance.text =
                        (if (this.balance == 0.0) 0 else MoneyUtil.format(this.balance)).toString()
                    mDeviceDetailInfoSimpleBinding.mTvUnit.text = "元"
                }

                LeaseMode.BY_UNIT_DAYS -> {
                    // Same rule as BY_CASH_DAYS; only the unit label differs and follows the
                    // BY_UNIT fallback.
                    mDeviceDetailInfoSimpleBinding.mTvMsg.text = if (TimeUtil.now() < expiry && this.balance > 0) {
                        "截止日期：" + TimeUtil.formatDate(expiry)
                    } else {
                        "余额不足，请充值"
                    }
                    mDeviceDetailInfoSimpleBinding.mTvBalance.text =
                        (if (this.balance == 0.0) 0 else MoneyUtil.format(this.balance)).toString()
                    mDeviceDetailInfoSimpleBinding.mTvUnit.text = unit ?: DeviceUnitUtil.getUnit(dtype)
                }
            }

        }
    }

    /**
     * 有赠送时显示赠送的弹窗
     */
    private fun showGift() {
        val deviceInfo = App.instance.state.deviceInfo
        // A missing ep, ruleCfg or gift counts as 0, so the dialog appears only for a positive
        // amount.
        val gift = deviceInfo?.ep?.ruleCfg?.gift ?: 0.0
        if (gift > 0) {
            showDeviceDialog(gift)
        }
    }

    /**
     * 签约结果回调，需要展示广告时根据code打开支付
     */
    override fun onAccountSigned(data: AccountSignData?) {
        // Uses the same isShowAd check as updateRechargeAdVisibility; when it is false the sign
        // result is ignored here.
        val needAds = TTAdManager.isShowAd(
            TTAdConstants.PLATFORM_POINTS_SYSTEM,
            App.instance.state.showAd
        )
        if (needAds) openAliSmallPay(data?.code)

    }

    /**
     * 处理文字广告条的点击功能。
     */
    private fun onBannerItemClick(index: Int) {
        // index comes from the banner built on state.textAd; a null list passes null to
        // handleAdClick, which then only clears currentAd.
        val textAd = App.instance.state.textAd
        handleAdClick(textAd?.get(index))
    }

    /**
     * 当获取到收藏或者取消收藏结果的时候
     */
    private fun onFollowResult(result: HttpResult<*>) {
        // The loading dialog is dismissed for every result kind, including those that fall to the
        // empty else branch.
        loadingDialog2?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> {
                // The success reply carries no state, so the local flag is flipped and the stored
                // follow list and button follow the new value; deviceInfo must be non-null here.
                App.instance.state.isFollow = !App.instance.state.isFollow
                if (App.instance.state.isFollow) {
                    App.instance.addFollowDevice(App.instance.state.deviceInfo!!)
                    ToastUtil.show("收藏成功")
                } else {
                    App.instance.removeFollowDevice(App.instance.state.deviceInfo!!)
                    ToastUtil.show("取消收藏")
                }
                updateFollowState()
            }

            is HttpResult.Error<*> -> {
                ToastUtil.show(result.message)
            }
            else -> {}
        }
    }

    /**
     * 更新收藏状态
     */
    private fun updateFollowState() {
        // The row background, icon, text and color all change together, so each branch must keep
        // all four in step.
        val follow = App.instance.state.isFollow
        if (follow) {
            mDeviceDetailInfoSimpleBinding.mLlSimpleFollow.setBackgroundResource(R.mipmap.ic_simple_follow)
            mDeviceDetailInfoSimpleBinding.mIvSimpleFollow.setBackgroundResource(R.mipmap.ic_collection)
            mDeviceDetailInfoSimpleBinding.mTvSimpleFollow.text = "已收藏"
            mDeviceDetailInfoSimpleBinding.mTvSimpleFollow.setTextColor(ResourceUtil.getColor(R.color.color_FC5863))
        } else {
            mDeviceDetailInfoSimpleBinding.mLlSimpleFollow.setBackgroundResource(R.mipmap.ic_simple_un_follow)
            mDeviceDetailInfoSimpleBinding.mIvSimpleFollow.setBackgroundResource(R.mipmap.ic_un_collection)
            mDeviceDetailInfoSimpleBinding.mTvSimpleFollow.text = "未收藏"
            mDeviceDetailInfoSimpleBinding.mTvSimpleFollow.setTextColor(ResourceUtil.getColor(R.color.color_9E9E9E))
        }
    }

    /**
     * 初始化数据
     * 1、设备对应的信息：设备名称、设备状态、设备编号、商家
     * 2、租赁信息
     * 3、文字广告需要渲染进banner里,图片广告展示第一张图片
     */
    private fun initData() {
        // Device info and follow state come first, then the recharge row and lease block, then
        // ads. Banner setup is wrapped so that a failure there still lets the gift dialog and the
        // root view show. The root view is revealed last.
        showDeviceInfo()
        updateFollowState()
        updateRechargeAdVisibility()
        updateLeaseInfo()
        try {
            initAdBanners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showGift()
        ViewVisibilityUtils.show(binding.mClRootView)
    }

    /**
     * 根据是否需要展示广告，控制小额充值入口的显示
     */
    private fun updateRechargeAdVisibility(){
        val needAds = TTAdManager.isShowAd(
            TTAdConstants.PLATFORM_POINTS_SYSTEM,
            App.instance.state.showAd
        )
        // Same decision as onAccountSigned, so the entry shows exactly when a signing result leads
        // to payment.
        if (needAds){
            ViewVisibilityUtils.show(mDeviceDetailPaySmallBinding.mLlPay)
        } else {
            ViewVisibilityUtils.hide(mDeviceDetailPaySmallBinding.mLlPay)
        }

    }

    /**
     * 初始化文字广告和图片广告
     */
    private fun initAdBanners() {
        val state = App.instance.state
        val textAd = state.textAd
        val textAdSize = textAd?.size ?: 0
        mDeviceDetailInfoBinding.apply {
            //文字滚动广告
            if (textAdSize>0) ViewVisibilityUtils.show(mLlAd) else ViewVisibilityUtils.hide(mLlAd)
            if (textAdSize > 1) {
                mCbAd.startTurning(3000)
            }
            mCbAd.setPages(AdNameHolderFactory(), textAd)
                ?.setOnItemClickListener { onBannerItemClick(it) }
            mCbAd.setCanLoop(textAdSize > 1)
        }

        //设备相关的图片广告
        val imageAd = state.imageAd
        if (imageAd.isNullOrEmpty()) {
            ViewVisibilityUtils.hide(binding.mFlAd)
        } else {
            // Only the first image ad and its first image are used. The frame is hidden when there
            // is no ad or that ad has no images. The image string passes through
            // HashUtils.imageUrl, and the horizontal placeholder is the error image.
            val advertisementInfo = imageAd.first()
            if (advertisementInfo.imgs.isNotEmpty()){
                ViewVisibilityUtils.show(binding.mFlAd)
                ImageUtils.getInstanceLazy().loadImageWithError(this,
                    binding.mIvAd,
                    HashUtils.imageUrl(advertisementInfo.imgs.first()),
                    R.mipmap.img_placeholder_horizontal)
            } else {
                ViewVisibilityUtils.hide(binding.mFlAd)
            }
        }
    }

    /**
     * Each branch reads App.instance.state at click time, so it sees any change made since
     * initData; unknown ids are ignored.
     */
    override fun onClick(view: View?) {
        val state = App.instance.state
        when (view?.id) {
            id.mClSimpleMallet -> {
                val s = state.deviceInfo?.ep?.id
                LoginNavigator.openMallet(this, s)
            }

            id.mSimpleRepair -> {
                val deviceId = state.deviceId
                val deviceInfo = state.deviceInfo
                val phone = deviceInfo?.ep?.contact?.phone
                val abbr = deviceInfo?.ep?.abbr
                LoginNavigator.openRepair(this, deviceId, phone, abbr, deviceInfo?.addr)
            }

            id.mClSimpleRecharge -> {
                val s = state.deviceInfo?.ep?.id
                LoginNavigator.openRecharge(this, s, ProductType.DEVICE_RECHARGE.type)
            }

            id.mLlSimpleFollow -> {
                followDevice()
            }

            id.mIvOpen -> {
                val state = App.instance.state
                val isInfoExpanded = state.isInfoExpanded
                // The expanded flag lives in App.instance.state rather than in the activity, and
                // the panel's visibility follows the flipped value.
                state.isInfoExpanded = !isInfoExpanded
                if (state.isInfoExpanded) {
                    ViewVisibilityUtils.show(mDeviceDetailInfoBinding.mLlDeviceInfo)
                } else {
                    ViewVisibilityUtils.hide(mDeviceDetailInfoBinding.mLlDeviceInfo)
                }
            }

            id.mIvAd -> {
                val imageAd = state.imageAd
                if (!imageAd.isNullOrEmpty()) {
                    // Opens the first image ad, the same one whose picture initAdBanners loaded.
                    handleAdClick(imageAd.first())
                }
            }

            id.mIvFeedback -> {
                val deviceId = state.deviceId
                val deviceInfo = state.deviceInfo
                val abbr = deviceInfo?.ep?.abbr
                val phone = deviceInfo?.ep?.contact?.phone
                // Passes abbr before phone, the reverse of openRepair; keep each call in step with
                // its own navigator method.
                LoginNavigator.openFeedback(this, deviceId, abbr, phone, deviceInfo?.addr)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initDialogs must come first, because initData reads the lateinit bindings it sets.
        initDialogs()
        initData()
    }

    override fun onPayComplete(msg: String?, isSuccess: Boolean) {

    }

    override fun onPayStateError() {
        // A pay-state error starts payment again with the Alipay app payment type.
        startPay(PaymentType.ALIPAY_APP.value)
    }

    override fun onPayError(resultCode: String?, type: Int) {
    }

    override fun onSignResult(code: String?) {

    }

    override fun onSignRetry() {

    }

    override fun onDialogCancelled() {

    }

    override fun onAuthResultHandled(needPlayAds: Boolean, success: Boolean) {
    }

    private fun initListeners(){
        // Collection lasts as long as lifecycleScope; a null user id becomes an empty string for
        // both the query and the new records.
        lifecycleScope.launch {
            val userId = App.instance.userInfo?.id ?: ""
            adViewModel.getList(userId).collect { result ->

                when (result) {
                    is HttpResult2.Success -> {
                        // adEntities is refreshed on every Success, but the block below runs only
                        // once because of adShown.
                        adEntities = result.data
                        if (!adShown) {
                            adShown = true
                            result.data?.forEach {
                                LogUtil.d(TAG, it.toString())
                            }
                            val imageDialogAd =
                                App.instance.state.imageDialogAd
                            imageDialogAd?.forEach {
                                LogUtil.d(TAG, "id = ${it.id},validTime = ${it.validTime}")
                            }
                            // textAds holds the state.imageDialogAd entries that
                            // AdUtils.filterValidAds keeps against the stored records.
                            textAds = AdUtils.filterValidAds(imageDialogAd, result.data)
                            //first add
                            if (!textAds.isNullOrEmpty()) {
                                // Order matters: unstored ads are inserted, the list is read again
                                // so the new rows exist, the dialog is shown, and then each shown
                                // record's count rises by one and is written back. For example, a
                                // stored count of 2 becomes 3.
                                var ads = AdUtils.toEntities(
                                    AdUtils.getNewAds(textAds, result.data),
                                    userId
                                    )
                                adViewModel.insertSync(ads)
                                adEntities = adViewModel.getListSync(userId)
                                showAdDialog(textAds ?: emptyList())
                                val shownEntities = AdUtils.findShownAds(textAds, adEntities)
                                shownEntities.forEach {
                                    it.count = it.count + 1
                                }
                                adViewModel.updateSync(shownEntities)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 广告点击：type为1打开内部广告页，type为2打开链接
     */
    private fun handleAdClick(info: AdvertisementInfo?) {
        // currentAd is kept even for types other than 1 and 2, which do nothing further.
        currentAd = info
        if (currentAd?.type == 1) {
            AdActivity.start(this, currentAd?.id)
        } else if (currentAd?.type == 2) {
            // A blank url falls back to desc, and if both are blank the click is dropped; adUrl
            // stays set for the token observer.
            adUrl = currentAd?.url ?: ""
            if (adUrl.isNullOrBlank()) {
                adUrl = currentAd?.desc
            }
            if (adUrl.isNullOrBlank()){
                return
            }
            // Local links are handed to toggleAutoDestroy; any other link opens straight away with
            // the ad's id and name.
            if (AdNavigator.isLocal(adUrl ?: "")){
                toggleAutoDestroy()
            } else {
                AdNavigator.open(this, currentAd?.id, adUrl ?: "", currentAd?.name)
            }
        }
    }



    /**
     * 弹窗展示广告图片，没有图片时不弹出
     */
    private fun showAdDialog(ads: List<AdvertisementInfo>) {
        // All the ads' images are put into one list in ad order. The dialog gets the full ad list
        // too, so an ad with no images adds nothing here but is still passed in.
        val images = mutableListOf<String>()
        for (ad in ads) {
            images.addAll(ad.imgs)
        }
        if (images.isEmpty()) return
        val dialog = AdDialog(this, this)
        dialog.setAds(ads)
        dialog.setImages(images)
        dialog.show()
    }

    /**
     * Reads the stored records again before editing them, since the first-emission block may have
     * changed their counts. Checked sets each shown ad's count to its sum (for example, a sum of 5
     * stores 5), and unchecked resets it to 0.
     */
    override fun onAdNotShow(isChecked: Boolean) {
        lifecycleScope.launch {
            val userId = App.instance.userInfo?.id ?: ""
            adEntities = adViewModel.getListSync(userId)
            val adInfo = AdUtils.findShownAds(textAds, adEntities)
            adInfo.forEach {
                it.count = if (isChecked) {
                    it.sum
                } else {
                    0
                }
            }
            adViewModel.updateSync(adInfo)
        }
    }


    /**
     * Dialog clicks take the same path as banner and image clicks.
     */
    override fun onAdClick(ad: AdvertisementInfo?) {
        handleAdClick(ad)
    }
}
