/*
 * Lets the user rate a work order and submit a text review. onCreate builds the views, listeners
 * and observers first, then reads the order id from the intent and asks DeviceVM for the order
 * detail, which fills the staff block. The submit button checks for a rating and non-blank text,
 * then sends both through DeviceVM, and the reply comes back on deviceModeResult. One
 * LoadingDialog is shown before each request and dismissed by the observer that gets the result. A
 * successful submit closes the screen, and any error shows its message as a toast.
 */
package com.obroto.module.me.view.activity.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailData
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityAppraiseBinding
import factory.ViewModelFactories
import dialog.LoadingDialog

/**
 * 评价工单
 */
@Route(path = "/me/module/AppraiseActivity")
class AppraiseActivity : BindingActivity<ActivityAppraiseBinding>(), View.OnClickListener {

    val deviceVM by viewModels<DeviceVM> {
        ViewModelFactories.provideViewModelFactory(this)
    }

    /**
     * Created in initViews; any show or dismiss call made before that is skipped by the safe call.
     */
    var progressDialog: LoadingDialog? = null

    var orderId: String? = null
    /**
     * Whole stars picked on the rating bar; 0 means not yet rated and blocks submission in
     * onClick.
     */
    var rating = 0

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityAppraiseBinding.inflate(inflater)

    companion object {}

    /**
     * initViews must run before initData: it creates the dialog and registers the observers, and
     * initData at once starts the detail request whose dialog would otherwise not appear.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    /**
     * 初始化数据
     */
    fun initData() {
        orderId = intent.getStringExtra("INTENT_DATA_KEY")
        loadOrderDetail()
    }

    /**
     * 初始化View
     */
    fun initViews() {
        progressDialog = LoadingDialog(this)

        binding.backImage.setOnClickListener(this)
        binding.submitText.setOnClickListener(this)

        binding.appraiseEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counter shown under the edit box, e.g. 12 typed characters show as 12/50; a null
                // sequence counts as 0.
                val content = "${s?.length ?: 0}/50"
                binding.countText.text = content
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // The bar reports floats and toInt drops the fraction, so 3.5 stars stores 3 and 0.5
        // stores 0, which onClick treats as unrated.
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, ratingValue, _ ->
                rating = ratingValue.toInt()
            }

        //监听数据变化
        observeViewModel()

        onPostInit()
    }

    /**
     * 提交评价
     */
    fun submitAppraise() {
        progressDialog?.show()
        // Sends the text untrimmed with the stored rating; the reply is handled by onSubmitResult.
        deviceVM.appraisedOrder(orderId, rating, binding.appraiseEdit.text.toString())
    }

    /**
     * 获取工单详情
     */
    fun loadOrderDetail() {
        progressDialog?.show()
        deviceVM.workOrderDetail(orderId)
    }

    /**
     * 监听数据变化
     */
    fun observeViewModel() {
        deviceVM.workOrderDetail.observe(this) { showOrderDetail(it) }
        deviceVM.deviceModeResult.observe(this) { onSubmitResult(it) }
    }

    /**
     * 提交评价回调
     */
    fun onSubmitResult(result: HttpResult<*>) {
        // Dismissed before the branch, so the dialog closes for every result, including those that
        // reach the empty else.
        progressDialog?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> {
                ToastUtil.showToast("感谢您的评价！")
                finish()
            }
            is HttpResult.Error -> {
                ToastUtil.showToast(result.message)
            }
            else -> {
            }
        }
    }


    /**
     * 显示工单详情数据
     */
    fun showOrderDetail(result: HttpResult<*>) {
        progressDialog?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> {
                // Assumes the success value is a BaseReq whose data is a WorkOrderDetailData or
                // null; any other type throws a cast exception here.
                val orderData = (result.value as BaseReq<*>).data as WorkOrderDetailData?
                if (orderData?.ord?.staff == null) {
                    ViewVisibilityUtils.hide(binding.infoLayout)
                } else {
                    binding.nameText.text = orderData.ord?.staff?.name
                    binding.timeText.text = TimeUtil.formatTime(orderData.ord?.utime ?: 0L,"yyyy-MM-dd HH:mm:ss")

                    ViewVisibilityUtils.show(binding.infoLayout)
                }
            }
            is HttpResult.Error -> {
                ToastUtil.showToast(result.message)
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            // The checks run in order, rating first and then text, so with neither set only the
            // rating toast appears.
            R.id.mTvSubmit -> if (rating == 0) {
                ToastUtil.showToast("请评分")
            } else if (binding.appraiseEdit.text.toString().isBlank()) {
                ToastUtil.showToast("请填写评价信息")
            } else {
                submitAppraise()
            }
        }
    }

    fun onPostInit() {

    }
}
