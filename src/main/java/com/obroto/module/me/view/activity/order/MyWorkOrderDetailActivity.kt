/*
 * Shows one work order's details and its progress history. onCreate sets up the back button, the
 * progress adapter on the RecyclerView and two observers. It then reads the order id from the
 * intent and starts the detail and progress requests back to back through DeviceVM. Both requests
 * share one LoadingDialog: each request shows it and each observer dismisses it, so it closes when
 * the first of the two results arrives. The detail result fills the text and icon views, and the
 * progress result hands its list to the adapter.
 */
package com.obroto.module.me.view.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailData
import com.obroto.lib.coremodel.data.bean.WorkOrderProgressData
import com.obroto.lib.coremodel.data.enums.WorkOrderStatus
import com.obroto.lib.coremodel.data.enums.WorkOrderType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityMyWorkOrderDetailBinding
import com.obroto.module.me.view.adapter.WorkOrderProgressAdapter
import factory.ViewModelFactories
import dialog.LoadingDialog

/**
 * Opened through this route path; the caller passes the order id under the INTENT_DATA_KEY extra.
 */
@Route(path = "/me/module/MyWorkOrderDetailActivity")
class MyWorkOrderDetailActivity : BindingActivity<ActivityMyWorkOrderDetailBinding>(),
    View.OnClickListener,
    AdapterView.OnItemClickListener {


    val deviceVM by viewModels<DeviceVM> {
        ViewModelFactories.provideViewModelFactory(this)
    }

    /**
     * Built in initViews with this activity as both constructor arguments; it is null before that,
     * so setData goes through a safe call.
     */
    var adapter: WorkOrderProgressAdapter? = null

    var progressDialog: LoadingDialog? = null

    var orderId: String? = null

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityMyWorkOrderDetailBinding.inflate(inflater)

    companion object {}

    /**
     * initViews must come first so the dialog exists and the observers are registered before
     * initData starts the two requests.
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
        // This request starts without waiting for the detail one, so the two results may arrive in
        // either order; each observer updates only its own views.
        loadProgress()
    }

    /**
     * 初始化View
     */
    fun initViews() {
        progressDialog = LoadingDialog(this)

        binding.mIvBack.setOnClickListener(this)

        adapter = WorkOrderProgressAdapter(this, this)

        // Fixed size tells the list that its own bounds do not depend on the adapter contents.
        binding.mRecyclerView.setHasFixedSize(true)
        binding.mRecyclerView.adapter = adapter
        // With no item animator, new progress data redraws the rows without change animations.
        binding.mRecyclerView.itemAnimator = null

        //监听数据变化
        observeViewModel()

        onPostInit()
    }

    /**
     * 获取工单详情
     */
    fun loadOrderDetail() {
        progressDialog?.show()
        deviceVM.workOrderDetail(orderId)
    }

    /**
     * 获取工单进度
     */
    fun loadProgress() {
        progressDialog?.show()
        deviceVM.workOrderProgress(orderId, false)
    }

    /**
     * 监听数据变化
     */
    fun observeViewModel() {
        deviceVM.workOrderDetail.observe(this) { showOrderDetail(it) }
        deviceVM.workOrderProgress.observe(this) { showProgressList(it) }
    }

    /**
     * 显示工单详情
     */
    fun showOrderDetail(result: HttpResult<*>) {
        progressDialog?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> {
                val orderDetailData =
                    (result.value as BaseReq<WorkOrderDetailData?>?)?.data
                val order = orderDetailData?.ord

                binding.mTvType.text = WorkOrderType.getDescription(order?.type ?: 0)
                binding.mTvStatus.text =
                    WorkOrderStatus.getDescription(order?.status ?: 0, order?.ptime, order?.mode)
                binding.mTvId.text = order?.id
                binding.mTvEnterprise.text = order?.ep?.name
                binding.mTvContactName.text = order?.contact?.name ?: "-"
                binding.mTvContactPhone.text = order?.contact?.phone ?: "-"
                binding.mTvRtime.text = TimeUtil.formatTime(order?.rtime ?: 0L,"yyyy-MM-dd HH:mm:ss")
                binding.mTvAddress.text = order?.addr?.fullAddress
                binding.mTvNote.text = order?.note

                // SystemUtil picks the icon resource from the device type, or from 0 when the type
                // is missing, with false as its second argument.
                binding.mBgDevice.setBackgroundResource(
                    SystemUtil.getDeviceIcon(
                        order?.bm?.dtype ?: 0, false
                    )
                )
                binding.mTvDevName.text = order?.devName
                binding.mTvDid.text = "编号：${order?.did}"
            }
            is HttpResult.Error -> {
                ToastUtil.showToast(result.message)
            }
            else -> { }
        }
    }

    /**
     * 显示工单进度
     */
    fun showProgressList(result: HttpResult<*>) {
        progressDialog?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> {
                val progressList =
                    (result.value as BaseReq<List<WorkOrderProgressData>?>).data
                adapter?.setData(progressList)
            }
            is HttpResult.Error -> {
                // Only the message is shown, and the adapter keeps whatever rows it already had.
                ToastUtil.showToast(result.message)
            }
            else -> { }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
        }
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    fun onPostInit() {

    }
}
