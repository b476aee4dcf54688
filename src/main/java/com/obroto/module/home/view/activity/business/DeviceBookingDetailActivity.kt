/*
 * Shows one merchant's detail screen from an EnterpriseInfo passed as JSON in the launching
 * intent, along with the caller's coordinates. On create it parses those extras, fills the
 * address, status and opening-hours labels, attaches observers to the DeviceVM and then asks it
 * for the merchant's shower detail by id. When that detail lists devices, their free counts are
 * summed and they fill the second-style list. When it lists none, a nearby-device search runs with
 * the converted coordinates and its result fills the first-style list instead. The observers are
 * attached before the requests because both results are handled only through them.
 */
package com.obroto.module.home.view.activity.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelLazy
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.CoordinateConverter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.OpeningSettingInfo
import com.obroto.lib.coremodel.data.bean.ShowerData
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.module.home.R
import com.obroto.module.home.databinding.ActivityDeviceBookingDetailBinding
import com.obroto.module.home.view.adapter.DeviceStyleOneAdapter
import com.obroto.module.home.view.adapter.DeviceStyleTwoAdapter
import dialog.LoadingDialog
import json.JsonUtil
import factory.ViewModelFactories

class DeviceBookingDetailActivity : BindingActivity<ActivityDeviceBookingDetailBinding>(), View.OnClickListener, AdapterView.OnItemClickListener {

    private var loadingDialog: LoadingDialog? = null
    private var enterpriseInfo: EnterpriseInfo? = null
    private var styleTwoAdapter: DeviceStyleTwoAdapter? = null
    private var styleOneAdapter: DeviceStyleOneAdapter? = null

    /**
     * Created on first access through getDeviceVM(), scoped to this activity's viewModelStore and
     * built by the shared factory, so both observers and both requests go through the same
     * instance.
     */
    private val viewModelLazy: Lazy<DeviceVM> = ViewModelLazy(
        DeviceVM::class,
        storeProducer = { viewModelStore },
        factoryProducer = { ViewModelFactories.provideFactory(this) }
    )

    /**
     * Overwritten in initViews from the intent extras, where 0.0 is also the fallback for a
     * missing extra; requestNearbyDevices substitutes 0.0 if either is null.
     */
    private var latitude: Double? = 0.0
    private var longitude: Double? = 0.0

    companion object {
        /**
         * The merchant is stored as a JSON string and read back with JsonUtil.fromJson in
         * initViews, so the key strings here and there must stay identical.
         */
        fun start(activity: Activity, mEnterpriseInfo: EnterpriseInfo, type: Int, latitude: Double, longitude: Double) {
            val intent = Intent(activity, DeviceBookingDetailActivity::class.java)
            intent.putExtra("INTENT_DATA_KEY", JsonUtil.toJson(mEnterpriseInfo))
            intent.putExtra("TYPE_KEY", type)
            intent.putExtra("LATITUDE_KEY", latitude)
            intent.putExtra("LONGITUDE_KEY", longitude)
            activity.startActivity(intent)
        }
    }


    override fun inflateBinding(inflater: LayoutInflater): ActivityDeviceBookingDetailBinding =
        ActivityDeviceBookingDetailBinding.inflate(inflater)


    private fun initViews() {
        loadingDialog = LoadingDialog(this)

        latitude = intent.getDoubleExtra("LATITUDE_KEY", 0.0)
        longitude = intent.getDoubleExtra("LONGITUDE_KEY", 0.0)

        // A malformed JSON extra is logged and leaves enterpriseInfo null; the labels then stay
        // empty and showerDetail is called with a null id.
        try {
            enterpriseInfo = intent.getStringExtra("INTENT_DATA_KEY")?.let {
                JsonUtil.fromJson(it, EnterpriseInfo::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        styleTwoAdapter = DeviceStyleTwoAdapter(this, this)
        binding.rvTwo.setHasMore(false)
        binding.rvTwo.setHasFixedSize(true)
        binding.rvTwo.setAdapter(styleTwoAdapter)
        styleOneAdapter = DeviceStyleOneAdapter(this, this)
        binding.rvOne.setHasMore(false)
        binding.rvOne.setHasFixedSize(true)
        binding.rvOne.setAdapter(styleOneAdapter)
        binding.ivBack.setOnClickListener(this)
        // Observers are registered here, before onCreate calls initData, which sends the detail
        // request.
        observeViewModel()
        initListeners()

        binding.tvAddress.text = enterpriseInfo?.addr?.fullAddress
        binding.tvStatus.text = enterpriseInfo?.opening?.openStatus()
        // Missing opening hours fall back to 0 before conversion, so an unset start or end is
        // still formatted rather than skipped.
        val startTime = enterpriseInfo?.opening?.start ?: 0
        val starStr = OpeningSettingInfo.convert(startTime)
        val endTime = enterpriseInfo?.opening?.end ?: 0
        val endStr = OpeningSettingInfo.convert(endTime)
        binding.tvTime.text = "营业时间：$starStr - $endStr"
    }

    private fun observeViewModel() {
        getDeviceVM().showerData.observe(this) { bindShowerDetail(this, it) }
        getDeviceVM().nearbyDevices.observe(this) { bindDeviceList(this, it) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        initData()
    }

    private fun getDeviceVM(): DeviceVM = viewModelLazy.value

    private fun initData() {
        loadEnterpriseDetail()
    }

    private fun loadEnterpriseDetail() {
        getDeviceVM().showerDetail(enterpriseInfo?.id)
    }

    private fun initListeners() {
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    /**
     * An error only shows its message.
     */
    private fun bindShowerDetail(activity: DeviceBookingDetailActivity, result: HttpResult<*>) {
        // The payload is cast to BaseReq carrying a nullable ShowerData; a null data field leaves
        // the name empty, shows <1KM and falls through to the nearby-device request.
        when (result) {
            is HttpResult.Success -> {
                activity.binding.tvName.text = ((result.value as BaseReq<*>).data as ShowerData?)?.ep?.name
                // The value is compared against 1000 and truncated when divided by 1000: 850 gives
                // <1KM and 2500 gives 2KM, while a missing distance counts as 0 and shows <1KM.
                val distance = ((result.value as BaseReq<*>).data as ShowerData?)?.ep?.addr?.distance ?: 0.0
                activity.binding.tvDistance.text =
                    if (distance < 1000) "<1KM" else "${(distance / 1000).toInt()}KM"

                val relas = ((result.value as BaseReq<*>).data as ShowerData?)?.relas
                val size = relas?.size ?: 0
                if (size > 0) {
                    // Null freeCount entries count as zero, so free counts of 2, null and 3 show
                    // 5.
                    val count = ((result.value as BaseReq<*>).data as ShowerData?)?.relas?.sumOf { it.freeCount ?: 0 }
                    activity.binding.tvCountTip.text = "商家空闲设备数"
                    activity.binding.tvCount.text = count.toString()
                    activity.styleTwoAdapter?.setDataList(((result.value as BaseReq<*>).data as ShowerData?)?.relas, activity.binding.tvNoData, activity.binding.rvTwo)
                } else {
                    // The merchant lists no devices, so nearby devices are requested instead
                    requestNearbyDevices()
                }
            }

            is HttpResult.Error -> {
                ToastUtil.show(result.message)
            }
        }
    }

    private fun requestNearbyDevices() {
        // The coordinates pass through CoordinateConverter first, and the call below sends the
        // pair's second element ahead of its first, so that argument order must follow the
        // converter's output order.
        val newPair = CoordinateConverter.convert(latitude ?: 0.0, longitude ?: 0.0)
        val device = getDeviceVM()
        device.nearbyDevice(enterpriseInfo?.id, null, newPair.second.toString(), newPair.first.toString(), 100)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindDeviceList(activity: DeviceBookingDetailActivity, result: HttpResult<*>) {
        // Dismissed on every emission.
        activity.loadingDialog?.dismiss()
        when (result) {
            is HttpResult.Success -> {
                activity.binding.tvCountTip.text = "可用设备列表"
                activity.binding.tvCount.text = ((result.value as BaseReq<*>).data as List<*>?)?.size.toString()
                // The payload is cast unchecked to a list and handed to the adapter together with
                // the empty-state view and the list view it controls.
                activity.styleOneAdapter?.setDataList((result.value as BaseReq<*>).data as List<Nothing>?, activity.binding.tvNoData, activity.binding.rvOne)
            }

            is HttpResult.Error -> {
                ToastUtil.show(result.message)
            }
        }
    }
}
