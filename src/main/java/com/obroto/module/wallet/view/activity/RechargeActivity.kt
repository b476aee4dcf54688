/*
 * Implements the recharge screen: it reads a record id from the intent, loads the wallet detail
 * and the recharge products for it, lets the user pick one product and confirm a phone number,
 * then saves a payment bill and opens it. initViews must run before initData, because it creates
 * the dialog and adapter and registers the wallet observer that the first requests rely on. Wallet
 * results arrive through walletInfoLiveData into handleWalletResult, which stores walletInfo and
 * redraws the balance. Products and bills come back as collected flows. Every request path shows
 * and dismisses the shared progressDialog, and each WalletRefreshEvent reloads the wallet.
 */
package com.obroto.module.wallet.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.ad.FeedExpressAdUtil
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AmountUtil
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.WalletRefreshEvent
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.bean.WalletInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.enums.BillingDirectionStatus
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.lib.coremodel.data.parm.RechargeBillParm
import com.obroto.lib.coremodel.data.parm.RechargeEnterpriseParm
import com.obroto.lib.coremodel.data.parm.RechargeProdParm
import com.obroto.lib.coremodel.data.parm.RechargeUserParm
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.WalletVM
import com.obroto.lib.coremodel.http.vmx.BillViewModel
import com.obroto.lib.coremodel.http.vmx.CommonViewModel
import com.obroto.lib.pay.view.activity.BasePayActivity
import com.obroto.module.wallet.R
import com.obroto.module.wallet.databinding.ActivityRechargeBinding
import com.obroto.module.wallet.view.adapter.RechargeAdapter
import dialog.LoadingDialog
import factory.ViewModelFactories
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 充值页面
 */
@Route(path = "/wallet/module/RechargeActivity")
class RechargeActivity : BasePayActivity<ActivityRechargeBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener {
    /**
     * Created in initViews, so every use goes through a safe call.
     */
    private var adapter: RechargeAdapter?=null
    /**
     * Read from the "ID_KEY" extra in initData; while it is null, requestRecharge does nothing and
     * save sends an empty enterprise id.
     */
    private var recordId: String? = null
    private var progressDialog: LoadingDialog? = null

    /**
     * Holds the last successful wallet detail and is reset to null on error; the text watcher
     * compares against its owner phone, and save uses its owner id as the bill contact.
     */
    private var walletInfo: WalletInfo? = null
    /**
     * Sorted real products only, without the optional placeholder entry, so it can be shorter by
     * one than the adapter's items.
     */
    private var products : List<ProductInfo> = emptyList()

    companion object Navigator{
        // Stores the id under the same "ID_KEY" that initData reads back.
        fun start(act: Activity, id:String?){
            val intent = Intent(act, RechargeActivity::class.java)
            intent.putExtra("ID_KEY", id)
            act.startActivity(intent)
        }
    }

    private val feedAdUtil = FeedExpressAdUtil()

    /**
     * Only the wallet model needs a custom factory; the bill and common models use the default
     * one.
     */
    private val walletViewModel by viewModels<WalletVM> { ViewModelFactories.provideWalletVMFactory(this) }
    private val billViewModel by viewModels<BillViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()

    override fun inflateBinding(inflater: LayoutInflater): ActivityRechargeBinding {
        return ActivityRechargeBinding.inflate(inflater)
    }

    fun initViews() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        progressDialog = LoadingDialog(this)
        this.adapter = RechargeAdapter(this, this)
        binding.mRvProducts.layoutManager = GridLayoutManager(this,3)
        binding.mRvProducts.adapter = adapter

        binding.mIvBack.setOnClickListener(this)
        binding.mTvSave.setOnClickListener(this)
        binding.mEtPn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // A new detail lookup by phone fires only once the text is exactly 11 characters and
            // differs from the loaded owner's phone, or from "" while no wallet is loaded. For
            // example, refreshBalance writing the owner's own number into the field causes no
            // request.
            override fun afterTextChanged(s: Editable) {
                val phone = s.toString()
                if (phone.length == 11) {
                    if (phone != walletInfo?.owner?.phone ?: "") {
                        // The length check above uses the raw text, while the lookup gets the
                        // trimmed text.
                        requestRecharge(s.toString().trim())
                    }
                }
            }
        })
        observeAuthResult()
        initListeners()
    }

    fun initData() {
        recordId = intent.getStringExtra("ID_KEY")
        requestRecharge()
        loadProducts()
        // The feed ad is requested only when this ad position is enabled.
        if (TTAdManager.isShowAd(TTAdConstants.FEED_COMMON)) {
            loadFeedAd()
        }
    }

    private fun loadFeedAd() {
        // Any exception from the ad loader is logged and swallowed, so the rest of the screen
        // still loads; both load callbacks are empty.
        try {
            feedAdUtil.loadFeedAd(this, binding.mFlFeedAdContainer, TTAdEnum.FEED_EXPRESS_AD.id,
                object : FeedExpressAdUtil.FeedAdCallback {
                override fun onAdLoadSuccess() {
                }

                override fun onAdLoadFail(msg: String?) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(tag, "loadFeedAd error: ${e.message}")
        }
    }

    fun requestRecharge(pn: String? = null) {
        recordId?.let { rId ->
            progressDialog?.show()
            // Without a phone number the owner id is built from the logged-in uid and the record id
            val ownerId = if (pn == null) {
                "${App.instance.loginData?.al?.uid}${rId}"
            } else null
            // The result is not returned here; it is delivered later through walletInfoLiveData to
            // handleWalletResult. With a phone, the owner id is null; without one, uid "u1" and
            // record "r9" give "u1r9".
            walletViewModel.getDetail(ownerId, rId, pn)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvSave -> save()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews comes first so progressDialog and adapter exist before initData starts
        // requests that use them.
        initViews()
        initData()
    }

    fun save() {
        if (binding.mEtPn.text.isEmpty()) {
            ToastUtil.show("请输入手机号码")
            return
        }
        // Rejects numbers that do not start with "1" or are shorter than 11 characters;
        // "2381234567" fails, while longer numbers that start with "1" pass this check.
        if (!binding.mEtPn.text.startsWith("1") || binding.mEtPn.text.length < 11) {
            ToastUtil.show("请输入正确的手机号")
            return
        }

        // The first item flagged as selected is used; onItemClick keeps at most one flagged.
        val informationInfo = adapter?.getItems()?.firstOrNull { it.isSelected }
        if (informationInfo == null) {
            ToastUtil.show("请选择充值商品")
            return
        }
        progressDialog?.show()
        // The bill links the record as enterprise, one unit of the chosen product, the logged-in
        // uid as owner and the wallet owner's id as contact, or empty when no wallet is loaded.
        val rechargeAgencyParm = RechargeEnterpriseParm()
        rechargeAgencyParm.id = (recordId)?:""
        val rechargeProdParm = RechargeProdParm()
        rechargeProdParm.id = informationInfo.id
        rechargeProdParm.count = 1
        val owner = RechargeUserParm()
        val userId = App.instance.loginData?.al?.uid ?: ""
        owner.id = userId

        val contact = RechargeUserParm()
        contact.id = walletInfo?.owner?.id ?: ""
        val rechargeBillParm = RechargeBillParm()
        rechargeBillParm.ep = rechargeAgencyParm
        rechargeBillParm.prds = listOf(rechargeProdParm)
        rechargeBillParm.owner = owner
        rechargeBillParm.contact = contact
        rechargeBillParm.cata = BillingDirectionStatus.PAYMENT.direction
        rechargeBillParm.note = informationInfo.name
        lifecycleScope.launch {
            // On success the bill page opens with the returned data's string form; Error also
            // shows its message, while Failure only dismisses the dialog.
            billViewModel.billSave(rechargeBillParm).collect {
                when(it){
                    is HttpResult2.Loading -> {
                        progressDialog?.show()
                    }
                    is HttpResult2.Success -> {
                        progressDialog?.dismiss()
                        it.value?.data?.let { billInfo ->
                            LoginNavigator.openBill(this@RechargeActivity, billInfo.toString())
                        }
                    }
                    is HttpResult2.Error -> {
                        progressDialog?.dismiss()
                        ToastUtil.show(it.message)
                    }
                    is HttpResult2.Failure -> progressDialog?.dismiss()

                }
            }
        }
    }

    private fun loadProducts() {
        lifecycleScope.launch {
            // Products are fetched for the current record id with the recharge product type; the
            // collected states drive the same dialog as the other requests.
            commonViewModel.prdLst(recordId, ProductType.RECHARGE.type, 1, false, "", 0, 100, false).collect {
                when (it) {
                    is HttpResult2.Loading -> {
                        progressDialog?.show()
                    }
                    is HttpResult2.Success -> {
                        progressDialog?.dismiss()
                        // Ascending by current price, so prices 50, 10, 30 become 10, 30, 50; a
                        // null payload gives an empty list.
                        products = it.value?.data?.sortedBy { product -> product.curPrice } ?: emptyList()
                        // The cheapest product becomes the default selection. The same objects go
                        // into items, so the adapter sees the flag.
                        products.firstOrNull()?.isSelected = true
                        val items = ArrayList<ProductInfo>()
                        // Placeholder entry shown first when the points system is enabled
                        if (TTAdManager.isShowAd(TTAdConstants.PLATFORM_POINTS_SYSTEM)) {
                            // The placeholder takes index 0 with -1.0 prices, which shifts every
                            // real product one position; onItemClick intercepts that index.
                            items.add(ProductInfo("", "", listOf(), -1.0, -1.0))
                        }
                        items.addAll(products)
                        adapter?.setItems(items)
                        // The empty view is only ever made visible here, never hidden again.
                        if (products.isEmpty()) {
                            binding.mTvEmpty.visibility = View.VISIBLE
                        }
                    }
                    is HttpResult2.Error -> {
                        progressDialog?.dismiss()
                        ToastUtil.show(it.message)
                    }
                    is HttpResult2.Failure -> progressDialog?.dismiss()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshBalance() {
        // With no wallet loaded, nothing is redrawn.
        val walletInfo = this.walletInfo ?: return
        binding.mTvName.text = walletInfo.ep.name
        // The owner's phone fills the field only when it is empty, so a number the user typed is
        // kept.
        if (binding.mEtPn.text.isEmpty()) {
            binding.mEtPn.setText(walletInfo.owner.phone)
            binding.mEtPn.setSelection(binding.mEtPn.text.length)
        }

        // The balance row appears only for a positive total while the field holds the logged-in
        // user's own phone.
        if (walletInfo.total > 0 && binding.mEtPn.text.toString() == App.instance.userInfo?.phone) {
            ViewVisibilityUtils.show(binding.mLlBalance)
        } else {
            ViewVisibilityUtils.hide(binding.mLlBalance)
        }
        // The balance is formatted with two decimals.
        binding.mTvBalance.text = "余额：${AmountUtil.format(walletInfo.total,2)}"
    }

    override fun onAccountSigned(data: AccountSignData?) {
        // The sign code, possibly null, goes to openAliSmallPay only when the points system flag
        // is on.
        if (TTAdManager.isShowAd(TTAdConstants.PLATFORM_POINTS_SYSTEM)) {
            openAliSmallPay(data?.code)
        }
    }

    private fun initListeners() {
        lifecycleScope.launch {
            // Each refresh event reloads without a phone, so the uid-and-record owner id is used.
            EventBus.instance.collect(lifecycleScope, WalletRefreshEvent::class.java) {
                requestRecharge()
            }
        }
    }

    /**
     * This and the other empty overrides below are BasePayActivity callbacks that do nothing on
     * this screen.
     */
    override fun onSignResult(resultStatus: String?) {}

    private fun observeAuthResult() {
        walletViewModel.walletInfoLiveData.observe(this) { result ->
            handleWalletResult(result)
        }
    }

    private fun handleWalletResult(result: HttpResult<BaseReq<WalletInfo>>) {
        // The dialog is dismissed before either branch, whatever the outcome.
        progressDialog?.dismiss()
        when (result) {
            is HttpResult.Success -> {
                walletInfo = result.value.data
                refreshBalance()
            }
            is HttpResult.Error -> {
                // On error the stored wallet is cleared and the balance hidden, but the name and
                // phone already shown are left as they are.
                walletInfo = null
                ViewVisibilityUtils.hide(binding.mLlBalance)
            }
        }
    }

    override fun onDialogCancelled() {}

    override fun onPayStateError() {
        // A pay-state error restarts payment with the ALIPAY_APP type.
        startPay(PaymentType.ALIPAY_APP.value)
    }

    override fun onSignRetry() {}

    public override fun onDestroy() {
        // The feed ad is released before the activity's own teardown.
        feedAdUtil.destroyAd()
        super.onDestroy()
    }

    override fun onItemClick(
        parent: AdapterView<*>?, view: View?,
        position: Int, id: Long,
    ) {
        // With the points system on, index 0 is the placeholder, so tapping it opens the agency
        // dialog and changes no selection.
        if (TTAdManager.isShowAd(TTAdConstants.PLATFORM_POINTS_SYSTEM) && position == 0) {
            showAgencyDialog()
            return
        }
        // Single selection: tapping position 2 sets only item 2 as selected and clears all the
        // others, placeholder included.
        adapter?.getItems()?.forEachIndexed { index, informationInfo ->
            informationInfo.isSelected = index == position
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onAuthResultHandled(authSuccess: Boolean, isScanned: Boolean) {}

    override fun onPayComplete(type: String?, success: Boolean) {}

    override fun onPayError(bean: String?, e: Int) {}
}
