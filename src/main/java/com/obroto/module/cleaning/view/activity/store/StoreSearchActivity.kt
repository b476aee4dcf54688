/*
 * Lets the user narrow down to a store in three steps: pick a province, city and county, then pick
 * a business district from a server list, then choose from the nearby stores. The address picker
 * callback requests districts through businessViewModel. The locations LiveData fills the option
 * picker. Picking a district requests nearby stores, and nearEnterprises feeds the adapter. The
 * locations field is indexed by option-picker position, so it and the picker data are always
 * replaced together. Tapping an open store saves it and opens the screen chosen by the jump type
 * given at launch.
 */
package com.obroto.module.cleaning.view.activity.store

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AddressPickerFactory
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.RefreshEvent
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.Location
import com.obroto.lib.coremodel.data.enums.JumpType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.BusinessVM
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.ActivityStoreSearchBinding
import com.obroto.module.cleaning.view.activity.CleaningActivity
import com.obroto.module.cleaning.view.activity.clothes.ClothesPickupActivity
import com.obroto.module.cleaning.view.adapter.NearStoresAdapter
import json.JsonUtil
import factory.ViewModelFactories
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import dialog.LoadingDialog

class StoreSearchActivity : BindingActivity<ActivityStoreSearchBinding>(), View.OnClickListener,
    OnAddressPickedListener, OnOptionPickedListener {
    /**
     * District list from the last successful getMarkList response. onOptionPicked reads it by
     * picker position.
     */
    private var locations: List<Location> = emptyList()
    private var addressPicker: AddressPicker? = null
    private var optionPicker: OptionPicker? = null
    /**
     * Read from the launch intent in initData. It is only consulted when a store is tapped.
     */
    private var jumpType: String? = null

    private val businessViewModel: BusinessVM by viewModels { ViewModelFactories.create(this) }
    private var loadingDialog: LoadingDialog? = null
    private var nearStoresAdapter: NearStoresAdapter? = null

    companion object Launcher {
        /**
         * The jump type is stored under "INTENT_DATA_KEY", the same key initData reads. A null
         * value is allowed and falls to the default branch in onNearStoreItemClick.
         */
        fun start(activity: Activity, jumpType: String?) {
            val intent = Intent(activity, StoreSearchActivity::class.java).apply {
                putExtra("INTENT_DATA_KEY", jumpType)
            }
            activity.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityStoreSearchBinding {
        return ActivityStoreSearchBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)

        initViews()
        initData()
    }

    fun initData() {
        jumpType = intent.getStringExtra("INTENT_DATA_KEY")
    }

    fun initViews() {
        loadingDialog = LoadingDialog(this)

        // 初始化适配器
        nearStoresAdapter = NearStoresAdapter(this) { parent, _, position, _ ->
            onNearStoreItemClick(parent, position)
        }

        binding.storeList.apply {
            setHasFixedSize(false)
            setHasMore(false)
            adapter = nearStoresAdapter
        }

        // 初始化地址选择器和商圈选择器
        addressPicker = AddressPickerFactory.createAddressPicker(this, this)
        // The factory may return null. Every later use of optionPicker is a safe call, so a null
        // picker just makes district selection a no-op.
        optionPicker = AddressPickerFactory.createOptionPicker(this)?.apply {
            setOnOptionPickedListener(this@StoreSearchActivity)
            setDefaultPosition(0)
        }

        binding.back.setOnClickListener(this)
        binding.text1.setOnClickListener(this)
        binding.text2.setOnClickListener(this)

        // 订阅 ViewModel 数据
        observeData()
        // LiveData observers are registered here, before any request can be sent from the picker
        // callbacks.
        initHook()
    }

    fun initHook() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvText1 -> addressPicker?.show()
            R.id.mTvText2 -> {
                // 若还未选择城市，提示用户先选择城市，避免无效调用
                val city = binding.text1.text
                // Without a chosen address the district list has not been requested, so opening
                // the picker would show stale or empty options.
                if (city.isNullOrBlank()) {
                    ToastUtil.show("请先选择城市")
                    return
                }
                optionPicker?.show()
            }
        }
    }

    /**
     * 地址选择回调
     */
    @SuppressLint("SetTextI18n")
    override fun onAddressPicked(
        province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?
    ) {
        val address = "${province?.name}${city?.name}${county?.name}"
        // Picking the same address again returns early, so the current district selection and
        // store list are kept.
        if (binding.text1.text.toString() == address) return

        // A new address brings a new district list, so the picker's remembered position is reset
        // to 0 before the old choice is cleared. The request below sends the three names
        // comma-joined, as in province,city,county.
        optionPicker?.setDefaultPosition(0)
        binding.text1.text = address
        binding.text2.hint = "请选择服务商圈"
        binding.text2.text = ""
        // 获取商圈列表
        businessViewModel.getMarkList(
            "${province?.name},${city?.name},${county?.name}"
        )
    }

    /**
     * 商圈选择完成
     */
    override fun onOptionPicked(position: Int, item: Any?) {
        // Remembers the choice so the picker reopens on it.
        optionPicker?.setDefaultPosition(position)
        // A position outside the current locations list, for example after the list was replaced
        // by a shorter one, is ignored.
        val location = locations.getOrNull(position) ?: return
        binding.text2.text = location.name
        // 获取该商圈下就近店铺
        val coordinates: List<Double> = location.geo.coordinates.orEmpty()
        // A request is sent only when there are exactly two coordinates. Element 1 is passed as
        // the first argument and element 0 as the second. The loading dialog is shown only in this
        // case and is dismissed in onNearStoresLoaded.
        if (coordinates.size == 2) {
            loadingDialog?.show()
            val lng: String = coordinates[1].toString()
            val lat: String = coordinates[0].toString()
            businessViewModel.getBusinessNearList(lng, lat)

        }
    }

    /**
     * 服务商选择条目点击
     */
    private fun onNearStoreItemClick(parent: AdapterView<*>?, position: Int) {
        val store = nearStoresAdapter?.getItem(position)
        // Only stores whose status is 1 react to a tap. Any other status or a missing item is
        // silently ignored.
        if (store != null && store.status == 1) {
            AppSettings.saveNearStore(JsonUtil.toJson(store))
            // Posts a RefreshEvent stamped with the current time after the store JSON is saved, so
            // receivers can read the new store.
            EventBus.postSticky(lifecycleScope, RefreshEvent(System.currentTimeMillis()))
            when (jumpType) {
                JumpType.CLEANING_ACTIVITY.value -> {
                    CleaningActivity.start(this)
                }

                JumpType.CLOTHES_PICKUP_ACTIVITY.value -> {
                    ClothesPickupActivity.start(this)
                }

                else -> {
                    // 未知的 jumpType 默认打开 CleaningActivity
                    CleaningActivity.start(this)
                }
            }
            // The search screen is closed after the destination is started, whichever branch ran.
            finish()
        }
    }

    /**
     * 监听 ViewModel 数据变化
     */
    private fun observeData() {
        // 观察商圈列表
        businessViewModel.locations.observe(this) { result ->
            onLocationsLoaded(result)
        }
        // 观察就近店铺数据
        businessViewModel.nearEnterprises.observe(this) { result ->
            onNearStoresLoaded(result)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onLocationsLoaded(result: HttpResult<*>) {
        if (result is HttpResult.Success<*>) {
            // A null data field becomes an empty list, which leaves the picker with no options.
            val list = (result.value as BaseReq<*>).data as List<Location>?
            locations = list ?: emptyList()
            // 刷新选项数据源
            val options = mutableListOf<String>()
            // Names are added in list order, so picker position n maps to locations[n].
            for (location in locations) {
                options.add(location.name)
            }
            optionPicker?.setData(options)
        } else if (result is HttpResult.Error) {
            ToastUtil.show(result.message)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onNearStoresLoaded(result: HttpResult<*>) {
        // Dismissed before checking the result, so the dialog closes on both success and error.
        loadingDialog?.dismiss()
        if (result is HttpResult.Success<*>) {
            // A null data field is passed as an empty list. The adapter also receives the no-data
            // view and the list view.
            nearStoresAdapter?.showData(
                ((result.value as BaseReq<*>).data as List<EnterpriseNearInfo>?) ?: emptyList(),
                binding.noData,
                binding.storeList
            )
        } else if (result is HttpResult.Error) {
            ToastUtil.show(result.message)
        }
    }
}
