/*
 * Shows one enterprise's wallet: balance, recharge and refund buttons, VIP promotions, refund
 * progress, an ad banner, a card-binding section and nearby enterprises. onCreate wires the views
 * and observers, then initData chooses an enterprise id and asks WalletVM for the wallet. The
 * response reaches onWalletLoaded through walletReqLiveData, which stores walletReq and
 * enterpriseId and then runs each refresh method that reads them. Picking an enterprise in the
 * dialog or the nearby list, or receiving a WalletChangedEvent, reloads through the same path.
 * Recharge goes through the sign check from BasePayActivity, and the signed or retry callbacks
 * open RechargeActivity.
 */
package com.obroto.module.wallet.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.obroto.lib.common.R
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.AmountFormatter
import com.obroto.lib.common.util.AdNavigator
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.MaskUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.util.AdSelector
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.common.view.holder.AdNameHolderView
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.WalletChangedEvent
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.PromotionType
import com.obroto.lib.coremodel.data.bean.RefundInfo
import com.obroto.lib.coremodel.data.bean.WalletInfo
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq
import com.obroto.lib.coremodel.http.vm.WalletVM
import com.obroto.lib.pay.view.activity.BasePayActivity
import com.obroto.module.wallet.R as WalletR
import com.obroto.module.wallet.databinding.ActivityWalletBinding
import com.obroto.module.wallet.view.activity.RechargeActivity
import com.obroto.module.wallet.view.activity.RefundActivity
import com.obroto.module.wallet.view.adapter.NearbyEnterpriseAdapter
import com.obroto.module.wallet.view.adapter.WalletVipAdapter
import com.obroto.module.wallet.view.dialog.EnterpriseDialog
import factory.ViewModelFactories
import listener.ConfirmListener
import listener.EnterpriseListener
import dialog.LoadingDialog
import popup.BalanceDialog
import popup.PayConfirmDialog
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.collections.emptyList
import kotlin.collections.mapOf
import com.obroto.lib.common.view.activity.AdActivity

/**
 * ARouter registers this path, so other modules can open the screen by path without a compile-time
 * reference.
 */
@Route(path = "/wallet/module/MyWalletActivity")
class MyWalletActivity : BasePayActivity<ActivityWalletBinding>(), View.OnClickListener,
    EnterpriseListener, AdapterView.OnItemClickListener {
    
    /**
     * Shown before each wallet or ticket request and dismissed at the start of both LiveData
     * handlers.
     */
    private var loadingDialog6: LoadingDialog? = null
    private var enterpriseDialog: EnterpriseDialog? = null
    /**
     * Last successful wallet response; it stays null until the first load succeeds, and every
     * refresh method reads it.
     */
    private var walletReq: WalletReq? = null
    /**
     * The selected ad and its resolved URL are kept because onCardBindResult reuses them when the
     * token arrives.
     */
    private var selectedAd: AdvertisementInfo? = null
    private var selectedAdUrl: String? = null
    private var nearbyAdapter: NearbyEnterpriseAdapter? = null
    private var vipAdapter: WalletVipAdapter? = null
    /**
     * Built lazily through the factory on first access, which happens in observeAuthResult during
     * onCreate.
     */
    private val walletVm: WalletVM by viewModels(factoryProducer = { ViewModelFactories.provideWalletVMFactory(this) })


    /**
     * A blank value means no enterprise is chosen yet, and initData then requests with a null id;
     * onWalletLoaded overwrites it with the enterprise id from the response.
     */
    private var enterpriseId: String = ""

    /**
     * Holds only the mtype 1 ads after a load; refreshAds and onAdClick index into this filtered
     * list.
     */
    private var ads: List<AdvertisementInfo>? = emptyList()
    
    override fun inflateBinding(inflater: LayoutInflater): ActivityWalletBinding {
        return ActivityWalletBinding.inflate(inflater)
    }

    /**
     * Must run before initData, because the loading dialog and the observers have to exist before
     * the first request is sent.
     */
    private fun initViews() {
        loadingDialog6 = LoadingDialog(this)
        enterpriseDialog = EnterpriseDialog(this).apply {
            setListener(this@MyWalletActivity)
        }

        binding.backIcon.setOnClickListener(this)
        binding.rechargeButton.setOnClickListener(this)
        binding.refundButton.setOnClickListener(this)
        binding.enterprisePhoneLayout.setOnClickListener(this)
        binding.complaintPhoneLayout.setOnClickListener(this)
        binding.enterpriseChangeLayout.setOnClickListener(this)
        binding.allCardLayout.setOnClickListener(this)
        binding.topLayout.setOnClickListener(this)
        binding.moreEnterpriseLayout.setOnClickListener(this)
        binding.vipIcon.setOnClickListener(this)
        binding.allCardTitleText.setOnClickListener(this)

        nearbyAdapter = NearbyEnterpriseAdapter(this, this)
        binding.nearbyEnterpriseList.adapter = nearbyAdapter
        vipAdapter = WalletVipAdapter(this)
        binding.vipList.adapter = vipAdapter
        observeAuthResult()
        initListeners()
    }

    /**
     * Used when a selected ad's URL is local; onCardBindResult later opens selectedAdUrl with the
     * token it receives.
     */
    private fun loadWallet() {
        loadingDialog6?.show()
        walletVm.getTicket(
            mapOf("autoDestroy" to false)
        )
    }

    /**
     * A null id leaves the choice of wallet to the view model; initData passes autoDestroy true,
     * while the other callers keep the default false.
     */
    private fun loadWalletById(id: String? = null, autoDestroy: Boolean? = false) {
        loadingDialog6?.show()
        walletVm.getWallet(id, autoDestroy)
    }

    /**
     * Auto-turning and looping need at least two ads. For example, one ad shows the layout without
     * turning or looping, and zero ads hide the layout. Pages are still set when the list is
     * empty.
     */
    private fun refreshAds() {
        val count = ads?.size ?: 0
        if (count > 0) {
            ViewVisibilityUtils.show(binding.adLayout)
        } else {
            ViewVisibilityUtils.hide(binding.adLayout)
        }

        if (count > 1) {
            binding.adBanner.startTurning(3000L)
        }
        // The index passed back is a position in the filtered ads list.
        binding.adBanner.setPages(AdHolderCreator(), ads)?.setOnItemClickListener { index ->
            onAdClick(index)
        }
        binding.adBanner.setCanLoop(count > 1)
    }

    /**
     * Type 1 opens AdActivity by id and type 2 resolves a URL; any other type does nothing. A
     * local URL starts a ticket request instead of opening directly.
     */
    private fun onAdClick(i: Int) {
        selectedAd = ads?.get(i)
        if (selectedAd?.type == 1) {
            AdActivity.start(this, selectedAd?.id)
        } else if (selectedAd?.type == 2) {
            // Prefer the ad's url and fall back to its description
            selectedAdUrl = if (selectedAd?.url.isNullOrBlank()) selectedAd?.desc else selectedAd?.url

            if (!selectedAdUrl.isNullOrBlank()) {
                if (AdNavigator.isLocal(selectedAdUrl ?: "")) {
                    loadWallet()
                } else {
                    AdNavigator.open(this, selectedAd?.id, selectedAdUrl ?: "", selectedAd?.name)
                }
            }
        }
    }

    /**
     * thirdPay comes from the enterprise setting, and the ad is picked by AdSelector from all
     * response ads, not from the filtered banner list. A null thirdPay fails the 1..2 range check
     * and hides the section.
     */
    private fun refreshBindCard(ewi: WalletInfo?) {
        val allCardType = ewi?.ep?.setting?.thirdPay
        selectedAd = AdSelector.select(walletReq?.ads)
        // The card section needs third-party pay type 1 or 2 and a matching ad
        if (allCardType in 1..2 && selectedAd != null) {
            ViewVisibilityUtils.show(binding.allCardLayout)
            // With a bound account, the masked number is shown and the title is disabled so taps
            // don't open the guide page; otherwise a highlighted hint is shown and the title is
            // enabled.
            if (!ewi?.owner?.no.isNullOrBlank()) {
                val no = MaskUtils.mask(ewi?.owner?.no)
                binding.allCardTitleText.text = "已绑定一卡通账号：${no}"
                binding.allCardTitleText.isEnabled = false
            } else {
                HighlightUtils.setHighlight(
                    binding.allCardTitleText,
                    ResourceUtil.getColor(R.color.blue_5677FC),
                    "请点击前往了解一卡通绑定方法",
                    "一卡通绑定方法"
                )
                binding.allCardTitleText.isEnabled = true
            }
        } else {
            ViewVisibilityUtils.hide(binding.allCardLayout)
        }
    }

    /**
     * Excludes the current enterprise. More than two left shows the first two plus the "more"
     * button: for example, five others show two with "more" visible, two others show both with
     * "more" hidden, and zero hides the whole section.
     */
    private fun refreshNearbyEnterprises() {
        val ewi = walletReq
        val enterprises = ewi?.nears?.filter {
            it.id != enterpriseId
        }
        val count = enterprises?.size ?: 0
        if (count > 2) {
            ViewVisibilityUtils.show(binding.moreEnterpriseLayout)
            ViewVisibilityUtils.show(binding.nearbyEnterpriseLayout)
            nearbyAdapter?.setData(enterprises?.take(2))
        } else if (count == 0) {
            ViewVisibilityUtils.hide(binding.nearbyEnterpriseLayout)
        } else {
            ViewVisibilityUtils.show(binding.nearbyEnterpriseLayout)
            ViewVisibilityUtils.hide(binding.moreEnterpriseLayout)
            nearbyAdapter?.setData(enterprises)
        }
    }

    /**
     * Shown when the wallet's utime has expired; confirming continues to the sign check for the
     * current enterprise, and cancelling does nothing.
     */
    private fun showPayConfirm() {
        val hintDialog = PayConfirmDialog(this)
        hintDialog.setName(walletReq?.aw?.ep?.name)
        hintDialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                checkSignState(enterpriseId)
            }

            override fun onCancel() {
            }
        })
        hintDialog.show()
    }

    /**
     * A ctime of -1 hides both banners. A fail of 1 shows the failed banner, 0 hides both, and
     * null shows the in-progress text. A null info reaches the null branch, showing time 0, count
     * 0 and a formatted null total. Any other fail value leaves both layouts as they were.
     */
    private fun refreshRefundStatus(info: RefundInfo?) {
        if (info?.ctime == -1L) {
            ViewVisibilityUtils.hide(binding.refundingLayout)
            ViewVisibilityUtils.hide(binding.refundFailLayout)
            return
        }

        if (info?.fail == 1) {
            ViewVisibilityUtils.hide(binding.refundingLayout)
            ViewVisibilityUtils.show(binding.refundFailLayout)
        } else if (info?.fail == 0) {
            ViewVisibilityUtils.hide(binding.refundingLayout)
            ViewVisibilityUtils.hide(binding.refundFailLayout)
        } else if (info?.fail == null) {
            ViewVisibilityUtils.show(binding.refundingLayout)
            ViewVisibilityUtils.hide(binding.refundFailLayout)
            val time = TimeUtil.formatDate(info?.ctime ?: 0)
            val amount = AmountFormatter.format(info?.total, 2)
            val count = info?.count ?: 0

            binding.refundContentText.text = "您于" + time + "发起的" + count + "笔退款，总金额为" + amount + "元。"
            return
        }
    }

    private fun showBalanceDialog() {
        val balanceDialog = BalanceDialog(this)
        // Each of the four amounts is formatted to two decimals for the title line.
        val olcash = AmountFormatter.format(walletReq?.aw?.olCash, 2)
        val ofcash = AmountFormatter.format(walletReq?.aw?.ofCash, 2)
        val olgift = AmountFormatter.format(walletReq?.aw?.olGift, 2)
        val ofgift = AmountFormatter.format(walletReq?.aw?.ofGift, 2)

        balanceDialog.setTitle("线上余额：${olcash}元，线下余额：${ofcash}元\n线上赠送：${olgift}元，线下赠送：${ofgift}元")

        balanceDialog.setContent(
            "1. 赠送余额不支持退款\n" +
                    "2. 充值卡或充值卡的余额退款，可拨打商家电话\n" +
                    "3. 如与商家发生纠纷，可拨打平台监督电话：400-000-0000"
        )
        balanceDialog.show()
    }

    /**
     * Returns before the first successful load. With a userPromo, the purchase icon is swapped for
     * the VIP details; without one, the purchase icon appears only when vip is 1.
     */
    private fun refreshVipInfo() {
        if (walletReq == null) return
        val userPromo = walletReq?.aw?.userPromo
        if (userPromo != null) {
            ViewVisibilityUtils.hide(binding.vipIcon)
            ViewVisibilityUtils.show(binding.vipLayout)

            val promo = userPromo?.promo
            // A null apply list becomes empty, so the name row is hidden rather than given a null
            // text.
            val apply = promo?.apply ?: emptyList<Int>()
            if (apply.isNullOrEmpty()) {
                binding.vipNameText.text = ""
                ViewVisibilityUtils.invisible(binding.vipNameLayout)
            } else {
                binding.vipNameText.text = ProductType.getDescriptionsFromArray(apply)
                ViewVisibilityUtils.show(binding.vipNameLayout)
            }

            // A missing end time formats as epoch 0.
            val end = walletReq?.aw?.userPromo?.promo?.end ?: 0L

            val formatted = TimeUtil.format(end, "yyyy-MM-dd")
            binding.vipTimeText.text = "截止时间 | ${formatted}"

            val vips = ArrayList<PromotionType>()
            // Each map key is copied into its value's dtype because the comparator sorts on that
            // field; this mutates the response objects in place.
            walletReq?.aw?.userPromo?.promo?.dtype?.forEach {
                it.value.dtype = it.key
                vips.add(it.value)
            }
            if (vips.size > 1) {
                vips.sortWith(PromotionTypeComparator())
            }
            vipAdapter?.setData(vips)
        } else {
            ViewVisibilityUtils.hide(binding.vipLayout)
            if (walletReq?.vip == 1) {
                ViewVisibilityUtils.show(binding.vipIcon)
            } else {
                ViewVisibilityUtils.hide(binding.vipIcon)
            }
        }
    }

    /**
     * Takes a non-null WalletInfo; onWalletLoaded passes a fresh WalletInfo() when aw is null.
     */
    private fun refreshEnterpriseInfo(ewi: WalletInfo) {
        binding.businessNameText.text = MaskUtils.truncate(ewi.ep.name, 20)
        binding.balanceText.text = AmountFormatter.format(ewi.total, 2)

        // An empty abbreviation falls back to the full name.
        binding.abbrText.text =
            if (ewi.ep.abbr == "") ewi.ep.name else ewi.ep.abbr

        // The gift flag appears when either the online or the offline gift is above zero.
        binding.flagText.visibility =
            if (ewi.olGift > 0 || ewi.ofGift > 0) View.VISIBLE else View.GONE

        binding.rechargeButton.visibility = if (ewi.ep.setting.olcharge == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.refundButton.visibility = if (ewi.ep.setting.olrefund == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.enterprisePhoneLayout.visibility =
            if (ewi.ep.contact.phone.isNullOrBlank()) View.GONE else View.VISIBLE

        // A blank enterprise name is replaced by a generic phrase in the contact sentence.
        var enterprise = ewi.ep.name
        if (enterprise.isNullOrBlank()) {
            enterprise = "此商家"
        }
        // A contact name is appended in full-width parentheses, so phone P with name N reads
        // "P（N）".
        var phoneNumber = ""
        if (ewi.ep.contact.name.isNullOrBlank()) {
            phoneNumber = ewi.ep.contact.phone
        } else {
            phoneNumber = ewi.ep.contact.phone + "（" + ewi.ep.contact.name + "）"
        }

        // The contact text is set only when there is something to show; otherwise the view keeps
        // its previous text.
        if (!phoneNumber.isNullOrBlank()) {
            var format = String.format(
                ResourceUtil.getString(R.string.wallet_enterprise_phone),
                enterprise,
                phoneNumber
            )
            HighlightUtils.setHighlight(
                binding.contactText, ResourceUtil.getColor(R.color.blue_5677FC), format,
                listOf("设备故障、补卡、办卡、离校退款", enterprise, phoneNumber)
            )
        }

        // The complaint line is always built with the platform number, and both the number and the
        // service hours are highlighted.
        var format =
            String.format(
                ResourceUtil.getString(R.string.wallet_complaint_phone),
                "400-000-0000"
            )
        HighlightUtils.setHighlight(
            binding.serviceText, ResourceUtil.getColor(R.color.blue_5677FC), format,
            listOf("400-000-0000", "09:00-18:00")
        )
    }

    /**
     * The dialog choice is saved first, so later calls to initData reopen this enterprise.
     */
    override fun onEnterpriseSelected(eid: String) {
        AppSettings.saveEnterpriseId(eid)
        loadWalletById(eid)
    }

    /**
     * The saved id is used first, and an id from the intent extra overrides it and is saved. This
     * runs from onCreate and again on each WalletChangedEvent, so the intent extra is applied
     * again on every event.
     */
    private fun initData() {
        val aei = AppSettings.getSavedEnterpriseId()
        if (!aei.isNullOrBlank()) {
            enterpriseId = aei
        }

        val wid = intent?.getStringExtra("ID_KEY")
        if (!wid.isNullOrBlank()) {
            enterpriseId = wid
            AppSettings.saveEnterpriseId(enterpriseId)
        }
        if (enterpriseId.isBlank()) {
            loadWalletById(null, true)
        } else {
            loadWalletById(enterpriseId, true)
        }
    }


    override fun onClick(v: View?) {
        // These ids belong to the views that initViews registered through binding.
        when (v?.id) {
            WalletR.id.mIvBack -> {
                finish()
            }

            WalletR.id.mClEnterpriseChange -> {
                enterpriseDialog?.show(supportFragmentManager, "mEnterpriseDialog")
            }

            WalletR.id.mBtnRecharge -> {
                // With an expired utime, the confirm dialog comes first; otherwise the sign check
                // runs directly.
                if (TimeUtil.isExpired(walletReq?.aw?.utime ?: 0)) {
                    showPayConfirm()
                } else {
                    checkSignState(enterpriseId)
                }
            }

            WalletR.id.mBtnRefund -> {
                RefundActivity.start(this, enterpriseId)
            }

            WalletR.id.mClComplaintPhone -> {
                TextFormatter.callPhone(this, "400-000-0000")
            }

            WalletR.id.mClEnterprisePhone -> {
                TextFormatter.callPhone(this, walletReq?.aw?.ep?.contact?.phone)
            }

            WalletR.id.mClAllCard -> {
                // Resolves the URL the same way as onAdClick type 2, preferring url over desc, but
                // uses the AdSelector choice.
                selectedAd = AdSelector.select(walletReq?.ads)
                selectedAdUrl =
                    if (selectedAd?.url.isNullOrBlank()) selectedAd?.desc else selectedAd?.url
                if (!selectedAdUrl.isNullOrBlank()) {
                    if (AdNavigator.isLocal(selectedAdUrl ?: "")) {
                        loadWallet()
                    } else {
                        AdNavigator.open(this, selectedAd?.id, selectedAdUrl ?: "", selectedAd?.name)
                    }
                }

            }

            WalletR.id.mTvAllCardTitle -> {
                WebActivity.start(
                    this,
                    "一卡通绑定方法",
                    "https://cloud.example/h5/washing/index.html?type=7#/"
                )
            }

            WalletR.id.mClTop -> {
                showBalanceDialog()
            }

            WalletR.id.mLlMoreEnterprise -> {
                // Expands to the full filtered list and hides the button, so the two-item preview
                // from refreshNearbyEnterprises is replaced.
                ViewVisibilityUtils.hide(binding.moreEnterpriseLayout)
                val enterprises = walletReq?.nears?.filter {
                    it.id != enterpriseId
                }
                nearbyAdapter?.setData(enterprises)
            }

            WalletR.id.mIvVip -> {
                LoginNavigator.openVipPurchase(
                    this,
                    enterpriseId,
                    ProductType.VIP_CARD.type
                )
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }


    /**
     * The position indexes the adapter data; an item that isn't an EnterpriseInfo gives an empty
     * id, which is still requested and saved.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
        val item = nearbyAdapter?.getData()?.get(position)
        val enterprise = item as? EnterpriseInfo
        val id = enterprise?.id ?: ""
        loadWalletById(id)
        AppSettings.saveEnterpriseId(id)
    }

    /**
     * This callback and the empty ones below it are BasePayActivity hooks that this screen doesn't
     * act on.
     */
    override fun onAuthResultHandled(app: Boolean, e: Boolean) {
    }


    override fun onDialogCancelled() {
    }

    override fun onPayError(s: String?, code: Int) {
    }

    override fun onPayComplete(s: String?, success: Boolean) {
    }

    override fun onPayStateError() {
        // A pay state error shows the agency dialog provided by the base class.
        showAgencyDialog()
    }

    override fun onSignResult(s: String?) {
    }

    override fun onAccountSigned(signData: AccountSignData?) {
        // Both a successful signing and a sign retry lead to recharge for the current
        // enterpriseId.
        RechargeActivity.start(this, enterpriseId)
    }

    override fun onSignRetry() {
        RechargeActivity.start(this, enterpriseId)
    }

    private fun observeAuthResult() {
        // These observers are bound to the activity lifecycle, so results arriving while the
        // activity is stopped are handled when it starts again.
        walletVm.walletReqLiveData.observe(this) { result ->
            onWalletLoaded(result)
        }
        // Ticket results go to onCardBindResult, which reuses selectedAd and selectedAdUrl.
        walletVm.tokenLiveData.observe(this) { result ->
            onCardBindResult(result)
        }
    }

    private fun onWalletLoaded(result: HttpResult<BaseReq<WalletReq>>) {
        // The dialog is dismissed before branching, so it closes on both success and error.
        loadingDialog6?.dismiss()
        when (result) {
            is HttpResult.Success -> {

                walletReq = result.value.data
                // A success with null data returns early and leaves the screen unchanged.
                if (walletReq == null) return
                // enterpriseId follows the response, which matters when the request was sent with
                // a null id.
                enterpriseId = walletReq?.aw?.ep?.id ?: ""
                // Only ads of mtype 1 go into the banner
                ads = walletReq?.ads?.filter {
                    it.mtype == 1
                }
                refreshAds()
                // The refresh methods all read walletReq and enterpriseId, so they run only after
                // both are set.
                refreshEnterpriseInfo(walletReq?.aw ?: WalletInfo())
                refreshVipInfo()
                refreshBindCard(walletReq?.aw)
                refreshRefundStatus(walletReq?.rfdProg)

                // Marks which wallet in the enterprise dialog matches the loaded enterprise.
                if (!walletReq?.eps.isNullOrEmpty()) {
                    walletReq?.eps?.forEach { item ->
                        item.isSelected = (item.ep?.id == enterpriseId)
                    }
                    enterpriseDialog?.setWalletList(walletReq?.eps ?: emptyList())
                }

                // Runs after enterpriseId is updated, so the current enterprise is excluded; only
                // after that is the no-data view swapped for the content.
                refreshNearbyEnterprises()
                ViewVisibilityUtils.hide(binding.noDataLayout)
                ViewVisibilityUtils.show(binding.scrollView)
            }

            is HttpResult.Error -> {
                ToastUtil.show(result.message)
            }
        }
    }

    private fun onCardBindResult(result: HttpResult<BaseReq<String>>) {
        // On success, opens the earlier selected ad's URL with the returned token under a fixed
        // title; on error, shows the message.
        loadingDialog6?.dismiss()
        when (result) {
            is HttpResult.Success -> {
                AdNavigator.open(
                    this,
                    selectedAd?.id,
                    selectedAdUrl ?: "",
                    "一卡通账户",
                    token = result.value.data
                )
            }

            is HttpResult.Error -> {
                ToastUtil.show(result.message)
            }
        }
    }

    /**
     * Supplies the banner's page layout and wraps each page in an AdNameHolderView.
     */
    class AdHolderCreator : CBViewHolderCreator {
        override fun createHolder(itemView: View): AdNameHolderView {
            return AdNameHolderView(itemView)
        }

        override fun getLayoutId(): Int {
            return R.layout.cb_ad_grey_name_cell
        }
    }

    class PromotionTypeComparator : Comparator<PromotionType> {
        override fun compare(o1: PromotionType, o2: PromotionType): Int {
            // compareValues orders a null dtype before any non-null one.
            return compareValues(o1.dtype, o2.dtype)
        }
    }

    /**
     * Each WalletChangedEvent reruns initData, which shows the loading dialog and requests the
     * wallet again; the collection is tied to lifecycleScope.
     */
    private fun initListeners() {
        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, WalletChangedEvent::class.java) {
                initData()
            }
        }
    }
}
