/*
 * Shows a grid of permission-type products for the product id passed in the intent, lets the user
 * pick one, and submits a bill for the chosen item. loadVipData sends the product flow to
 * VipListCollector, which fills the product adapter and selects the first item. selectProduct and
 * refreshSelectedProduct keep selectedIndex, the items' isSelected flags, the price, the submit
 * tip and the card-type list in step. The submit click builds a RechargeBillParm, and
 * SaveResultCollector opens the pay-result screen and closes this one. Both collectors share one
 * loading dialog, and a feed ad is loaded when TTAdManager allows it and released in onDestroy.
 */
package com.obroto.module.wallet.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R
import com.obroto.lib.common.ad.FeedExpressAdUtil
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.PriceFormatter
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.lib.coremodel.data.parm.RechargeBillParm
import com.obroto.lib.coremodel.data.parm.RechargeEnterpriseParm
import com.obroto.lib.coremodel.data.parm.RechargeProdParm
import com.obroto.lib.coremodel.data.parm.RechargeUserParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.BillViewModel
import com.obroto.lib.coremodel.http.vmx.CommonViewModel
import com.obroto.module.wallet.databinding.ActivityVipUnlockSubscribeBinding
import com.obroto.module.wallet.view.adapter.CardTypeAdapter
import com.obroto.module.wallet.view.adapter.SubscribeTypeAdapter
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Registered under this ARouter path so other modules can open it by route; the product id is read
 * from the ID_KEY extra.
 */
@Route(path = "/wallet/module/VIPUnlockSubscribeActivity")
class VIPUnlockSubscribeActivity : BindingActivity<ActivityVipUnlockSubscribeBinding>(),
    View.OnClickListener {

    /**
     * Created in initViews; selectedIndex is an index into this adapter's data.
     */
    private var productAdapter: SubscribeTypeAdapter? = null
    private var cardTypeAdapter: CardTypeAdapter? = null
    /**
     * Reset to 0 on each non-empty load and read by refreshSelectedProduct and the submit click,
     * so it must stay within the loaded list's bounds.
     */
    private var selectedIndex = 0
    /**
     * Null when the ID_KEY extra is absent; passed as-is both to the product query and to the
     * enterprise part of the bill.
     */
    private var productId: String? = null


    /**
     * One dialog serves both the load and the save collectors: any Loading state shows it and
     * every other state dismisses it.
     */
    private var mLoadingDialog: LoadingDialog? = null

    private val commonViewModel by viewModels<CommonViewModel>()

    private val billViewModel by viewModels<BillViewModel>()

    private val feedAdUtil = FeedExpressAdUtil()


    /**
     * Called from the product adapter's click callback; tapping position 2 of three items sets
     * selectedIndex to 2 and flags only item 2 as selected.
     */
    private fun selectProduct(position: Int) {
        selectedIndex = position
        // Reads selectedIndex, so it has to run after the assignment above.
        refreshSelectedProduct()
        productAdapter?.getData()?.forEachIndexed { index, item ->
            item.isSelected = index == position
        }
        // Whole-grid refresh so the previously selected cell also loses its highlight.
        productAdapter?.notifyDataSetChanged()
    }


    override fun onClick(v: View?) {
        when (v) {

            binding.mIvBack -> {
                finish()
            }

            binding.mTvAgreement -> {


                WebActivity.start(
                    this,
                    "慧生活798权益服务协议",
                    "https://cloud.service.example/h5/#/pages/app/clause"
                )

            }

            binding.mTvSubmit -> {

                // Uses get, so it relies on the list being non-empty; the submit bar is made
                // visible by VipListCollector only after a non-empty load.
                val entData =
                    productAdapter?.getData()?.get(selectedIndex)
                val rechargeEnterpriseParm = RechargeEnterpriseParm(
                    productId,
                )
                // The bill always carries exactly one line: the selected product with quantity 1.
                val rechargePrdLst: List<RechargeProdParm> = listOf(
                    RechargeProdParm(
                        entData?.id,
                        1
                    )
                )
                // The user and the to-party are built from the same logged-in uid, which is null
                // when there is no login data.
                val rechargeUserParm = RechargeUserParm(
                    App.instance().loginData?.al?.uid
                )
                val rechargeToParm = RechargeUserParm(
                    App.instance().loginData?.al?.uid
                )

                // Uses the same PERMISSION type that loadVipData queried with, plus the selected
                // item's name.
                val obj = RechargeBillParm(
                    rechargeEnterpriseParm,
                    rechargePrdLst,
                    rechargeUserParm,
                    rechargeToParm,
                    ProductType.PERMISSION.type,
                    entData?.name,
                )

                saveBill(
                    obj
                )
            }
        }
    }

    override fun onDestroy() {
        feedAdUtil.destroyAd()
        super.onDestroy()
    }

    /**
     * Views and adapters must exist before initData starts the load, because the collectors write
     * into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityVipUnlockSubscribeBinding {
        return ActivityVipUnlockSubscribeBinding.inflate(inflater)
    }

    private fun initViews() {
        // Must be read before loadVipData runs, since the query passes productId.
        productId = intent.getStringExtra("ID_KEY")
        mLoadingDialog = LoadingDialog(this)
        binding.mIvBack.setOnClickListener(this)
        binding.mTvAgreement.setOnClickListener(this)
        binding.mTvSubmit.setOnClickListener(this)
        // Only the position argument of the click callback is used.
        productAdapter = SubscribeTypeAdapter(this) { _, _, position, _ ->
            selectProduct(position)
        }

        binding.mRvTypeList.adapter = productAdapter
        binding.mRvTypeList.layoutManager = GridLayoutManager(this, 3)

        cardTypeAdapter = CardTypeAdapter(this)
        binding.mRvCardTypeList.adapter = cardTypeAdapter
        binding.mRvCardTypeList.layoutManager = GridLayoutManager(this, 2)



        // Colors the bracketed agreement title inside the sentence with color_1A8AFF.
        HighlightUtils.highlight(
            binding.mTvAgreement,
            ResourceUtil.getColor(R.color.color_1A8AFF),
            "购买即视为同意《慧生活798权益服务协议》",
            "《慧生活798权益服务协议》"
        )

        setupSubscribeView()
        setupCardView()

        if (TTAdManager.isShowAd(TTAdConstants.FEED_COMMON)) {
            loadFeedAd()
        }
    }

    /**
     * Any exception while starting the ad load is logged and swallowed, so the screen still works
     * without the ad.
     */
    private fun loadFeedAd() {
        try {
            feedAdUtil.loadFeedAd(
                this,
                binding.mFlFeedAdContainer,
                TTAdEnum.FEED_EXPRESS_AD.id,
                // Load results need no handling on this screen
                object : FeedExpressAdUtil.FeedAdCallback {
                    override fun onAdLoadFail(msg: String?) = Unit
                    override fun onAdLoadSuccess() = Unit
                }
            )
        } catch (e :Exception){
            e.printStackTrace()
            LogUtil.error(TAG, "loadSplashAd error: " + e.message)
        }
    }

    /**
     * Redraws the price, submit tip and card-type section from the item at selectedIndex; a null
     * item shows the price formatted from 0.00.
     */
    private fun refreshSelectedProduct() {
        val currentItem = productAdapter?.getData()?.get(selectedIndex)
        binding.mTvCurPrice.text = (PriceFormatter.format(currentItem?.curPrice ?: 0.00)).toString()
        // Keeps the first two characters of the name, so a four-character name yields its first
        // two; a null name makes the tip contain the text null.
        val takeName = currentItem?.name?.take(2)
        binding.mTvSubmitTip.text = "开通${takeName}会员"
        // The card-type section is shown only for a non-empty ptype list, but the adapter is given
        // the ptype value in every case.
        if (currentItem?.ptype?.isNotEmpty() == true) {
            ViewVisibilityUtils.visible(binding.mLlCardType)
        } else {
            ViewVisibilityUtils.gone(binding.mLlCardType)
        }
        cardTypeAdapter?.setData(currentItem?.ptype)
    }

    private fun initData() {
        loadVipData()
    }

    private fun loadVipData() {
        // The coroutine belongs to lifecycleScope, so collection stops when the activity is
        // destroyed.
        lifecycleScope.launch {


            commonViewModel.prdLst(
                productId,
                ProductType.PERMISSION.type,
                null,
                null,
                null,
                null,
                null,
                null,
            ).collect(VipListCollector())
        }
    }

    /**
     * Maps each state of the product-list request onto the screen and the shared dialog.
     */
    private inner class VipListCollector :
        FlowCollector<HttpResult2<BaseReq<List<ProductInfo>>>> {
        override suspend fun emit(value: HttpResult2<BaseReq<List<ProductInfo>>>) {
            when (value) {
                is HttpResult2.Loading -> {
                    mLoadingDialog?.show()
                }

                is HttpResult2.Success -> {


                    mLoadingDialog?.dismiss()


                    // A null or empty list hides the submit bar and the scroll content and shows
                    // the no-data view instead.
                    if (value.data?.data.isNullOrEmpty()) {
                        ViewVisibilityUtils.gone(binding.mLlSumbit)
                        ViewVisibilityUtils.gone(binding.mSvRootView)
                        ViewVisibilityUtils.visible(binding.mTvNoData)
                    } else {

                        // The first item is flagged and selectedIndex reset before setData, so the
                        // grid draws with position 0 highlighted and refreshSelectedProduct reads
                        // that same item.
                        value.data?.data?.firstOrNull()?.isSelected = true
                        selectedIndex = 0
                        productAdapter?.setData(value.data?.data ?: emptyList())

                        refreshSelectedProduct()
                        ViewVisibilityUtils.visible(binding.mLlSumbit)
                    }
                }

                is HttpResult2.Error -> {

                    // Error shows its message as a toast, while Failure below only dismisses the
                    // dialog without telling the user.
                    mLoadingDialog?.dismiss()
                    ToastUtil.show(value.message)

                }
                is HttpResult2.Failure -> mLoadingDialog?.dismiss()
            }
        }
    }

    private fun saveBill(
        rechargeBillParm: RechargeBillParm

    ) {
        // Same lifecycle-bound collection as loadVipData, with the results sent to
        // SaveResultCollector.
        lifecycleScope.launch {
            billViewModel.billSave(
                rechargeBillParm
            ).collect(SaveResultCollector())
        }
    }

    /**
     * Handles the bill-save response, whose payload is a Long.
     */
    private inner class SaveResultCollector :
        FlowCollector<HttpResult2<BaseReq<Long>>> {
        override suspend fun emit(value: HttpResult2<BaseReq<Long>>) {
            when (value) {
                is HttpResult2.Loading -> {
                    mLoadingDialog?.show()
                }

                is HttpResult2.Success -> {
                    mLoadingDialog?.dismiss()


                    // The Long payload is turned into text for the pay-result screen; a null
                    // payload becomes the text null.
                    LoginNavigator.navigateToPayResult(

                        this@VIPUnlockSubscribeActivity,
                        value.data?.data.toString()
                    )

                    // Closing after navigation means going back from the pay-result screen skips
                    // this page.
                    finish()
                }

                is HttpResult2.Error -> {

                    mLoadingDialog?.dismiss()
                    ToastUtil.show(value.message)

                }
                is HttpResult2.Failure -> mLoadingDialog?.dismiss()
            }
        }
    }


    private fun setupSubscribeView() {

    }

    private fun setupCardView() {

    }
}
