/*
 * Shows the detail of one bill and drives its payment. The bill id from the intent is loaded
 * through BillViewModel's flow into the bill and couponCount fields; updateBillView renders them,
 * and the click and payment paths read them. The pay button calls checkSignState, and the
 * onAccountSigned and onSignRetry overrides lead into handlePayAction, which picks a path from the
 * bill's status and amount. Results come back through five LiveData observers and the base class's
 * pay callbacks, and most successes end by reloading the detail. A coroutine job can poll the
 * order status a fixed number of times; it is cancelled before each restart and on destroy.
 */
package com.obroto.module.me.view.activity.billing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.ad.FeedExpressAdUtil
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.util.ClipboardUtil
import com.obroto.lib.common.util.MainThreadBus
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.PaymentEvent
import com.obroto.lib.coremodel.bus.TimeEvent
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.BillData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.BillingDirectionStatus
import com.obroto.lib.coremodel.data.enums.CouponsType
import com.obroto.lib.coremodel.data.enums.PaymentStatus
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.UserVM
import com.obroto.lib.coremodel.http.vm.WalletVM
import com.obroto.lib.coremodel.http.vmx.BillViewModel
import com.obroto.lib.pay.view.activity.BasePayActivity
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityMyBillDetailBinding
import com.obroto.module.me.view.activity.coupon.SelectCouponsActivity
import com.obroto.module.me.view.adapter.ProductAdapter
import factory.ViewModelFactories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dialog.LoadingDialog

/**
 * 账单详情
 *
 */
@Route(path = "/me/module/MyBillDetailActivity")
class MyBillDetailActivity : BasePayActivity<ActivityMyBillDetailBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener {

    /**
     * Created in initViews, so any ?.show() or ?.dismiss() that runs before then does nothing; the
     * flow, the observers and the polling job all share this one dialog.
     */
    private var loadingDialog4: LoadingDialog? = null

    private var productAdapter: ProductAdapter? = null

    /**
     * Read from the "ID_KEY" extra in initViews and sent unchanged to billViewFull on every
     * reload.
     */
    private var billId: String? = null
    /**
     * Replaced on each successful detail load and may stay null if no load has succeeded; every
     * reader goes through ?. and falls back to defaults.
     */
    private var bill: BillData? = null

    /**
     * Taken from the response's cnt string only when it is not blank, so "3" gives 3 while ""
     * keeps the previous count; it drives the promo row text and the promo click guard.
     */
    private var couponCount: Int = 0
    //  查询订单状态任务
    private var refreshJob: Job? = null

    // viewModel
    private val billViewModel: BillViewModel by viewModels()
    private val walletVM: WalletVM by viewModels { ViewModelFactories.walletVMFactory(this) }
    private val userVM: UserVM by viewModels { ViewModelFactories.userVMFactory(this) }

    /**
     * These observers are registered with observeForever, so they are not tied to the activity
     * lifecycle; removing them in onDestroy is the only thing that stops them.
     */
    private val payResultObserver = Observer<HttpResult<*>> { onPayResult(it) }
    private val orderActionObserver = Observer<HttpResult<*>> { onOrderActionResult(it) }
    private val walletPayObserver = Observer<HttpResult<*>> { onWalletPayResult(it) }
    private val couponRefreshObserver = Observer<HttpResult<*>> { onCouponRefreshResult(it) }
    private val paymentStatusObserver = Observer<HttpResult<*>> { onPaymentStatusResult(it) }


    //信息流广告
    private val feedAdUtil: FeedExpressAdUtil = FeedExpressAdUtil()


    override fun inflateBinding(inflater: LayoutInflater): ActivityMyBillDetailBinding {
        return ActivityMyBillDetailBinding.inflate(inflater)
    }

    /**
     * Both signing callbacks go back to handlePayAction, so a retry or a finished signing chooses
     * the pay path again from the bill's current status.
     */
    override fun onSignRetry() {
        handlePayAction()
    }

    override fun onAccountSigned(data: AccountSignData?) {
        handlePayAction()
    }

    override fun onPayStateError() {
        showAgencyDialog()
    }

    override fun onDialogCancelled() {
    }

    override fun onAuthResultHandled(success: Boolean, cancelled: Boolean) {
    }

    /**
     * Sends closeOrder for the current bill; its result reaches onPaymentStatusResult through
     * closeLiveData, which that method handles.
     */
    private fun checkWalletPayment() {
        loadingDialog4?.show()
        walletVM.closeOrder(bill?.id ?: "")
    }

    /**
     * Used for bills that are waiting or have failed; the dialog stays up until an observer
     * dismisses it.
     */
    private fun payByWallet() {
        loadingDialog4?.show()
        walletVM.confirmOrder(bill?.id ?: "")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvPhone -> {
                // Falls back to a fixed number when the bill, its merchant or the contact phone is
                // missing.
                val phone = bill?.ep?.contact?.phone ?: "400-000-0000"
                TextFormatter.callPhone(this, phone)
            }
            R.id.mTvCopy -> {
                // Copies the bill id under the clip label "sample"; the toast is shown even when
                // the id is null.
                ClipboardUtil.copy(this, "sample", bill?.id)
                ToastUtil.show("复制成功")
            }
            R.id.mTvPay -> {
                // 启动支付
                checkSignState(bill?.ep?.id)
            }
            // Swaps the "more" trigger for the full info block; nothing here swaps it back.
            R.id.mLlMore -> {
                ViewVisibilityUtils.hide(binding.mLlMore)
                ViewVisibilityUtils.show(binding.mLlMoreInfo)
            }
            R.id.mClPromo -> {
                // Coupons can be changed only before payment; a tap on the promo row of a paid
                // bill does nothing.
                if (bill?.status == PaymentStatus.NON_PAYMENT.value) {
                    // Opening the picker needs at least one available coupon or a coupon already
                    // applied, so it can be removed or changed.
                    if (couponCount <= 0 && bill?.promo == null) {
                        return
                    }
                    SelectCouponsActivity.start(
                        this,
                        bill?.id,
                        bill?.promo?.id,
                        bill?.cata
                    )
                }
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    /**
     * 使用优惠券
     */
    fun sendUserRequest(s: String?, s2: String?) {
        // The result arrives at onCouponRefreshResult through userVM.actionResult; that method
        // dismisses this dialog.
        loadingDialog4?.show()
        userVM.couponsApply(s, s2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews must run first because it reads billId from the intent and creates the loading
        // dialog, and requestBillDetail needs both.
        initViews()
        initData()
        loadFeedAd()
    }

    /**
     * 加载信息流广告
     */
    private fun loadFeedAd() {
        // The ad is loaded only when TTAdManager allows feed ads; otherwise the container is left
        // as it is.
        if (!TTAdManager.isShowAd(TTAdConstants.FEED_COMMON)) {
            return
        }
        // Exceptions from loading are caught and logged, so an ad failure does not stop onCreate.
        try {
            feedAdUtil.loadFeedAd(
                this,
                binding.mFlFeedAdContainer,
                TTAdEnum.FEED_EXPRESS_AD.id,
                object : FeedExpressAdUtil.FeedAdCallback {
                    override fun onAdLoadSuccess() {
                    }

                    override fun onAdLoadFail(errorMsg: String?) {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d(tag, "loadFeedAd error: ${e.message}")
        }
    }

    override fun onDestroy() {
        feedAdUtil.destroyAd()
        // Cancels any status polling still running, so no more statusOrder calls are made after
        // the screen is gone.
        stopRefreshJob()
        walletVM.ticketLiveData.removeObserver(payResultObserver)
        walletVM.prepayLiveData.removeObserver(orderActionObserver)
        walletVM.statusLiveData.removeObserver(walletPayObserver)
        userVM.actionResult.removeObserver(couponRefreshObserver)
        walletVM.closeLiveData.removeObserver(paymentStatusObserver)
        super.onDestroy()
    }


    fun initData() {
        // 请求接口，加载数据
        requestBillDetail()
    }

    private fun handlePayAction() {
        // For an unpaid bill with a positive payment, e.g. 12.5, the user picks a payment type; a
        // payment of 0 or null goes straight to a wallet-type prepay. Waiting and failed bills get
        // a confirmOrder, and other statuses do nothing.
        if (bill?.status == PaymentStatus.NON_PAYMENT.value) {
            // 未支付
            if ((bill?.payment ?: 0.0) > 0) {
                showPayTypeDialog(bill)
            } else {
                payBillWithType(PaymentType.WALLET.value.toString())
            }
        } else if (bill?.status == PaymentStatus.WAITING.value || bill?.status == PaymentStatus.FAILED.value) {
            // 待确认	// 支付失败
            payByWallet()
        }
    }

    /**
     * 钱包接口支付
     */
    private fun payBillWithType(type: String) {
        // The prepay result is handled by onOrderActionResult through prepayLiveData, which
        // reloads the detail on success.
        loadingDialog4?.show()
        walletVM.prepayOrder(type, bill?.id ?: "")
    }

    /**
     * 钱包支付完成
     */
    override fun onSignResult(billId: String?) {
        // After a signed wallet payment, other screens are told to refresh through a TimeEvent and
        // this bill is reloaded at once.
        LogUtil.d(tag, "钱包支付 - OnPlayComplete()......billId = $billId")
        ToastUtil.show("支付成功")
        // 刷新订单列表
        EventBus.instance.post(lifecycleScope, TimeEvent(System.currentTimeMillis()))
        // 加载账单详情
        initData()
    }

    /**
     * 支付通道返回结果
     */
    override fun onPayComplete(msg: String?, isPaySuccess: Boolean) {
        LogUtil.d(tag, "OnPlayComplete()......msg = $msg，isPaySuccess = $isPaySuccess")
        // On success the detail is reloaded after 2500 ms, not at once, and the loading dialog is
        // shown now so it stays up until the reload's flow dismisses it.
        if (isPaySuccess) {
            ToastUtil.show("支付成功")
            loadingDialog4?.show()
            // 刷新订单列表
            EventBus.instance.post(lifecycleScope, TimeEvent(System.currentTimeMillis()))
            // 延迟加载账单详情
            MainThreadBus.handler().postDelayed(
                { initData() }, 2500
            )
        } else {
            ToastUtil.show(msg)
            // A failed channel payment is followed by closeOrder for the bill, with the outcome
            // shown by onPaymentStatusResult.
            checkWalletPayment()
        }
    }

    /**
     * 支付结果
     */
    override fun onPayError(msg: String?, code: Int) {
        // Code 1 starts status polling. The msg argument, empty if null, is the id passed to
        // statusOrder.
        if (code == 1) {
            // 查询支付结果
            loadingDialog4?.show()
            // With 3 tries the job calls statusOrder at about 3, 6 and 9 seconds.
            startRefreshJob(3, msg ?: "")
        } else {
            // Any code other than 1 goes down this branch: a success toast, a TimeEvent and an
            // immediate reload.
            ToastUtil.show("支付成功")
            // 刷新订单列表
            EventBus.instance.post(lifecycleScope, TimeEvent(System.currentTimeMillis()))
            // 加载账单详情
            initData()
        }
    }

    /**
     *  详情请求
     */
    private fun requestBillDetail() {
        lifecycleScope.launch {
            // Each call starts a new collection in lifecycleScope, so it is cancelled with the
            // activity; Loading shows the shared dialog, and every other state dismisses it.
            billViewModel.billViewFull(billId)
                .collect { state ->
                    when (state) {
                        is HttpResult2.Loading -> loadingDialog4?.show()

                        is HttpResult2.Success -> {
                            loadingDialog4?.dismiss()
                            val response = state.value
                            bill = response?.data?.bill
                            // A null or blank cnt leaves couponCount unchanged, and a non-numeric
                            // one would throw from toInt.
                            response?.data?.cnt?.let {
                                if (it.isNotBlank()) {
                                    couponCount = it.toInt()
                                }
                            }
                            updateBillView()
                            // An expired coupon on the loaded bill triggers couponsApply with a
                            // null coupon id; onCouponRefreshResult then reloads the bill and
                            // shows an expiry toast.
                            if (bill?.promo?.status == CouponsType.EXPIRED.value) {
                                sendUserRequest(bill?.id, null)
                            }
                        }

                        is HttpResult2.Error -> {
                            loadingDialog4?.dismiss()
                            ToastUtil.show(state.message)
                        }

                        is HttpResult2.Failure -> loadingDialog4?.dismiss()
                    }
                }
        }
    }


    /**
     * 账单详情
     */
    private fun updateBillView() {
        // -1 stands in for a missing bill or status, so no PaymentStatus branch below matches it
        // by accident.
        val status = bill?.status ?: -1
        // Refund bills get their own two labels: a PAID status reads as refunded, and every other
        // status reads as refund in progress.
        if (bill?.dir == BillingDirectionStatus.REFUND.direction) {
            binding.mTvStatus.text = if (status == PaymentStatus.PAID.value) "已退款" else "退款中"
        } else {
            binding.mTvStatus.text = PaymentStatus.getDescription(status)
        }
        if (bill?.cata == ProductType.IOT_CONSUMPTION.type) {
            ViewVisibilityUtils.show(binding.mClDeviceInfo)
            ViewVisibilityUtils.show(binding.mView)
            binding.mIvDeviceIcon.setBackgroundResource(
                SystemUtil.getDeviceIcon(
                    bill?.dev?.bm?.dtype ?: 0, true
                )
            )
            binding.mTvDeviceName.text = bill?.dev?.name
            // The displayed price adds the discount back onto the payment, e.g. payment 8.5 and
            // discount 1.5 give 10.0; if payment is null the price passed on is null.
            val price = bill?.payment?.let { it + (bill?.discount ?: 0.0) }
            binding.mTvPrice.text = "￥" + NumberUtil.format(price, 2)
        } else if (bill?.dir == BillingDirectionStatus.REFUND.direction) {
            ViewVisibilityUtils.show(binding.mClDeviceInfo)
            binding.mView.visibility = View.INVISIBLE
            binding.mIvDeviceIcon.setBackgroundResource(CommonR.mipmap.ic_798_def)
            binding.mTvDeviceName.text = "退款"
            val price = bill?.payment?.let { it + (bill?.discount ?: 0.0) }
            binding.mTvPrice.text = "￥" + NumberUtil.format(price, 2)
            // Refund bills show no product list, so the adapter below receives an empty list.
            bill?.prds = emptyList()
        } else {
            ViewVisibilityUtils.hide(binding.mClDeviceInfo)
        }
        // Runs after the refund branch may have cleared prds, so the adapter always reflects that
        // change.
        productAdapter?.setData(bill?.prds)
        // The discount row shows only for a positive discount; otherwise it is hidden and its text
        // cleared, so a reload does not leave an old value.
        if ((bill?.discount ?: 0.0) > 0) {
            ViewVisibilityUtils.show(binding.mClDiscount)
            binding.mTvDiscount.text = "-￥" + NumberUtil.format(
                bill?.discount,
                2
            )
        } else {
            ViewVisibilityUtils.hide(binding.mClDiscount)
            binding.mTvDiscount.text = ""
        }
        // Before payment the promo row is always shown: the applied coupon's name, else the
        // available count in a darker color, else a grey "none available".
        if (bill?.status == PaymentStatus.NON_PAYMENT.value) {
            // 支付前
            ViewVisibilityUtils.show(binding.mClPromo)
            // After payment the row appears only if a coupon was used, and it shows the coupon
            // name without the arrow.
            if (bill?.promo == null) {
                if (couponCount <= 0) {
                    binding.mTvPromo.text = "暂无可用 >"
                    binding.mTvPromo.setTextColor(ResourceUtil.getColor(CommonR.color.color_999999))
                } else {
                    binding.mTvPromo.text = "${couponCount}张可用 >"
                    binding.mTvPromo.setTextColor(ResourceUtil.getColor(CommonR.color.color_363636))
                }
            } else {
                binding.mTvPromo.text = "${bill?.promo?.name} >"
                binding.mTvPromo.setTextColor(ResourceUtil.getColor(CommonR.color.color_363636))
            }
        } else {
            // 支付后
            if (bill?.promo == null) {
                // 不显示
                ViewVisibilityUtils.hide(binding.mClPromo)
            } else {
                ViewVisibilityUtils.show(binding.mClPromo)
                binding.mTvPromo.text = bill?.promo?.name
                binding.mTvPromo.setTextColor(ResourceUtil.getColor(CommonR.color.color_363636))
            }
        }
        binding.mTvPayment.text = NumberUtil.format(
            bill?.payment,
            2
        )
        binding.mTvId.text = bill?.id
        binding.mTvMerchant.text = bill?.ep?.name
        binding.mTvDesc.text = bill?.msg
        // Missing values fall back to 1 for the product type and 92 for the pay type.
        binding.mTvProductType.text = ProductType.getDescription(bill?.cata ?: 1)
        binding.mTvPayType.text = PaymentType.getDescription(bill?.type ?: 92)
        // The output row needs a gene.out value and is never shown for DELIVERY bills.
        if (bill?.dev?.gene?.out != null && bill?.cata != ProductType.DELIVERY.type) {
            binding.mTvOut.text = SystemUtil.getProductDesc(
                bill?.dev?.bm?.dtype,
                bill?.dev?.gene?.out,
                bill?.dev?.bm?.unit
            )
            ViewVisibilityUtils.show(binding.mLlOut)
        } else {
            ViewVisibilityUtils.hide(binding.mLlOut)
        }
        binding.mTvCreateTime.text = TimeUtil.format(bill?.ctime ?: 0L, "yyyy-MM-dd HH:mm:ss")
        binding.mTvPayTime.text = TimeUtil.format(bill?.utime ?: 0L, "yyyy-MM-dd HH:mm:ss")
        // The pay button shows only for PAYMENT-direction bills, with labels that match the
        // branches of handlePayAction: "支付" for unpaid, "确认支付" for waiting or failed.
        if (bill?.dir == BillingDirectionStatus.PAYMENT.direction) {
            when (bill?.status) {
                // 未支付
                PaymentStatus.NON_PAYMENT.value -> {
                    ViewVisibilityUtils.show(binding.mLlPay)
                    binding.mTvPay.text = "支付"
                }
                // 待确认	// 支付失败
                PaymentStatus.WAITING.value, PaymentStatus.FAILED.value -> {
                    ViewVisibilityUtils.show(binding.mLlPay)
                    binding.mTvPay.text = "确认支付"
                }
                else -> {
                    ViewVisibilityUtils.hide(binding.mLlPay)
                }
            }
        } else {
            ViewVisibilityUtils.hide(binding.mLlPay)
        }
        // The root view is revealed only here, so the screen content appears once the first bill
        // has been bound.
        ViewVisibilityUtils.show(binding.mLlRootView)
    }

    /**
     * 开启定时任务，每3秒查询一次账单支付状态
     * @param times 查询次数
     * @param billId 账单id
     */
    private fun startRefreshJob(times: Int, billId: String) {
        // Any earlier polling job is cancelled first, so only one job polls at a time.
        refreshJob?.cancel()
        // Runs on Dispatchers.IO with a 3000 ms delay before each call; an empty billId is still
        // sent.
        refreshJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                repeat(times) {
                    delay(3000)
                    walletVM.statusOrder(billId)
                }
            } catch (e: Exception) {
                // Cancellation surfaces here as well, since CancellationException is an Exception,
                // so cancelled and failed runs are logged the same way.
                e.printStackTrace()
                LogUtil.i(tag, "查询订单状态任务已取消")
            } finally {
                LogUtil.i(tag, "查询订单状态任务已结束")
            }
        }
    }

    /**
     * 关闭定时任务
     */
    private fun stopRefreshJob() {
        // Clearing the field after cancel lets a later startRefreshJob begin without an old job
        // reference.
        refreshJob?.cancel()
        refreshJob = null
        LogUtil.i(tag, "查询订单状态任务已关闭")
    }

    /**
     * 初始化事件监听
     */
    private fun initListeners() {
        lifecycleScope.launch {
            // Every PaymentEvent on the bus reloads this bill's detail for as long as
            // lifecycleScope is active.
            EventBus.instance.collect(lifecycleScope, PaymentEvent::class.java) {
                initData()
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        loadingDialog4 = LoadingDialog(this)

        binding.mIvBack.setOnClickListener(this)
        binding.mTvPhone.setOnClickListener(this)
        binding.mTvCopy.setOnClickListener(this)
        binding.mTvPay.setOnClickListener(this)
        binding.mLlMore.setOnClickListener(this)
        binding.mClPromo.setOnClickListener(this)

        // The same key is written by the companion's launch method; if the extra is missing,
        // billId is null and is passed on as null.
        billId = intent.getStringExtra("ID_KEY")
        productAdapter = ProductAdapter(this, this)
        binding.mRvProduct.setHasFixedSize(true)
        binding.mRvProduct.adapter = productAdapter
        binding.mRvProduct.itemAnimator = null

        // Observers are attached before any request is sent, so no result from walletVM or userVM
        // is missed.
        observeAuthResult() // 添加结果观察
        initListeners()
    }



    companion object {
        /**
         * 启动方法
         * @param id 账单id
         */
        fun launch(activity: Activity, id: String?) {
            // Puts the id under "ID_KEY", the key that initViews reads back.
            val intent = Intent(activity, MyBillDetailActivity::class.java)
            intent.putExtra("ID_KEY", id)
            activity.startActivity(intent)
        }
    }

    /**
     * 观察支付相关结果
     */
    private fun observeAuthResult() {
        // Each wallet or user LiveData has its own observer; all five are removed in onDestroy.
        walletVM.ticketLiveData.observeForever(payResultObserver)
        walletVM.prepayLiveData.observeForever(orderActionObserver)
        walletVM.statusLiveData.observeForever(walletPayObserver)
        userVM.actionResult.observeForever(couponRefreshObserver)
        walletVM.closeLiveData.observeForever(paymentStatusObserver)
    }

    /**
     * 支付请求结果
     */
    private fun onPayResult(result: HttpResult<*>) {
        loadingDialog4?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> {
                // The value is cast to BaseReq without a check. Code 0 shows a success toast, and
                // any other code shows its message if it is not blank.
                val datas = result.value as BaseReq<*>
                when (datas.code) {

                    0 -> {
                        ToastUtil.show("支付成功")
                    }

                    else -> {
                        val err = datas.msg
                        if (!err.isNullOrBlank()) {
                            ToastUtil.show(err)
                        }
                    }
                }
                //刷新数据
                EventBus.instance.post(lifecycleScope, TimeEvent(System.currentTimeMillis()))
                // Whatever the code, other screens are notified and this bill reloads after 2500
                // ms.
                MainThreadBus.handler().postDelayed({ initData() }, 2500)
            }

            is HttpResult.Error<*> -> ToastUtil.show(result.message)
        }
    }

    /**
     * 订单操作结果
     */
    private fun onOrderActionResult(result: HttpResult<*>) {
        // A successful prepay only reloads the detail; the new status then decides which pay
        // button appears.
        loadingDialog4?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> initData()
            is HttpResult.Error<*> -> ToastUtil.show(result.message)
        }
    }


    /**
     * 钱包付款结果
     */
    private fun onWalletPayResult(result: HttpResult<*>) {
        loadingDialog4?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> {
                ToastUtil.show("付款成功")
                initData()
            }

            is HttpResult.Error<*> -> {
                // Error code -10 opens the payment-type dialog for the current bill and reloads
                // it; other errors just show their message.
                if (result.code == -10) {
                    showPayTypeDialog(bill)
                    initData()
                } else {
                    ToastUtil.show(result.message)
                }
            }
        }
    }

    /**
     * 更新优惠券信息
     */
    private fun onCouponRefreshResult(result: HttpResult<*>) {
        loadingDialog4?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> {
                initData()
                // Promo type 9 gets the VIP expiry message; every other type gets the coupon
                // expiry message.
                if (bill?.promo?.type == 9) {
                    ToastUtil.show("VIP已过期")
                } else {
                    ToastUtil.show("优惠券已过期")
                }
            }

            is HttpResult.Error<*> -> ToastUtil.show(result.message)
        }
    }


    /**
     * 支付状态结果
     */
    private fun onPaymentStatusResult(result: HttpResult<*>) {
        when (result) {
            is HttpResult.Success<*> -> {
                // Only a BaseReq code of 0 stops polling and reloads; any other success code
                // leaves the job and the dialog as they are.
                if ((result.value as BaseReq<*>).code == 0) {
                    stopRefreshJob()
                    loadingDialog4?.dismiss()
                    ToastUtil.show("支付成功")
                    initData()
                }
            }

            is HttpResult.Error<*> -> {
                // An error stops polling at once, so the remaining tries are not made.
                stopRefreshJob()
                loadingDialog4?.dismiss()
                ToastUtil.show(result.message)
            }
        }
    }

}
