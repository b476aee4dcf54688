/*
 * Shows the laundry home screen for the chosen store: a header with store details, two icon grids
 * that open the service screens, and two ad carousels. On create, the views and LiveData observers
 * are wired first, and only then are the store and ad requests sent. The store comes from JSON
 * cached in AppSettings. If nothing is cached, the screen opens store selection and closes. A
 * successful store lookup rewrites that cache and fills the header, and each collected
 * RefreshEvent repeats the lookup from the cache.
 */
package com.obroto.module.cleaning.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.BaseDataSource
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.AdActivity
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.common.view.holder.AdImgHolderView
import com.obroto.lib.common.view.holder.CleaningAdNameHolderView
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.RefreshEvent
import com.obroto.lib.coremodel.data.bean.AdInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.OpeningSettingInfo
import com.obroto.lib.coremodel.data.enums.JumpType
import com.obroto.lib.coremodel.data.enums.KongAreaType
import com.obroto.lib.coremodel.data.enums.KongZoneType
import com.obroto.lib.coremodel.data.enums.WorkOrderType
import com.obroto.lib.coremodel.http.vm.AdVM
import com.obroto.lib.coremodel.http.vm.BusinessVM
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.ActivityCleaningsBinding
import com.obroto.module.cleaning.view.activity.address.AddressManagerActivity
import com.obroto.module.cleaning.view.activity.clothes.ClothesPickupActivity
import com.obroto.module.cleaning.view.activity.clothes.ClothingListActivity
import com.obroto.module.cleaning.view.activity.order.MyOrdersActivity
import com.obroto.module.cleaning.view.activity.store.NearbyStoresActivity
import com.obroto.module.cleaning.view.adapter.KongAreaAdapter
import com.obroto.module.cleaning.view.adapter.KongZoneAdapter
import json.JsonUtil
import factory.ViewModelFactories
import data.KongIconProvider
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import kotlinx.coroutines.launch
import dialog.LoadingDialog

/**
 * The route path lets the screen be opened through the router as well as through the companion
 * launcher.
 */
@Route(path = "/cleaning/module/CleaningActivity")
class CleaningActivity : BindingActivity<ActivityCleaningsBinding>(), View.OnClickListener {
    private val adViewModel: AdVM by viewModels { ViewModelFactories.adVMFactory(this) }
    private val businessViewModel: BusinessVM by viewModels { ViewModelFactories.businessVMFactory(this) }
    private var loadingDialog: LoadingDialog? = null
    private var zoneAdapter: KongZoneAdapter? = null
    private var areaAdapter: KongAreaAdapter? = null
    /**
     * Starts as the store parsed from the cache and is replaced by the store from each successful
     * lookup, so its ep id feeds the ad request and the price list and recharge screens.
     */
    private var nearInfo: EnterpriseNearInfo? = null
    /**
     * Stays null until the first store lookup succeeds, so tapping the address row before then
     * dials with a null number.
     */
    private var ownerPhone: String? = null
    /**
     * Holds the latest successful ad list; the name carousel pages and its click handler both
     * index into it.
     */
    private var adList: List<AdInfo>? = null
    override fun inflateBinding(inflater: LayoutInflater) = ActivityCleaningsBinding.inflate(inflater)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvStoreAddress -> {
                // The store address row doubles as the call button for the store owner.
                TextFormatter.dial(this, ownerPhone)
            }
            R.id.mTvCleaning -> ClothesPickupActivity.start(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        // Views and observers must be set up before initData, so the adResult and nearEnterprise
        // responses are delivered to observers that already exist.
        setupViews()
        initData()
    }

    private fun initData() {
        loadEnterpriseInfo()
        loadAds()
    }

    private fun loadEnterpriseInfo() {
        // TextUtils.isEmpty treats both null and an empty string as having no cached store.
        if (TextUtils.isEmpty(AppSettings.nearInfoJson)) {
            NearbyStoresActivity.start(this, JumpType.CLEANING_ACTIVITY.value)
            // The screen closes here, but initData still goes on to loadAds with nearInfo left
            // null.
            finish()
        } else {
            nearInfo = JsonUtil.fromJson(AppSettings.nearInfoJson, EnterpriseNearInfo::class.java)
            // The id is turned into a String for the request; the result is handled by the
            // nearEnterprise observer, not returned here.
            fetchNearInfo(nearInfo?.id.toString())
        }
    }

    private fun setupViews() {
        loadingDialog = LoadingDialog(this)
        with(binding) {
            backImageView.setOnClickListener(this@CleaningActivity)
            storeAddressTextView.setOnClickListener(this@CleaningActivity)
            cleaningTitleTextView.setOnClickListener(this@CleaningActivity)
        }
        //空洗区
        zoneAdapter = KongZoneAdapter(this, AdapterView.OnItemClickListener { _, _, position, _ ->
            onKongZoneClick(position)
        })
        binding.kongZoneRecyclerView.let {
            // The zone grid lays out five icons per row.
            it.layoutManager = GridLayoutManager(this, 5)
            it.adapter = zoneAdapter
            // The clicked adapter position is passed to onKongZoneClick as the action code, so the
            // order from zoneIcons must match the KongZoneType action codes.
            zoneAdapter?.setItems(KongIconProvider.zoneIcons())
        }

        //空洗区
        areaAdapter = KongAreaAdapter(this, AdapterView.OnItemClickListener { _, _, position, _ ->
            onKongAreaClick(position)
        })
        binding.kongAreaRecyclerView.let {
            // The area grid lays out two icons per row, and its positions must likewise match the
            // KongAreaType action codes.
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = areaAdapter
            areaAdapter?.setItems(KongIconProvider.areaIcons())
        }

        observeViewModels()
        subscribeEvent()
    }

    /**
     * Each area action opens an in-app web page with a title, the store list, or address
     * management; a position with no matching code does nothing.
     */
    private fun onKongAreaClick(action: Int) {
        when (action) {
            KongAreaType.SERVICE_INTRO.actionCode -> WebActivity.start(this, "服务介绍", "https://cloud.laundry.example/h5/washing/index.html?type=1")
            KongAreaType.NEARBY_STORES.actionCode -> NearbyStoresActivity.start(this, JumpType.CLEANING_ACTIVITY.value)
            KongAreaType.LAUNDRY_PROCESS.actionCode -> WebActivity.start(this, "洗衣流程", "https://cloud.laundry.example/h5/washing/index.html?type=2")
            KongAreaType.FACTORY_OVERVIEW.actionCode -> WebActivity.start(this, "工厂一览", "https://cloud.laundry.example/h5/washing/index.html?type=3")
            KongAreaType.ORDER_GUIDE.actionCode -> WebActivity.start(this, "如何下单", "https://cloud.laundry.example/h5/washing/index.html?type=4")
            KongAreaType.ADDRESS_MANAGE.actionCode -> AddressManagerActivity.start(this)
        }
    }

    private fun onKongZoneClick(action: Int) {
        when (action) {
            KongZoneType.APPOINTMENT.actionCode -> ClothesPickupActivity.start(this)
            // Price list and recharge get the current store's ep id, which is null if no store has
            // been parsed or fetched.
            KongZoneType.PRICE_LIST.actionCode -> ClothingListActivity.start(this, nearInfo?.ep?.id)
            KongZoneType.RECHARGE.actionCode -> LoginNavigator.openRecharge(this, nearInfo?.ep?.id)
            // Card purchase only shows a not-yet-available toast.
            KongZoneType.PURCHASE_CARD.actionCode -> ToastUtil.show("暂未开放，敬请期待！")
            KongZoneType.MY_ORDERS.actionCode -> MyOrdersActivity.start(this, WorkOrderType.DELIVERY.type)
        }
    }

    private fun fetchNearInfo(epId: String) {
        businessViewModel.getBusiness(epId)
    }

    private fun loadAds() {
        // The dialog is dismissed in the adResult observer on both success and error.
        loadingDialog?.show()
        // The store id is read at call time, so it comes from the cached store and not from the
        // store lookup that may still be running.
        adViewModel.fetchAds(0, 5, false, 12, nearInfo?.ep?.id)
    }

    /**
     * For example, with three ads of which two have images, both carousels are shown, auto-turning
     * every 3000 ms and looping, and the default image is hidden. With a single ad the carousel
     * shows it but neither turns nor loops.
     */
    private fun setupAdBanners() {
        //广告
        val size = adList?.size ?: 0
        if (size > 0) {
            ViewVisibilityUtils.show(binding.adNameBanner)
        } else {
            ViewVisibilityUtils.hide(binding.adNameBanner)
        }
        //如果广告大于1 开启自动轮播
        if (size > 1) {
            binding.adNameBanner?.startTurning(3000L)
        }
        binding.adNameBanner.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): CleaningAdNameHolderView {
                return CleaningAdNameHolderView(itemView)
            }

            override fun getLayoutId(): Int {
                return CommonR.layout.cb_ad_red_name_cell
            }
        }, adList)?.setOnItemClickListener { position: Int ->
            //点击跳转广告详情
            AdActivity.start(this, adList?.get(position)?.id)
        }
        // Looping is enabled only when there is more than one page.
        binding.adNameBanner.setCanLoop(size > 1)

        //图片轮播
        val adImgList = adList?.filter { !it.imgUrl.isNullOrEmpty() }
        val adImgSize = adImgList?.size ?: 0
        if (adImgSize > 0) {
            ViewVisibilityUtils.show(binding.adImageBanner)
            ViewVisibilityUtils.hide(binding.adDefaultImageView)
        } else {
            ViewVisibilityUtils.hide(binding.adImageBanner)
            ViewVisibilityUtils.show(binding.adDefaultImageView)
        }
        //如果广告大于1 开启自动轮播
        if (adImgSize > 1) {
            binding.adImageBanner?.startTurning(3000L)
        }
        binding.adImageBanner.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): AdImgHolderView {
                return AdImgHolderView(itemView)
            }

            override fun getLayoutId(): Int {
                return CommonR.layout.cb_ad_img_cell
            }
        }, adImgList)?.setOnItemClickListener { position: Int ->
            //点击跳转广告详情
            AdActivity.start(this, adImgList?.get(position)?.id)
        }
        binding.adImageBanner.setCanLoop(adImgSize > 1)
    }

    private fun observeViewModels() {
        adViewModel.adResult.observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    adList = null
                    adList = BaseDataSource.convert(result.value.data)
                    // An empty or null converted list skips the carousels and shows the default
                    // image and name text instead.
                    if ((adList?.size ?: 0) > 0) {
                        setupAdBanners()
                    } else {
                        ViewVisibilityUtils.show(binding.adDefaultImageView)
                        ViewVisibilityUtils.show(binding.nameTextView)
                    }
                }
                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }
            }
        }

        businessViewModel.nearEnterprise.observe(this) { result ->
            when (result) {
                is HttpResult.Success -> {
                    // The fresh store is written back to the cache that loadEnterpriseInfo reads,
                    // so later launches and refreshes use it.
                    AppSettings.nearInfoJson = JsonUtil.toJson(result.value.data)
                    nearInfo = result.value.data
                    ownerPhone = nearInfo?.owner?.phone
                    ImageUtils.getInstance()
                        .loadImageWithError(
                            this@CleaningActivity,
                            binding.storeImageView,
                            ImageUtils.getInstance().toImageUrl(nearInfo?.ep?.img),
                            CommonR.mipmap.img_placeholder_vertical
                        )
                    binding.storeTitleTextView.text = nearInfo?.name
                    // The opening start and end are each formatted by OpeningSettingInfo.convert,
                    // with a missing value taken as 0, and joined by a hyphen.
                    val storeTime = "${OpeningSettingInfo.convert(nearInfo?.opening?.start ?: 0)}-${OpeningSettingInfo.convert(nearInfo?.opening?.end ?: 0)}"
                    // The address line reads as the address detail, then " | ", then the opening
                    // hours.
                    binding.storeAddressTextView.text = "${nearInfo?.address?.detail} | $storeTime"
                    // A visit value of exactly 1 shows the home pickup label; any other value,
                    // including null, shows the in-store drop-off label.
                    binding.storeTypeTextView.text = if (nearInfo?.visit == 1) "上门取送" else "到店投递"
                }
                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }
            }
        }
    }

    private fun subscribeEvent() {
        lifecycleScope.launch {
            EventBus.collectSticky(lifecycleScope, RefreshEvent::class.java) {
                // Each RefreshEvent re-reads the cached store and sends a new lookup, so the
                // header refreshes after another screen changes the cache.
                loadEnterpriseInfo()
            }
        }
    }

    companion object CleaningActivityLauncher {
        /**
         * Starts the screen with a plain intent and passes no extras, since the store comes from
         * the AppSettings cache.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, CleaningActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
