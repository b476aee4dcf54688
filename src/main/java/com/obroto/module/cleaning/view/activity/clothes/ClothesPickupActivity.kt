/*
 * Places a laundry pickup order against a store whose details are cached as JSON in app settings.
 * onCreate builds views, dialogs and observers first, then initData reads the cached store and
 * picks a mode. Station drop-off (visit == 0) fixes the store's own address and a time one hour
 * ahead. Home pickup loads the user's saved addresses, and the distance to the store decides
 * whether ordering is allowed. The address dialog, time picker and store-change events all write
 * the shared fields cleaningAddress, selectedTimeMillis, nearInfo and withinRange, which
 * submitOrder checks before building a WorkOrderSubmitParm and collecting the save flow from
 * OrdViewModel.
 */
package com.obroto.module.cleaning.view.activity.clothes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.CoordinateConverter
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.StoreChangedEvent
import com.obroto.lib.coremodel.data.bean.AddressInfo
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.lib.coremodel.data.bean.CommonData
import com.obroto.lib.coremodel.data.bean.ContactData
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.OpeningSettingInfo
import com.obroto.lib.coremodel.data.enums.JumpType
import com.obroto.lib.coremodel.data.parm.WorkOrderSubmitParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.AddressVM
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.lib.coremodel.http.vmx.OrdViewModel
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.ActivityClothesPickupsBinding
import com.obroto.module.cleaning.view.activity.address.AddAddressActivity
import com.obroto.module.cleaning.view.activity.order.OrderSuccessActivity
import com.obroto.module.cleaning.view.activity.store.NearbyStoresActivity
import com.obroto.module.cleaning.view.adapter.MessageAdapter
import com.obroto.module.cleaning.view.dialog.AddressDialog
import json.JsonUtil
import factory.ViewModelFactories
import model.MessageInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch
import dialog.LoadingDialog
import dialog.TimePickerDialog

@Route(path = "/cleaning/module/ClothesPickupActivity")
class ClothesPickupActivity : BindingActivity<ActivityClothesPickupsBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener, AddressDialog.OnAddressSelectedListener, TimePickerDialog.OnAddressPickedListener {
    private var loadingDialog: LoadingDialog? = null
    private var messageAdapter: MessageAdapter? = null
    private var addressDialog: AddressDialog? = null
    /**
     * Store parsed from cached JSON by loadNearInfo; replaced each time that runs, including after
     * a store-change event.
     */
    private var nearInfo: EnterpriseNearInfo? = null
    /**
     * Chosen pickup address, set by AddressDialog or by taking the first entry of the loaded
     * address list.
     */
    private var cleaningAddress: CleaningAddressInfo? = null
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Epoch millis of the booked slot; null until picked in home pickup mode, preset one hour
     * ahead in station mode.
     */
    private var selectedTimeMillis: Long? = null
    /**
     * Written only by updateDistance; submitOrder refuses home pickup orders while it is false.
     */
    private var withinRange: Boolean = false
    /**
     * Flipped by the terms checkbox row; both modes need it true to submit.
     */
    private var agreed: Boolean = false

    /**
     * Both view models come from factories built with this activity; ordViewModel below uses the
     * default factory.
     */
    private val addressVm by viewModels<AddressVM> { ViewModelFactories.addressFactory(this) }
    private val deviceVm by viewModels<DeviceVM> { ViewModelFactories.deviceFactory(this) }


    private val ordViewModel: OrdViewModel by viewModels()

    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ClothesPickupActivity::class.java))
        }
    }

    /**
     * Replacing the address reruns the distance check, so a new address can enable or block
     * submission.
     */
    override fun onAddressSelected(info: CleaningAddressInfo?) {
        cleaningAddress = info
        updateDistance()
    }

    /**
     * Month arrives 1-based and is shifted to Calendar's 0-based index, so month 3 becomes index
     * 2; hour "14" gives 14:00:00 and a null hour gives midnight; milliseconds keep the current
     * clock value.
     */
    override fun onTimePicked(year: Int, month: Int, day: Int, hour: String?) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, hour?.toInt() ?: 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // Formatted with the device's default locale and time zone; only the text view sees this
        // string, while submission uses the millis.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.time)
        binding.mTvDate.text = format
        selectedTimeMillis = calendar.timeInMillis
    }

    ///////////////////// 页面业务 ///////////////////
    private fun initData() {
        // Runs first so that nearInfo is in place for the mode checks below.
        loadNearInfo()

        // Two fixed quick-message chips for the grid; tapping one appends its text to the message
        // box through onItemClick.
        val items = listOf(
            MessageInfo(null, "洗前联系我", 1, null),
            MessageInfo(null, "直接洗不用电话", 1, null)
        )
        messageAdapter?.setData(items)

        // 站点投递：提示门店地址，否则加载收衣地址
        if (nearInfo?.visit == 0) {
            binding.mTvDeliveryAddress.hint = nearInfo?.address?.fullAddress
        } else {
            requestAddress() // 获取地址列表
        }

        // 站点投递：预约时间默认为一小时后，时间和地址不可修改
        if (nearInfo?.visit == 0) {
            // Opening the screen at 10:20 presets 11:20; it is shown only as a hint but stored in
            // selectedTimeMillis so submitOrder has a time.
            val calendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.time)
            selectedTimeMillis = calendar.timeInMillis

            binding.mTvDate.hint = format
            binding.mTvTitle.text = "站点投递"
            // Disabling both rows keeps the time picker and address dialog from opening, so the
            // store address and preset time stay fixed.
            binding.mClDate.isEnabled = false
            binding.mClSelectAddress.isEnabled = false
            ViewVisibilityUtils.hide(binding.mLlAddAddress)
        } else {
            binding.mTvTitle.text = "预约上门"
            binding.mClDate.isEnabled = true
            binding.mClSelectAddress.isEnabled = true
            ViewVisibilityUtils.show(binding.mLlAddAddress)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityClothesPickupsBinding {
        return ActivityClothesPickupsBinding.inflate(inflater)
    }


    private fun loadNearInfo() {
        // With no cached store the user is sent to the store list, tagged with this screen's jump
        // type, and this screen closes.
        if (AppSettings.getNearInfoJson().isNullOrEmpty()) {
            NearbyStoresActivity.start(this, JumpType.CLOTHES_PICKUP_ACTIVITY.value)
            finish()
            return
        }
        nearInfo = JsonUtil.fromJson(AppSettings.getNearInfoJson(), EnterpriseNearInfo::class.java)
        ImageUtils.getInstance()
            .loadImageWithError(this, binding.mIvImg,
                ImageUtils.getInstance().toImageUrl(nearInfo?.ep?.img),
                CommonR.mipmap.ic_clothes_pickup_stores_logo
            )
        binding.mTvShopName.text = nearInfo?.name
        binding.mTvAddress.text = nearInfo?.address?.fullAddress
        // Missing opening values become 0 before convert turns them into display text.
        val startTime = OpeningSettingInfo.convert(nearInfo?.opening?.start ?: 0)
        val endTime = OpeningSettingInfo.convert(nearInfo?.opening?.end ?: 0)
        binding.mTvTime.text = "取送时间：$startTime - $endTime"
        binding.mTvPhone.text = nearInfo?.owner?.phone
        // Picker bounds come from the store's opening hours, defaulting to 0 and 2400 when absent;
        // picks are delivered to onTimePicked.
        timePickerDialog = TimePickerDialog(this, nearInfo?.opening?.start ?: 0, nearInfo?.opening?.end ?: 2400).apply {
            setListener(this@ClothesPickupActivity)
        }
    }
    //////////////////// 页面控件 //////////////////
    private fun initViews() {
        // Dialogs are created here, before initData runs, because requestAddress shows
        // loadingDialog.
        loadingDialog = LoadingDialog(this)
        addressDialog = AddressDialog(this)
        binding.mIvBack.setOnClickListener(this)
        binding.mLlAddAddress.setOnClickListener(this) // 添加地址
        binding.mClSelectAddress.setOnClickListener(this) // 选择地址
        binding.mTvSelectStore.setOnClickListener(this)
        binding.mLlPhone.setOnClickListener(this) // 电话联系
        binding.mClDate.setOnClickListener(this) // 选择时间
        binding.mLlLaundry.setOnClickListener(this) // 勾选箱
        binding.mTvSubmit.setOnClickListener(this)
        binding.mTvSelectDifferentStore.setOnClickListener(this)

        // 服务条款
        HighlightUtils.highlight(
            textView = binding.mTvLaundryTermsService,
            highlightColor = ResourceUtil.getColor(CommonR.color.color_1A8AFF),
            fullText = ResourceUtil.getString(CommonR.string.laundry_terms_of_service),
            targetText = "《慧生活E袋洗服务条款》",
            onClick = { openServiceAgreement(this, it) }
        )

        // The activity is passed as the item click listener so chip taps reach onItemClick; items
        // are laid out in two columns.
        messageAdapter = MessageAdapter(this, this)
        binding.mRvMessage.run {
            setHasMore(false)
            layoutManager = GridLayoutManager(this@ClothesPickupActivity, 2)
            adapter = messageAdapter
        }
        // Observers are registered before initData triggers the address request, so its result is
        // not missed.
        observeAddress()
        subscribeEvent()
    }

    /**
     * The result arrives through addressList in observeAddress, which also dismisses this loading
     * dialog.
     */
    private fun requestAddress() {
        loadingDialog?.show()
        addressVm.getList()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvBack -> {
                finish()
            }

            R.id.mTvSelectStore, R.id.mTvSelectDifferentStore -> {
                // Passes the selected address's second coordinate and then its first; both are
                // null while no address is chosen.
                NearbyStoresActivity.start(this, JumpType.CLOTHES_PICKUP_ACTIVITY.value,
                    cleaningAddress?.geo?.coordinates?.get(1), cleaningAddress?.geo?.coordinates?.get(0))
            }

            R.id.mClSelectAddress -> {
                addressDialog?.show(supportFragmentManager, "mAddressDialog")
            }

            R.id.mLlAddAddress -> {
                // Tells the add screen whether no address has been chosen yet.
                AddAddressActivity.startAsDefault(this, cleaningAddress == null)
            }

            R.id.mLlPhone -> {
                TextFormatter.callPhone(this, nearInfo?.owner?.phone)
            }

            R.id.mClDate -> {
                timePickerDialog?.show()
            }

            R.id.mLlLaundry -> {
                // Each tap flips agreement and swaps the checkbox image to match.
                agreed = !agreed
                if (agreed) {
                    binding.mIvLaundry.setBackgroundResource(CommonR.mipmap.ic_clothes_pickup_selected)
                } else {
                    binding.mIvLaundry.setBackgroundResource(CommonR.mipmap.ic_clothes_pickup_unselected)
                }
            }
            /// 提交订单
            R.id.mTvSubmit -> {
                submitOrder()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        // initViews must precede initData so listeners, dialogs and observers exist when data
        // starts loading.
        initViews()
        initData()
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Chip text is appended with no separator, and the cursor moves to the end so typing
        // continues after it.
        val text = messageAdapter?.getItem(position)?.content
        binding.mEtMessage.setText("${binding.mEtMessage.text}$text")
        binding.mEtMessage.setSelection(binding.mEtMessage.text.length)
    }

    /**
     * Station mode skips every check except agreement and sends no contact; home pickup checks
     * range, then time, then address, and the first failure shows a toast and aborts before
     * agreement is looked at.
     */
    private fun submitOrder() {
        var addressInfo: AddressInfo
        var contactData: ContactData? = null
        if (nearInfo?.visit == 0) {
            addressInfo = AddressInfo(nearInfo?.address?.prov ?: "",
                nearInfo?.address?.city ?: "",
                nearInfo?.address?.dist ?: "",
                nearInfo?.address?.detail ?: "",
                marker = nearInfo?.address?.marker ?: "")
        } else {
            if (!withinRange) {
                ToastUtil.showToast("超出门店取件范围")
                return
            }
            if (selectedTimeMillis == null) {
                ToastUtil.showToast("请选择预约时间")
                return
            }
            if (cleaningAddress == null) {
                ToastUtil.showToast("请选择收件地址")
                return
            }
            addressInfo = AddressInfo(
                cleaningAddress?.prov ?: "",
                cleaningAddress?.city ?: "",
                cleaningAddress?.dist ?: "",
                cleaningAddress?.detail ?: "",
                marker = cleaningAddress?.addressLabel ?: ""
            )
            contactData = ContactData(
                App.instance.loginData?.al?.uid,
                cleaningAddress?.phoneNumber,
                cleaningAddress?.name
            )
        }
        if (!agreed) {
            ToastUtil.showToast("请先阅读并同意服务条款")
            return
        }
        // Owner is the logged-in user's id and ep wraps the store's enterprise id, both possibly
        // null.
        val commonData = CommonData(App.instance.loginData?.al?.uid)
        val memo = binding.mEtMessage.text.toString()
        val inst = CommonData(nearInfo?.ep?.id)
        // Mode 2 marks station drop-off and 3 home pickup, while type is always 3; the whole store
        // object goes along as station.
        val orderType = if (nearInfo?.visit == 0) 2 else 3
        val workOrderSubmitParm =
            WorkOrderSubmitParm(note = memo, rtime = selectedTimeMillis, type = 3,
                addr = addressInfo, ep = inst, owner = commonData, contact = contactData,
                mode = orderType, station = nearInfo)
        // The full request is logged as JSON before sending.
        LogUtil.d(tag, JsonUtil.toJson(workOrderSubmitParm))
        sendOrdSaveRequest(workOrderSubmitParm)

    }

    /**
     * 更新收衣地址和门店的距离
     */
    private fun updateDistance() {
        // Distance is compared in metres against both a fixed 5000 cap and the store range scaled
        // by 1000 and truncated; a null range becomes 0. With range 3.5, 2800 shows "距离2.80km" and
        // passes, 800 shows "距离800m", and 4000 fails and reveals the store selectors.
        binding.mTvDeliveryAddress.text = cleaningAddress?.getFullAddress()
        val geo1 = cleaningAddress?.geo
        val point1 = geo1
        val point2 = nearInfo?.address?.geo
        val distance = CoordinateConverter.distance(point1, point2)
        val range = nearInfo?.range?.let { (it * 1000).toInt() }
        if (distance <= 5000 && distance <= (range ?: 0)) {
            ViewVisibilityUtils.hide(binding.mTvSelectDifferentStore)
            ViewVisibilityUtils.hide(binding.mTvSelectStore)
            ViewVisibilityUtils.show(binding.mTvDistance)
            binding.mTvDistance.text = if (distance < 1000) {
                "距离${distance}m"
            } else {
                "距离${String.format("%.2f", distance / 1000.0)}km"
            }
            withinRange = true
        } else {
            ViewVisibilityUtils.show(binding.mTvSelectDifferentStore)
            ViewVisibilityUtils.show(binding.mTvSelectStore)
            ViewVisibilityUtils.hide(binding.mTvDistance)
            withinRange = false
        }

    }

    private fun subscribeEvent() {
        // On each StoreChangedEvent the cached store is reparsed, which can close this screen if
        // the cache is empty, and the range check is redone only when an address is already
        // chosen.
        this.lifecycleScope.launch {
            EventBus.collectSticky(lifecycleScope, StoreChangedEvent::class.java) {
                // 重新加载门店信息
                loadNearInfo()
                if (cleaningAddress != null) {
                    updateDistance()
                }
            }
        }
    }

    private fun observeAddress() {
        // The dialog is dismissed for every result; an empty or null list leaves the address unset
        // with a prompt hint, otherwise the first address is auto-selected and range-checked.
        addressVm.addressList.observe(this) {
            loadingDialog?.dismiss()
            when (it) {
                is HttpResult.Success -> {
                    if (it.value.data.isNullOrEmpty()) {
                        binding.mTvDeliveryAddress.hint = "请选择收衣地址"
                    } else {
                        cleaningAddress = it.value.data?.get(0)
                        updateDistance()
                    }
                }

                is HttpResult.Error -> {
                    ToastUtil.showToast(it.message)
                }
            }
        }
    }


    private fun openServiceAgreement(activity: ClothesPickupActivity, view: View) {
        // Opens the terms page in WebActivity, titled with the same text that is highlighted in
        // the checkbox row.
        WebActivity.start(activity,
            "《慧生活E袋洗服务条款》",
            "https://service.example/h5/washing/agreement.html")
    }

    private fun sendOrdSaveRequest(workOrderSubmitParm: WorkOrderSubmitParm) {
        // Collected in lifecycleScope, so collection stops when the activity is destroyed; success
        // opens OrderSuccessActivity with the returned data and closes this screen, while Error
        // and Failure only toast and keep the form for another try.
        lifecycleScope.launch {
            ordViewModel.ordSave(workOrderSubmitParm).collect { coreResult: HttpResult2<BaseReq<String>> ->
                when (coreResult) {
                    is HttpResult2.Loading -> {
                        loadingDialog?.show()
                    }

                    is HttpResult2.Success -> {
                        loadingDialog?.dismiss()

                        OrderSuccessActivity.start(this@ClothesPickupActivity, coreResult.value?.data)
                        finish()
                    }

                    is HttpResult2.Error -> {
                        loadingDialog?.dismiss()
                        ToastUtil.showToast(coreResult.message)
                    }

                    is HttpResult2.Failure -> {
                        loadingDialog?.dismiss()
                        ToastUtil.showToast(coreResult.error)
                    }
                }
            }
        }
    }
}
