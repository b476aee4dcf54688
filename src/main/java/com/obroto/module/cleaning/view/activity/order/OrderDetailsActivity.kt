/*
 * Shows one cleaning work order. It reads the order id from the launching intent, asks DeviceVM
 * for the order detail and its progress list, and fills the layout when the LiveData results
 * arrive. The detail observer stores the order and its bill; bindOrderDetail then sets the pay and
 * cancel flags, the per-mode visibility and the price totals, and onClick later checks those
 * flags. Both requests run again on each onResume and after a successful cancel or address save.
 * Choosing a new address edits the cached order in place and sends it through OrdViewModel's save
 * flow.
 */
package com.obroto.module.cleaning.view.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.CoordinateConverter
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.QrCodeUtils
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.BillData
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.UserInfo
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailData
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailInfo
import com.obroto.lib.coremodel.data.enums.WorkOrderStatus
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.lib.coremodel.http.vmx.OrdViewModel
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.ActivityOrderDetailsBinding
import com.obroto.module.cleaning.view.adapter.OrderProgressAdapter
import com.obroto.module.cleaning.view.adapter.ProductAdapter
import com.obroto.module.cleaning.view.dialog.AddressDialog
import helper.HashUtils
import factory.ViewModelFactories
import orders.OrderUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import dialog.LoadingDialog

/**
 * Registers the screen with ARouter under this path, so other modules can open it by path; the
 * companion start method opens it with an explicit intent instead.
 */
@Route(path = "/cleaning/module/OrderDetailsActivity")
class OrderDetailsActivity : BindingActivity<ActivityOrderDetailsBinding>(),
    View.OnClickListener, AddressDialog.OnAddressSelectedListener {
    /**
     * Built with the shared factory. It carries three LiveData streams, for detail, progress and
     * cancel, which observeViewModels subscribes to.
     */
    private val deviceVm: DeviceVM by viewModels{ViewModelFactories.provideFactory(this)}
    /**
     * Set only in bindOrderDetail, so the pay button does nothing until the first detail response
     * is bound.
     */
    private var canPay = false
    /**
     * Set in bindOrderDetail from the order status. It gates both the cancel click and the
     * visibility of the address-modify area.
     */
    private var canCancel = false
    /**
     * Starts expanded. Each tap on the product row flips it, and refreshProductToggle redraws the
     * list to match.
     */
    private var productExpanded = true
    /**
     * Filled from OrderUtils.calculateTotals before any view reads the keys totalCount,
     * totalAmount and totalPaid. While it is still empty, a lookup yields null, which string
     * concatenation prints as "null".
     */
    private var priceSummary: Map<String, Any?> = emptyMap()
    private var loadingDialog: LoadingDialog? = null
    private var progressAdapter: OrderProgressAdapter? = null
    private var productAdapter: ProductAdapter? = null
    private var addressDialog: AddressDialog? = null
    /**
     * The cached order from the last detail response. onAddressSelected changes its addr and
     * contact before saving, so it can differ from the server copy until the next reload.
     */
    private var workOrderInfo: WorkOrderDetailInfo? = null
    private var billData: BillData? = null
    private var orderId: String? = null
    override fun inflateBinding(inflater: LayoutInflater): ActivityOrderDetailsBinding {
        return ActivityOrderDetailsBinding.inflate(inflater)
    }

    /**
     * Works out the distance between the picked address and the station address. The station range
     * is multiplied by 1000 and truncated to Int, so a range of 2.5 becomes 2500.
     */
    override fun onAddressSelected(info: CleaningAddressInfo?) {
        val geo3 = CoordinateConverter.distance(info?.geo, workOrderInfo?.station?.address?.geo)
        val range = workOrderInfo?.station?.range
        val geo=(range?.times(1000))?.toInt()
        // The new address must be within 5 km and inside the station's delivery range (in metres)
        if (geo3 <= 5000 && geo3 <= geo ?: 0) {
            workOrderInfo?.addr = OrderUtils.toAddressInfo(info)
            // Null fields of the picked address become empty strings in the new contact.
            workOrderInfo?.contact = UserInfo(info?.id?:"", info?.name?:"", info?.phoneNumber?:"")
            sendSaveOrderRequest()
        } else {
            ToastUtil.show("超出该站点的配送范围")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            // Does nothing unless the bound status allowed cancelling, even though the button is
            // also hidden in that case.
            R.id.mTvCancelOrder -> if (canCancel) cancelOrder()
            R.id.mLlModifyAddress -> addressDialog?.show(supportFragmentManager, "mAddressDialog")
            R.id.mLlProduct -> {
                productExpanded = !productExpanded
                refreshProductToggle()
            }
            // Sends the bill id, which may be null if no bill came with the detail.
            R.id.mTvPay -> if (canPay) LoginNavigator.startPayment(this, billData?.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        // Adapters, listeners and observers are set up once here. Data loading is left to
        // onResume, so it also runs when the screen comes back into view.
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the payment screen shows the updated status
        // and progress.
        initData()
    }

    /**
     * Both requests show the same loading dialog, and each observer dismisses it, so the dialog
     * closes on whichever response comes first.
     */
    private fun initData(){
        loadOrderDetail()
        loadBillData()
    }


    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        addressDialog =  AddressDialog(this)

        binding.mIvBack.setOnClickListener(this)
        binding.mLlModifyAddress.setOnClickListener(this)
        binding.mLlProduct.setOnClickListener(this)
        binding.mTvPay.setOnClickListener(this)
        binding.mTvCancelOrder.setOnClickListener (this)

        // Must use the same key that start() writes. If the extra is absent, orderId stays null
        // and is passed as-is to the requests.
        orderId = getIntent().getStringExtra("INTENT_DATA_KEY")
        productAdapter =  ProductAdapter(this, ::onProductClick)
        binding.mRvProduct.setAdapter(productAdapter)
        progressAdapter = OrderProgressAdapter(this, ::onProgressClick)
        binding.mRvProgress.setAdapter(progressAdapter)

        // Observers are registered after the adapters exist, because the progress observer writes
        // into progressAdapter.
        observeViewModels()
        setupPlaceholder()
    }

    private fun cancelOrder() {
        loadingDialog?.show()
        // A missing id is sent as an empty string, with an empty note. The result comes back
        // through the deviceAction observer, which reloads the screen on success.
        deviceVm.cancelOrder(mapOf(("id" to (orderId ?: "")),("note") to ""))
    }

    private fun loadOrderDetail() {
        loadingDialog?.show()
        deviceVm.workOrderDetail(orderId)
    }

    private fun loadBillData() {
        loadingDialog?.show()
        // Despite the method's name, this requests the progress list, which the workOrderProgress
        // observer puts into progressAdapter. The bill itself arrives with the detail response.
        deviceVm.workOrderProgress(orderId, false)
    }

    private fun bindOrderDetail() {
        // Totals are worked out before anything else, because refreshProductToggle and the totals
        // block below read priceSummary.
        val calculateTotals = OrderUtils.calculateTotals(workOrderInfo?.prds ?: emptyList());
        priceSummary =  calculateTotals;
        // Only the ACCEPTED and IN_DISTRIBUTION statuses allow cancelling. The same flag shows or
        // hides the address-modify area and the cancel button.
        canCancel = ((workOrderInfo?.status == WorkOrderStatus.ACCEPTED.status) || (workOrderInfo?.status == WorkOrderStatus.IN_DISTRIBUTION.status));

        if ( canCancel) {
            ViewVisibilityUtils.show(binding.mLlModifyAddressRootView);
        } else {
            ViewVisibilityUtils.hide(binding.mLlModifyAddressRootView)
        }

        // In mode 2 the modify row is hidden even when its parent is shown.
        if (workOrderInfo?.mode == 2) {
            ViewVisibilityUtils.hide(binding.mLlModifyAddress);
        } else {
            ViewVisibilityUtils.show(binding.mLlModifyAddress);
        }

        binding.mTvAddress.setText(workOrderInfo?.addr?.fullAddress);

        val contact = workOrderInfo?.contact;
        binding.mTvContact.setText(contact?.name + " - " + TextFormatter.format(contact?.phone));
        val description = WorkOrderStatus.getDescription(workOrderInfo?.status ?: 0, workOrderInfo?.ptime, workOrderInfo?.mode);
        binding.mTvStatus.setText(description)
        // Payment is offered only when the status text built by getDescription equals this exact
        // string. Any change to that text would turn the pay button off.
        canPay = description == "待付款";

         // Modes 2 and 3 show the booking-store row, and mode 4 or any other value hides it. Each
         // branch sets its own label.
         when(workOrderInfo?.mode){
            3->{
                binding.mTvDeliveryMode.setText("预约上门")
                ViewVisibilityUtils.show(binding.mLlBookingStore)
            }
            2->{
                binding.mTvDeliveryMode.setText("到站投递")
                ViewVisibilityUtils.show(binding.mLlBookingStore)
             }
            4->{
                binding.mTvDeliveryMode.setText("自助机投递")
                ViewVisibilityUtils.hide(binding.mLlBookingStore)
            }
            else->{
                binding.mTvDeliveryMode.setText("取件柜投递")
                ViewVisibilityUtils.hide(binding.mLlBookingStore)
            }
        }

        binding.mTvStationName.setText(workOrderInfo?.station?.name);

        // Mode 4 hides the pickup time and pickup card. For other modes, a null rtime is formatted
        // as time 0.
        if (workOrderInfo?.mode == 4) {
            ViewVisibilityUtils.hide(binding.mLlGetClothesTime);
            ViewVisibilityUtils.hide(binding.mCvPickupInfo);
        } else {
            binding.mTvGetClothesTime.setText(TimeUtil.format(workOrderInfo?.rtime ?:0L, "yyyy-MM-dd HH:mm"));
            ViewVisibilityUtils.show(binding.mLlGetClothesTime);
            ViewVisibilityUtils.show(binding.mCvPickupInfo);
        }

        binding.mTvOrderId.setText(workOrderInfo?.id);
        binding.mTvOrderNumber.setText(workOrderInfo?.id);

        binding.mTvPhone.setText(TextFormatter.format(contact?.phone));

        if (workOrderInfo?.addr?.fullAddress.isNullOrBlank()) {
            binding.mTvPickupAddress.setText("未设置");
        } else {
            binding.mTvPickupAddress.setText(workOrderInfo?.addr?.fullAddress);
        }


        // With no products, the plain order-info card replaces the product detail card.
        if (workOrderInfo?.prds.isNullOrEmpty() ) {
            ViewVisibilityUtils.show(binding.mCvOrderInfo);
            ViewVisibilityUtils.hide(binding.mCvOrderDetail);
        } else {
            ViewVisibilityUtils.hide(binding.mCvOrderInfo);
            ViewVisibilityUtils.show(binding.mCvOrderDetail);
        }

        productAdapter?.setData(workOrderInfo?.prds);
        refreshProductToggle();

        binding.mTvCreateTime.setText(TimeUtil.format(workOrderInfo?.ctime ?:0L, "yyyy-MM-dd HH:mm"));

        if (workOrderInfo?.note.isNullOrBlank()) {
            binding.mTvNote.setText("未填写备注");
        } else {
            binding.mTvNote.setText(workOrderInfo?.note);
        }

        // The fee text is fixed at zero whatever the bill says.
        binding.mTvFee.setText("￥0");
        if (workOrderInfo?.prds.isNullOrEmpty()) {
            ViewVisibilityUtils.hide(binding.mLlTotal);
        } else {
            ViewVisibilityUtils.show(binding.mLlTotal);
            binding.mTvTotalCount.setText("共" + priceSummary["totalCount"] + "件，总金额(VIP卡使用0个)");
            binding.mTvTotalAmount.setText("￥" + priceSummary["totalAmount"]);

            // The discount row appears only for a positive discount, formatted to two decimals. A
            // null discount counts as 0.0.
            if ((billData?.discount ?: 0.0) > 0.0) {
                ViewVisibilityUtils.show(binding.mLlTotalDiscount);
                binding.mTvTotalDiscount.text="-￥"+billData?.discount?.let { SystemUtil.formatMoney(it, 2) }
            } else {
                ViewVisibilityUtils.hide(binding.mLlTotalDiscount);
            }

            if (billData?.promo?.name.isNullOrBlank()) {
                ViewVisibilityUtils.hide(binding.mLlPointsDeduction);
                binding.mTvPointsDeduction.text=("");
            } else {
                ViewVisibilityUtils.show(binding.mLlPointsDeduction);
                binding.mTvPointsDeduction.text=(billData?.promo?.name.toString());
            }

            // The bill's payment takes priority. Without it, the locally computed totalPaid is
            // shown.
            if (billData?.payment != null) {
                binding.mTvTotalPaid.text=("￥" + billData?.payment?.let { SystemUtil.formatMoney(it, 2) });

            } else {
                binding.mTvTotalPaid.text=("￥" + priceSummary.get("totalPaid"))
            }
        }

        if (workOrderInfo?.code.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.mLlQr);
        } else {
            ViewVisibilityUtils.show(binding.mLlQr);
            // The QR code encodes the HashUtils encoding of the order id, at size 270, and is
            // shown only when the order has a pickup code.
            binding.mIvQr.setImageBitmap(QrCodeUtils.createQrCode(HashUtils.encode(workOrderInfo?.id), 270));
            // The pickup-code text is shown only for modes 2, 3 and 4. For other modes the QR
            // image appears without it.
            if(workOrderInfo?.mode==2||workOrderInfo?.mode==3||workOrderInfo?.mode==4){
                ViewVisibilityUtils.show(binding.mTvCode)
                binding.mTvCode.text=("取件码："+workOrderInfo?.code)
            }else{
                ViewVisibilityUtils.hide(binding.mTvCode)
            }
        }

        if (canPay) {
            ViewVisibilityUtils.show(binding.mTvPay)
        } else {
            ViewVisibilityUtils.hide(binding.mTvPay)
        }

        if (canCancel) {
            ViewVisibilityUtils.show( binding.mTvCancelOrder)
        } else {
            ViewVisibilityUtils.hide(binding.mTvCancelOrder)
        }

        // The root view is revealed last, after every field has been filled.
        ViewVisibilityUtils.show(binding.mLlRootView);
    }


    private fun refreshProductToggle() {
        val productCount = workOrderInfo?.prds?.size ?: 0
        // The expand/collapse row is shown only for two or more products. With zero or one, the
        // list stays visible and the toggle is hidden. For example, three products collapsed hide
        // the list and turn the arrow 180 degrees.
        if (productCount >= 2) {
            ViewVisibilityUtils.show(binding.mLlProduct);
            if (productExpanded) {
                ViewVisibilityUtils.show(binding.mRvProduct);
                binding.mTvProductToggle.text="收起（共" + priceSummary.get("totalCount") + "件）"
                binding.mIvProductArrow.setBackgroundResource(com.obroto.lib.common.R.mipmap.ic_order_detail_up);
                binding.mIvProductArrow.rotation=0f
            } else {
                ViewVisibilityUtils.hide(binding.mRvProduct);
                binding.mTvProductToggle.text="展开（共" + priceSummary.get("totalCount") + "件）"
                // Both states use the same up-arrow image; only the rotation shows the direction.
                binding.mIvProductArrow.setBackgroundResource(com.obroto.lib.common.R.mipmap.ic_order_detail_up);
                binding.mIvProductArrow.rotation=180f
            }
        } else {
            ViewVisibilityUtils.hide(binding.mLlProduct);
            ViewVisibilityUtils.show(binding.mRvProduct);
        }
    }


    private fun observeViewModels() {
        deviceVm.workOrderDetail.observe(this) { result ->
            loadingDialog?.dismiss();
            when (result) {
                is HttpResult.Success -> {
                    // The order and bill are stored before binding, because bindOrderDetail and
                    // refreshProductToggle read these fields rather than the result.
                    workOrderInfo = result.value.data?.ord;
                    billData =  result.value.data?.bil;
                    bindOrderDetail();
                }
                is HttpResult.Error -> ToastUtil.show(result.message)
            }
        }
        deviceVm.workOrderProgress.observe(this) { result ->
            loadingDialog?.dismiss();
            when (result) {
                is HttpResult.Success -> {
                    // A null list counts as size 0 and shows the no-data label. In that case the
                    // adapter is not given data.
                    if (result.value.data?.size?:0 > 0) {
                        ViewVisibilityUtils.hide(binding.mTvNoData);
                        progressAdapter?.setData(result.value.data);
                    } else {
                        ViewVisibilityUtils.show(binding.mTvNoData);
                    }
                }
                is HttpResult.Error -> ToastUtil.show(result.message)
            }
        }

        deviceVm.deviceAction.observe(this) { result ->
            loadingDialog?.dismiss();
            when (result) {
                is HttpResult.Success -> {
                    // A successful cancel reloads both detail and progress, which also recomputes
                    // canCancel and hides the cancel button.
                    initData()
                    ToastUtil.show("取消成功")
                }
                is HttpResult.Error -> ToastUtil.show(result.message)
            }
        }
    }

    /**
     * Uses the default ViewModel provider, unlike deviceVm, and returns a Flow rather than
     * LiveData.
     */
    private val ordViewModel:OrdViewModel by viewModels()
    private fun sendSaveOrderRequest() {

        lifecycleScope.launch {
            // Returns without a request if no order has been loaded. Otherwise the cached order,
            // already edited by onAddressSelected, is posted as-is.
            ordViewModel.ordSave(workOrderInfo ?: return@launch).collect { response ->
                when (response) {
                    is HttpResult2.Loading -> {
                        // Only the Loading state shows the dialog. Every terminal state dismisses
                        // it.
                        loadingDialog?.show()

                    }
                    is HttpResult2.Success -> {
                        loadingDialog?.dismiss()
                        // On success, a reload replaces the local edits with the server's version.
                        initData()
                        ToastUtil.show("修改成功")
                    }
                    is HttpResult2.Error -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show(response.message)
                    }
                    is HttpResult2.Failure -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show(response.error)
                    }
                }
            }
        }
    }

    private fun setupPlaceholder() {
    }

    private fun onProductClick(view: AdapterView<*>?, v: View?, index: Int, model: Long) {
    }

    private fun onProgressClick(view: AdapterView<*>?, v: View?, index: Int, model: Long) {
    }

    companion object {
        // Opens the order details screen for the given order id
        fun start(activity: Activity, orderId: String?) {
            val intent = Intent(activity, OrderDetailsActivity::class.java)
            // Uses the same key that initViews reads back into orderId.
            intent.putExtra("INTENT_DATA_KEY", orderId)
            activity.startActivity(intent)
        }
    }

}
