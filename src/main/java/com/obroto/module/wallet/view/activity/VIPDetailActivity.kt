/*
 * Lists the products for a VIP card or a device recharge in a banner, lets the user page through
 * them, and submits a recharge bill for the product in view. initView reads the ID_KEY and
 * TYPE_KEY extras, asks VipVM for products and subscribes to its two results. Product results fill
 * the banner through showProducts, and recharge results open billing. onPageSelected keeps
 * selectedIndex, the price and the promotion grid in step with the banner page, and submitRecharge
 * reads selectedIndex and productList.
 */
package com.obroto.module.wallet.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.util.ResUtil
import com.obroto.lib.common.util.SpanUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewUtil
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.bean.PromotionType
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.lib.coremodel.data.parm.RechargeBillParm
import com.obroto.lib.coremodel.data.parm.RechargeDeviceParm
import com.obroto.lib.coremodel.data.parm.RechargeEnterpriseParm
import com.obroto.lib.coremodel.data.parm.RechargeProdParm
import com.obroto.lib.coremodel.data.parm.RechargeUserParm
import com.obroto.lib.coremodel.http.vm.VipVM
import com.obroto.module.wallet.R
import com.obroto.module.wallet.databinding.ActivityVipDetailBinding
import com.obroto.module.wallet.view.adapter.VipAdapter
import com.obroto.module.wallet.view.holder.VipHolderView

import factory.ViewModelFactories

import dialog.LoadingDialog

@Route(path = "/wallet/module/VIPDetailActivity")
class VIPDetailActivity : BindingActivity<ActivityVipDetailBinding>(), View.OnClickListener,
    OnPageChangeListener {

    /**
     * Shown before each VipVM request and hidden in both observers in observeViewModel, whether
     * the result is a success or an error.
     */
    var loadingDialog: LoadingDialog? = null
    var vipAdapter: VipAdapter? = null
    /**
     * Read from the ID_KEY extra, then sent to fetchProducts and used as the enterprise part of
     * the recharge bill.
     */
    var productId: String? = null
    /**
     * Falls back to the VIP card type when TYPE_KEY is absent, so it is non-null after initView;
     * loadProducts relies on this with type!!.
     */
    var type: Int? = null
    /**
     * Set only for device recharge. When present, onPageSelected switches to the device promotion
     * row and submitRecharge attaches the device id.
     */
    var deviceInfo: DeviceInfo? = null
    /**
     * Null until the first successful product result; onPageSelected and submitRecharge index into
     * it.
     */
    var productList: List<ProductInfo>? = null
    /**
     * The banner page last selected; written by onPageSelected and read by submitRecharge.
     */
    var selectedIndex = 0

    /**
     * Created lazily on first access, with the factory from ViewModelFactories.
     */
    val mVipVM: VipVM by viewModels {
        ViewModelFactories.provideFactory(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityVipDetailBinding {
        return ActivityVipDetailBinding.inflate(inflater)
    }

    fun initView() {
        loadingDialog = LoadingDialog(this)
        vipAdapter = VipAdapter(this)
        with(binding) {
            recyclerView.adapter = vipAdapter
            // Promotion entries are laid out four per row.
            recyclerView.layoutManager = GridLayoutManager(this@VIPDetailActivity, 4)
            submitLayout.setOnClickListener(this@VIPDetailActivity)
            backIcon.setOnClickListener(this@VIPDetailActivity)
            agreementText.setOnClickListener(this@VIPDetailActivity)
        }

        productId = intent.getStringExtra("ID_KEY")
        type = intent.getIntExtra("TYPE_KEY", ProductType.VIP_CARD.type)
        // For device recharge, deviceInfo is read from the app's device cache before loadProducts,
        // so its id goes along with the product request.
        if (type != ProductType.DEVICE_RECHARGE.type) {
            binding.titleText.text = "领取VIP"
        } else {
            binding.titleText.text = "设备充值"
            val appAgent = App.getInstance()
            deviceInfo = appAgent.getDeviceCache().deviceInfo
        }

        // highlight the agreement title inside the notice text
        SpanUtil.setHighlight(
            binding.agreementText,
            ResUtil.getColor(com.obroto.lib.common.R.color.blue_5677FC),
            "购买即视为同意《示例会员用户协议》",
            "《示例会员用户协议》"
        );
        // Both calls depend on the dialog, type and deviceInfo set above.
        loadProducts()
        observeViewModel()
    }

    fun loadProducts() {
        loadingDialog?.show()
        mVipVM.fetchProducts(type!!, productId ?: "", deviceInfo?.id)
    }

    /**
     * Stores the list for later page lookups. An empty list swaps the content for the no-data text
     * and returns before the banner is touched.
     */
    fun showProducts(list: List<ProductInfo>) {
        productList = list
        val indicator: MutableList<Int> = ArrayList<Int>()
        if (list.isEmpty()) {
            with(binding) {
                ViewUtil.hide(scrollView)
                ViewUtil.hide(wrapLayout)
                ViewUtil.show(noDataText)
            }
            return
        } else {
            with(binding) {
                ViewUtil.show(scrollView)
                ViewUtil.hide(noDataText)
            }
        }

        indicator.add(com.obroto.lib.common.R.mipmap.ic_page_indicator)
        indicator.add(com.obroto.lib.common.R.mipmap.ic_page_indicator_v_focused)
        // Each product becomes a banner page built by VipHolderCreator, with the two mipmaps used
        // as the idle and focused indicator dots.
        binding.banner.setPages(VipHolderCreator(), list)
            ?.setPageIndicator(indicator.toIntArray())
            ?.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            ?.setOnPageChangeListener(this)
        // Called directly so the price and promotions for item 0 are filled as soon as the banner
        // is set.
        onPageSelected(0)
    }

    /**
     * Builds banner pages from the cb_vip_cell layout, each bound through VipHolderView.
     */
    class VipHolderCreator : CBViewHolderCreator {
        override fun createHolder(itemView: View): VipHolderView {
            return VipHolderView(itemView)
        }

        override fun getLayoutId(): Int {
            return com.obroto.module.wallet.R.layout.cb_vip_cell
        }
    }

    fun observeViewModel() {
        mVipVM.productsResult.observe(this) { result ->
            loadingDialog?.hide()
            when (result) {
                is HttpResult.Success -> {
                    val data = result.value.data
                    // A Success with null data is treated as an empty list, which shows the
                    // no-data state.
                    showProducts(data ?: emptyList())
                }

                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }
            }
        }

        mVipVM.rechargeResult.observe(this) { result ->
            loadingDialog?.hide()
            when (result) {
                is HttpResult.Success -> {
                    // The response data is passed as a string to the billing screen, and this
                    // screen then closes.
                    LoginNavigator.toBilling(this, result.value.data.toString())
                    finish()
                }

                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Dispatches on view id: the back id finishes, the submit id starts a recharge bill, and the
     * agreement id opens the clause page in WebActivity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mLlSubmit -> submitRecharge()
            R.id.mTvAgreement -> WebActivity.start(
                this, "隐私保护协议", "https://cloud.vendor.example/h5/#/pages/app/clause"
            )
        }
    }

    /**
     * No-op; both scroll callbacks are required by OnPageChangeListener.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {}

    override fun onPageSelected(index: Int) {
        selectedIndex = index
        val item = productList?.get(index)
        if (item != null) {
            with(binding.curPriceText) {
                // whole prices are shown without decimals
                text = if (item.curPrice != item.curPrice.toInt().toDouble())
                    NumberUtil.formatDecimal(item.curPrice, 2)
                else
                    NumberUtil.formatDecimal(item.curPrice, 0)
            }
        }

        // For device recharge the grid shows one PromotionType carrying -1.0 and the device's
        // bm.dtype, whatever entries the product has.
        if (deviceInfo != null) {
            vipAdapter?.setData(
                listOf(
                    PromotionType(-1.0, dtype = deviceInfo!!.bm.dtype)
                )
            )
        } else if (item != null) {
            val list = mutableListOf<PromotionType>()
            // Each map key is written into its value's dtype, which changes the product's own
            // PromotionType objects; the list follows the map's iteration order.
            for (entry in item.dtype.entries) {
                val value = entry.value
                value.dtype = entry.key
                list.add(value)
            }
            if (list.isEmpty()) {
                // infoLayout is only hidden on this path. The device branch above leaves its
                // visibility as it is.
                ViewUtil.hide(binding.infoLayout)
            } else {
                ViewUtil.show(binding.infoLayout)
                vipAdapter?.setData(list)
            }
        }
    }

    /**
     * Does nothing while productList is null. Otherwise it sends a bill for one unit of the
     * selected product, with the logged-in uid in both user slots and the product name, and the
     * result returns through rechargeResult.
     */
    fun submitRecharge() {
        val item = productList?.get(selectedIndex)
        if (item != null) {
            loadingDialog?.show()
            val billParm = RechargeBillParm(
                RechargeEnterpriseParm(
                    productId
                ),
                listOf(RechargeProdParm(item.id, 1)),
                RechargeUserParm(App.getInstance().getLoginData()?.al?.uid),
                RechargeUserParm(App.getInstance().getLoginData()?.al?.uid),
                type,
                item.name
            );

            // Only device recharge bills carry a device id.
            if (type == ProductType.DEVICE_RECHARGE.type) {
                billParm.dev = RechargeDeviceParm(deviceInfo?.id)
            }

            mVipVM.createRechargeBill(billParm)
        }
    }

}
