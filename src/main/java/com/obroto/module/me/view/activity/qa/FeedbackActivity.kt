/*
 * Collects a device fault report and submits it as a work order. A caller opens the screen with
 * `start`, which puts the order id, shop name, phone and a JSON-encoded `AddressInfo` into the
 * intent. `initData` reads these back, fills the contact fields from the logged-in user and sets
 * up the date and region fields. The two pickers call `onDatePicked` and `onAddressPicked`, which
 * keep `dateMillis` and `addressInfo` in step with the text on screen. On submit, `onClick` checks
 * the fields, builds a `WorkOrderSubmitParm` and collects the `ordSave` flow through
 * `SubmitResultCollector`, which shows or hides the loading dialog and closes the screen on
 * success.
 */
package com.obroto.module.me.view.activity.qa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AddressPickerFactory
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.AddressInfo
import com.obroto.lib.coremodel.data.bean.CommonData
import com.obroto.lib.coremodel.data.bean.ContactData
import com.obroto.lib.coremodel.data.bean.UserInfo
import com.obroto.lib.coremodel.data.enums.WorkOrderType
import com.obroto.lib.coremodel.data.parm.WorkOrderSubmitParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.lib.coremodel.http.vmx.OrdViewModel
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityFeedbackBinding
import json.JsonUtil
import factory.ViewModelFactories
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import dialog.LoadingDialog

/**
 * The activity is its own click listener and picker listener, so every callback below reads and
 * writes the same fields.
 */
@Route(path = "/me/module/FeedbackActivity")
class FeedbackActivity : BindingActivity<ActivityFeedbackBinding>(), View.OnClickListener,
    OnAddressPickedListener, OnDatePickedListener {
    /**
     * Sent as the work order's `did`.
     */
    private var orderId: String? = null
    private var shopName: String? = null
    /**
     * Used both in the tip text and as the number dialled when the tip is tapped.
     */
    private var phone: String? = null
    private val deviceViewModel: DeviceVM by viewModels { ViewModelFactories.factory(this) }
    private val ordViewModel: OrdViewModel by viewModels()
    private var datePicker: DatePicker? = null
    private var addressPicker: AddressPicker? = null
    /**
     * Starts from the intent JSON. A region pick replaces the whole object, so any detail it held
     * is lost. On submit, its detail is set from the address input and it is sent as `addr`.
     */
    private var addressInfo: AddressInfo? = null
    /**
     * Starts at local midnight of today, matching the date the field shows, and is replaced
     * when a date is picked.
     */
    private var dateMillis: Long? = null
    private var loadingDialog: LoadingDialog? = null


    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityFeedbackBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        datePicker = AddressPickerFactory.createDatePicker(this, this)


        binding.ivBack.setOnClickListener(this)
        binding.tvTip.setOnClickListener(this)
        binding.tvTime.setOnClickListener(this)
        binding.tvDist.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)

        setupListeners()
        observeState()
    }

    private fun initData() {
        orderId = intent.getStringExtra("ID_KEY")
        shopName = intent.getStringExtra("INTENT_DATA_KEY")
        phone = intent.getStringExtra("PHONE_KEY")
        // If the JSON cannot be parsed, the error is logged and `addressInfo` stays null. The
        // region field then stays empty, so submit is blocked until a region is picked.
        try {
            addressInfo =
                JsonUtil.fromJson(intent.getStringExtra("OBJECT_KEY"), AddressInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Blank extras are swapped for fixed fallback text, so the tip format always gets two
        // non-blank values, shop name first and phone second.
        if (shopName.isNullOrBlank()) {
            shopName = "此商家"
        }
        if (phone.isNullOrBlank()) {
            phone = "400-000-0000"
        }
        binding.tvTip.text = String.format(
            ResourceUtil.getString(com.obroto.lib.common.R.string.feedback_tip),
            shopName, phone
        )
        // With no user info, both fields start empty, and the submit checks will stop on them.
        val loginData: UserInfo? = App.instance().getUserInfo()
        binding.etName.setText(loginData?.name)
        binding.etAccount.setText(loginData?.phone)
        // The field shows today's date, and dateMillis starts at local midnight of it.
        val string = TimeUtil.format("yyyy-MM-dd")
        binding.tvTime.text = string
        // If this parse returns null, `dateMillis` stays null and the order is sent with a null
        // `rtime`.
        dateMillis = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(string)?.time
        binding.etDescriptionFault.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a counter for the display, for example 12 characters shows "12/140". The
                // length is not limited here.
                val l = s?.length ?: 0
                binding.tvCount.text = "$l/140"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Created here rather than in `initViews`, next to the region field it fills.
        addressPicker = AddressPickerFactory.createAddressPicker(this, this)

        // With a null `addressInfo`, both fields get null text and show empty.
        binding.tvDist.text = addressInfo?.getAddress()
        binding.etAddress.setText(addressInfo?.detail)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvTip -> TextFormatter.dial(this, phone)
            R.id.mTvTime -> datePicker?.show()
            R.id.mTvDist -> addressPicker?.show()
            R.id.mTvSubmit -> {
                // Checks run in screen order and stop at the first failure with a toast.
                // `TextUtils.isEmpty` only catches zero length, so text made only of spaces
                // passes.
                val device = binding.etDescriptionFault.text.toString()
                if (TextUtils.isEmpty(device)) {
                    ToastUtil.show("设备故障描述不能为空")
                    return
                }
                // A 4-character description is rejected and a 5-character one is accepted.
                if (device.length < 5) {
                    ToastUtil.show("设备故障描述不能少于5个字")
                    return
                }
                val name = binding.etName.text.toString()
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("联系人姓名不能为空")
                    return
                }
                val contactPhone = binding.etAccount.text.toString()
                if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtil.show("联系人电话不能为空")
                    return
                }

                // The region text only becomes non-empty through `addressInfo`, so passing this
                // check means `addressInfo` is non-null. The detail set below then reaches the
                // object sent as `addr`.
                if (TextUtils.isEmpty(binding.tvDist.text.toString())) {
                    ToastUtil.show("地区不能为空")
                    return
                }
                val detail = binding.etAddress.text.toString()
                if (TextUtils.isEmpty(detail)) {
                    ToastUtil.show("详细地址不能为空")
                    return
                }
                // Changes the shared `addressInfo` in place, so a later region pick still starts a
                // fresh object.
                addressInfo?.detail = detail
                // The contact is sent with type 1. The owner id comes from the login data's uid
                // and is null when there is no login data.
                val parm = WorkOrderSubmitParm(
                    did = orderId,
                    note = device,
                    rtime = dateMillis,
                    type = WorkOrderType.TROUBLE.type,
                    contact = ContactData(
                        name = name,
                        pn = contactPhone,
                        type = 1
                    ),
                    owner = CommonData(
                        id = App.instance().getLoginData()?.al?.uid
                    ),
                    addr = addressInfo
                )
                sendWorkOrderSubmitRequest(parm)
            }

            else -> {}
        }
    }

    /**
     * The picker gives the month 1-12, so month 1 with day 3 gives "-01-03".
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        val timeStr = String.format("%04d-%02d-%02d", year, month, day)
        binding.tvTime.text = timeStr
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val parse = format.parse(timeStr)
        // A failed parse stores 0L here, while the same failure in `initData` leaves null.
        dateMillis = parse?.time ?: 0L
    }

    override fun onAddressPicked(
        province: ProvinceEntity?,
        city: CityEntity?,
        count: CountyEntity?
    ) {
        // A fresh object with no detail. A null province, city or county becomes an empty string.
        addressInfo = AddressInfo(
            prov = province?.name ?: "",
            city = city?.name ?: "",
            dist = count?.name ?: ""
        )
        binding.tvDist.text = addressInfo?.getAddress()
    }

    private fun sendWorkOrderSubmitRequest(parm: WorkOrderSubmitParm) {
        // `lifecycleScope` cancels the collection when the activity is destroyed, so a late result
        // cannot act on a finished screen.
        lifecycleScope.launch {
            ordViewModel.ordSave(parm)
                .collect(SubmitResultCollector())
        }
    }

    private fun observeState() {

    }

    private fun setupListeners() {
    }


    /**
     * 提交工单
     */
    inner class SubmitResultCollector : FlowCollector<HttpResult2<BaseReq<String>>> {
        /**
         * Called once for each state the `ordSave` flow emits, in order.
         */
        override suspend fun emit(result: HttpResult2<BaseReq<String>>) {
            handleResult(result)
        }

        private fun handleResult(result: HttpResult2<BaseReq<String>>) {
            // Each state other than Loading dismisses the dialog. Only Success closes the screen,
            // while Error and Failure toast their own message field and leave the form as it was
            // for another try.
            when (result) {
                is HttpResult2.Loading -> loadingDialog?.show()
                is HttpResult2.Success -> {
                    loadingDialog?.dismiss()
                    ToastUtil.show("提交成功")
                    finish()
                }

                is HttpResult2.Error -> {
                    loadingDialog?.dismiss()
                    ToastUtil.show(result.message)
                }

                is HttpResult2.Failure -> {
                    loadingDialog?.dismiss()
                    ToastUtil.show(result.error)
                }
            }
        }
    }

    companion object {
        /**
         * The extra keys must match the ones `initData` reads. The address travels as a JSON
         * string and is parsed back into an `AddressInfo` there.
         */
        fun start(
            activity: Activity,
            orderId: String?,
            shopName: String?,
            phone: String?,
            addressInfo: AddressInfo?
        ) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            intent.putExtra("ID_KEY", orderId)
            intent.putExtra("INTENT_DATA_KEY", shopName)
            intent.putExtra("PHONE_KEY", phone)
            intent.putExtra("OBJECT_KEY", JsonUtil.toJson(addressInfo))
            activity.startActivity(intent)
        }
    }
}
