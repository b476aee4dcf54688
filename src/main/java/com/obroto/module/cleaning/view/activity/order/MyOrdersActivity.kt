/*
 * Shows a paged list of the logged-in user's work orders, fetched 20 at a time through DeviceVM.
 * Pull-to-refresh resets pageNo to 1, load-more increments it, and onResume reloads. Each of these
 * calls initData, and its result comes back through the workOrderList observer registered in
 * initViews. The order type from the launching intent picks both the title and which order types
 * are queried, so initViews must run in onCreate before onResume triggers the first initData. Taps
 * on row buttons open a detail or appraisal screen.
 */
package com.obroto.module.cleaning.view.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.widget.LMRecyclerView
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailInfo
import com.obroto.lib.coremodel.data.enums.WorkOrderType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.ActivityMyOrdersBinding
import com.obroto.module.cleaning.view.adapter.MyOrderAdapter
import factory.ViewModelFactories
import dialog.LoadingDialog

/**
 * Registered under this path so ARouter navigation can open the screen by path as well as through
 * start.
 */
@Route(path = "/cleaning/module/MyOrdersActivity")
class MyOrdersActivity : BindingActivity<ActivityMyOrdersBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, LMRecyclerView.OnLoadMoreListener {
    private var orderAdapter: MyOrderAdapter? = null
    private var loadingDialog: LoadingDialog? = null
    private val deviceVM: DeviceVM by viewModels {
        ViewModelFactories.provideFactory(this)
    }
    /**
     * Counts pages from 1, while the request sends pageNo minus 1, so page 1 goes out as index 0.
     */
    private var pageNo: Int = 1
    /**
     * Advances the page before fetching, and the observer later passes this new pageNo to
     * setPageData along with the result.
     */
    override fun onLoadMore() {
        pageNo++
        initData()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMyOrdersBinding {
        return ActivityMyOrdersBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.mIvBack.setOnClickListener(this)
        orderAdapter = MyOrderAdapter(this, this)
        binding.mRvMyOrder.setHasFixedSize(true)
        binding.mRvMyOrder.adapter = orderAdapter
        binding.mSrlRefresh.setOnRefreshListener(this)
        binding.mRvMyOrder.setLoadMoreListener(this)
        // One observer serves every page request. It clears both the dialog and the swipe spinner
        // whether the call succeeded or failed, and on success casts the wrapped data to the order
        // list. On error it only shows a toast and leaves the list as it was.
        deviceVM.workOrderList.observe(this) {
            loadingDialog?.dismiss()
            binding.mSrlRefresh.isRefreshing = false
            if (it is HttpResult.Success) {
                orderAdapter?.setPageData((it.value as BaseReq<*>).data as List<WorkOrderDetailInfo?>?,binding.mTvNoData,binding.mRvMyOrder,pageNo)
            } else if (it is HttpResult.Error) {
                ToastUtil.show(it.message)
            }
        }
        initEmptyHook()
        // A missing extra defaults to 0, and any value other than the delivery type gets the first
        // title here and the mixed query in initData.
        orderType = intent.getIntExtra("INTENT_DATA_KEY", 0)
        if (type != WorkOrderType.DELIVERY.type)
            binding.mTvTitle.text= "\u6211\u7684\u5de5\u5355"
        else
            binding.mTvTitle.text= "\u6211\u7684\u8ba2\u5355"
    }

    fun initEmptyHook() {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvBack -> {
                finish()
            }
        }
    }

    override fun onRefresh() {
        pageNo = 1
        initData()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Read-only view of orderType that both initViews and initData compare against the delivery
     * type.
     */
    val type: Int? get() = orderType
    private var orderType: Int? = 0
    fun initData() {
        // Only the first page shows the pull spinner, and later pages rely on the loading dialog
        // alone.
        if (pageNo == 1) binding.mSrlRefresh.isRefreshing = true
        loadingDialog?.show()

        val ints: List<Int>
        val queryDisposal: Boolean
        // Non-delivery mode asks for delivery and trouble orders together with the disposal flag
        // set, while delivery mode asks for delivery orders only with the flag cleared.
        if (type != WorkOrderType.DELIVERY.type) {
            ints = listOf(
                WorkOrderType.DELIVERY.type,
                WorkOrderType.TROUBLE.type
            )
            queryDisposal = true
        } else {
            ints = listOf(
                WorkOrderType.DELIVERY.type
            )
            queryDisposal = false
        }

        // Sends the zero-based page index (pageNo 3 becomes 2), page size 20, the logged-in uid or
        // null when there is no login data, the type list and the disposal flag.
        deviceVM.workOrderList(
            pageNo.minus(1),
            20,
            true,
            App.instance().loginData?.al?.uid,
            ints,
            queryDisposal
        )
    }

    /**
     * Only the action button and the appraise label are handled. A delivery-type order opens
     * OrderDetailsActivity, and any other type goes to the work-order detail route.
     */
    override fun onItemClick(view: AdapterView<*>?, clickedView: View?, position: Int, id: Long) {
        when (clickedView?.id) {
            R.id.mBtnAction -> {
                val o = orderAdapter?.getItem(position)
                if (o?.type == WorkOrderType.DELIVERY.type)
                    OrderDetailsActivity.start(this, o?.id)
                else
                    LoginNavigator.toWorkOrderDetail(this, o?.id)
            }
            R.id.mTvAppraise -> {
                LoginNavigator.toAppraise(this, (orderAdapter?.getItem(position)?.id))
            }
        }
    }

    companion object {
        /**
         * Stores orderType under the key initViews reads, so a null orderType is read back as the
         * default 0.
         */
        fun start(activity: Activity,orderType: Int?) {
            activity.startActivity(Intent(activity, MyOrdersActivity::class.java).apply {
                putExtra("INTENT_DATA_KEY",orderType)
            })
        }
    }
}
