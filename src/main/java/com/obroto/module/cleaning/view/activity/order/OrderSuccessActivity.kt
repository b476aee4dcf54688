/*
 * Shows the confirmation for one order by reading its id from the launching intent, asking
 * DeviceVM for its detail and filling the screen when the workOrderDetail observer receives it.
 * onCreate runs initViews before initData so the dialog and observer exist before the request is
 * sent. The returned order is kept in orderInfo, which both bindOrderInfo and the phone click
 * read. The buttons close the screen or dial the station owner.
 */
package com.obroto.module.cleaning.view.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.QrCodeUtils
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailData
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.ActivityOrderSuccessBinding
import helper.HashUtils
import factory.ViewModelFactories
import dialog.LoadingDialog

class OrderSuccessActivity : BindingActivity<ActivityOrderSuccessBinding>(), View.OnClickListener {
    private var loadingDialog: LoadingDialog? = null
    private val deviceVM: DeviceVM by viewModels {
        ViewModelFactories.provideFactory(this)
    }
    /**
     * Taken from the launching intent and passed as-is to the detail request, so it is null if the
     * extra is absent.
     */
    private var orderId: String? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityOrderSuccessBinding {
        return ActivityOrderSuccessBinding.inflate(layoutInflater)
    }

    fun initViews() {
        loadingDialog = LoadingDialog(this)
        orderId = intent.getStringExtra("INTENT_DATA_KEY")
        binding.back.setOnClickListener(this)
        binding.submit.setOnClickListener(this)
        binding.businessPhone.setOnClickListener(this)
        // On success keeps only the ord part of the response and rebinds every field. On error it
        // only shows a toast, so fields from any earlier result stay on screen.
        deviceVM.workOrderDetail.observe(this) {
            loadingDialog?.dismiss()
            if (it is HttpResult.Success) {
                orderInfo = (it.value as BaseReq<WorkOrderDetailData>?)?.data?.ord
                bindOrderInfo()
            } else if (it is HttpResult.Error) {
                ToastUtil.show(it.message)
            }
        }
        initEmptyHook()
    }

    fun initEmptyHook() {

    }

    /**
     * Stays null until the first successful response, and the phone click then passes a null
     * number along.
     */
    private var orderInfo: WorkOrderDetailInfo? = null
    private fun bindOrderInfo() {
        // Modes 3 and 2 get their own labels, and every other mode, including a null mode, takes
        // the else label.
        when (orderInfo?.mode) {
            3 -> {
                binding.type.text = "\u9884\u7ea6\u4e0a\u95e8"
            }

            2 -> {
                binding.type.text = "\u5230\u7ad9\u6295\u9012"
            }

            else -> {
                binding.type.text = "\u53d6\u4ef6\u67dc\u6295\u9012"
            }
        }
        binding.orderNumber.text = orderInfo?.id
        binding.phone.text = TextFormatter.formatPhone(orderInfo?.contact?.phone)
        // A missing rtime becomes 0 so formatTime always receives a number.
        binding.time.text = TimeUtil.formatTime(orderInfo?.rtime ?: 0L, "yyyy-MM-dd HH:mm")
        binding.address.text = orderInfo?.addr?.fullAddress
        binding.businessPhone.text = orderInfo?.station?.owner?.phone
        // The QR image, 270 in size, encodes the hashed order id rather than the raw id.
        binding.qrCode.setImageBitmap(
            QrCodeUtils.createQrCode(
                HashUtils.encode(orderInfo?.id), 270
            )
        )
        // String concatenation turns a null code into the literal text null after the label.
        binding.code.text = "取件码：" + orderInfo?.code
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvBack -> {
                finish()
            }

            R.id.mTvSubmit -> {
                finish()
            }

            R.id.mTvBusinessPhone -> {
                // Dials the same owner phone shown in businessPhone, read from the last loaded
                // orderInfo.
                TextFormatter.callPhone(this, orderInfo?.station?.owner?.phone)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    fun initData() {
        loadOrderDetail()
    }

    private fun loadOrderDetail() {
        loadingDialog?.show()
        // The result arrives later through the observer set in initViews, which dismisses the
        // dialog shown here on both success and error.
        deviceVM.workOrderDetail(orderId)
    }

    companion object {
        /**
         * Stores orderId under the key initViews reads back with getStringExtra.
         */
        fun start(activity: Activity, orderId: String?) {
            activity.startActivity(Intent(activity, OrderSuccessActivity::class.java).apply {
                putExtra("INTENT_DATA_KEY", orderId)
            })
        }
    }
}
