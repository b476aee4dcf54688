/*
 * Shows the products that can be bought in a paged banner, the current product's price, and its
 * promotion entries in a four-column grid, then submits a recharge bill for the product the banner
 * is showing. onCreate calls initViews, which reads the intent extras, switches to device-recharge
 * mode when the type matches, and requests the product list. ProductListCollector passes the
 * result to showProducts, which fills the banner and calls onPageSelected(0). Page changes update
 * selectedPosition, which submit reads to build the bill, and BillSaveCollector opens the result
 * screen when the save succeeds. Both collectors use the loadingDialog that initViews creates.
 */
package com.obroto.module.wallet.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.convenientbanner.ConvenientBanner
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.bean.PromotionType
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.lib.coremodel.data.parm.RechargeBillParm
import com.obroto.lib.coremodel.data.parm.RechargeDeviceParm
import com.obroto.lib.coremodel.data.parm.RechargeEnterpriseParm
import com.obroto.lib.coremodel.data.parm.RechargeProdParm
import com.obroto.lib.coremodel.data.parm.RechargeUserParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.BillViewModel
import com.obroto.lib.coremodel.http.vmx.CommonViewModel
import com.obroto.module.wallet.R
import com.obroto.module.wallet.databinding.ActivityVipBaseSubscribeBinding
import com.obroto.module.wallet.view.adapter.VipAdapter
import com.obroto.module.wallet.view.holder.VipHolderView
import dialog.LoadingDialog
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import java.util.Optional

@Route(path = "/wallet/module/VIPBaseSubscribeActivity")
class VIPBaseSubscribeActivity : BindingActivity<ActivityVipBaseSubscribeBinding>(), View.OnClickListener,
    OnPageChangeListener {
    private var vipAdapter: VipAdapter? = null
    private var enterpriseId: String? = null
    /**
     * Read from the intent with VIP_CARD as the default. It sets the title, decides whether
     * deviceInfo is loaded, and is sent with both the product request and the bill.
     */
    private var type: Int? = null
    /**
     * Filled only in device-recharge mode. When it is set, onPageSelected shows one device entry
     * instead of the product's promotion map.
     */
    private var deviceInfo: DeviceInfo? = null
    private var products: List<ProductInfo>? = null
    /**
     * Index into products of the banner page on screen. It starts at 0, onPageSelected updates it,
     * and submit reads it.
     */
    private var selectedPosition = 0
    private var loadingDialog: LoadingDialog? = null

    private val commonViewModel: CommonViewModel by viewModels()
    private val billViewModel: BillViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityVipBaseSubscribeBinding {
        return ActivityVipBaseSubscribeBinding.inflate(inflater)
    }

    /**
     * The order matters here. deviceInfo is read before sendVipDataRequest because the request
     * sends deviceInfo?.id, and the dialog and adapter are created before any result can arrive.
     */
    fun initViews() {
        loadingDialog = LoadingDialog(this)

        vipAdapter = VipAdapter(this)
        binding.mRvList.adapter = vipAdapter
        //列表使用4列网格布局
        val manager = GridLayoutManager(this@VIPBaseSubscribeActivity, 4)
        binding.mRvList.layoutManager = manager
        binding.mLlSubmit.setOnClickListener(this@VIPBaseSubscribeActivity)
        binding.mIvBack.setOnClickListener(this@VIPBaseSubscribeActivity)
        binding.mTvAgreement.setOnClickListener(this@VIPBaseSubscribeActivity)

        enterpriseId = intent.getStringExtra("ID_KEY")
        type =
            intent.getIntExtra("TYPE_KEY", ProductType.VIP_CARD.type)
        // getIntExtra returns a non-null Int, so only the equality test decides the branch.
        if (type != null && type == ProductType.DEVICE_RECHARGE.type) {
            binding.mTvTitle.text = "设备充值"
            deviceInfo = App.get().getDeviceCache().deviceInfo
        } else {
            binding.mTvTitle.text = "领取VIP"
        }
        HighlightUtils.highlight(
            binding.mTvAgreement,
            ResourceUtil.getColor(CommonR.color.blue_5677FC),
            "购买即视为同意《示例平台会员用户协议》",
            "《示例平台会员用户协议》"
        )
        this.sendVipDataRequest()
        this.initPlaceholder()
    }

    private fun initPlaceholder() {
    }

    /**
     * Clicks from any other view, or a null view, fall through and do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvBack -> finish()
            R.id.mLlSubmit -> submit()
            R.id.mTvAgreement -> WebActivity.start(
                this@VIPBaseSubscribeActivity,
                "示例平台会员服务协议",
                "https://cloud.platform.example/h5/#/pages/app/clause"
            )
        }
    }

    /**
     * This runs on every creation, including recreation, so the product list is requested again
     * each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Called by the banner and directly by showProducts. If products is null, Optional.map yields
     * null and the price is left unchanged. A position past the end of the list throws.
     */
    override fun onPageSelected(position: Int) {
        this.selectedPosition = position
        val curProduct =
            Optional.ofNullable(products).map { list -> list[position] }
                .orElse(null)
        Optional.ofNullable(curProduct).ifPresent { product ->
            // 整数价格不显示小数位
            val curPrice: CharSequence = if(product.curPrice == product.curPrice.toInt().toDouble()){
                SystemUtil.formatDecimal(
                    product.curPrice,
                    0
                )
            } else {
                SystemUtil.formatDecimal(
                    product.curPrice,
                    2
                )
            }
            binding.mTvCurPrice.text = curPrice
        }

        // In device mode the grid always gets a single entry with -1.0 and the cached device's
        // dtype, whichever product is selected. The visibility of mClInfo is not changed in this
        // branch.
        val device = deviceInfo
        if (device != null) {
            vipAdapter?.setData(listOf(PromotionType(-1.0, dtype = device.bm.dtype)))
        } else curProduct?.let {
            val list = ArrayList<PromotionType>()
            // 键为设备类型，回写到对应的优惠信息中
            it.dtype.forEach { (key: Int, value: PromotionType) ->
                value.dtype = key
                list.add(value)
            }
            // An empty map hides the info section without clearing the adapter, which keeps the
            // previous entries.
            if (list.isEmpty()) {
                ViewVisibilityUtils.hide(binding.mClInfo)
            }else{
                ViewVisibilityUtils.show(binding.mClInfo)
                vipAdapter?.setData(list)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    fun showProducts(products: List<ProductInfo>) {
        // The list is stored before the empty check, so submit and onPageSelected see the list
        // even when it is empty.
        this.products = products
        val indexList = ArrayList<Int>()

        if (products.isEmpty()) {
            ViewVisibilityUtils.hide(binding.mSvRootView)
            ViewVisibilityUtils.hide(binding.mLlWrap)
            ViewVisibilityUtils.show(binding.mTvNoData)
            return
        }

        ViewVisibilityUtils.show(binding.mSvRootView)
        ViewVisibilityUtils.hide(binding.mTvNoData)
        // Two indicator images are added, the plain one first and then the focused one, and passed
        // to the banner in that order.
        indexList.add(CommonR.mipmap.ic_page_indicator)
        indexList.add(CommonR.mipmap.ic_page_indicator_v_focused)
        binding.mCBanner.setPages(VipViewHolderCreator(), products)
            ?.setPageIndicator(indexList.toIntArray())
            ?.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            ?.setOnPageChangeListener(this)
        // Fills in the price and grid for the first product without waiting for a page-change
        // callback.
        this.onPageSelected(0)
    }

    /**
     * Does nothing when no product list has loaded. Otherwise it bills one unit of the product at
     * selectedPosition.
     */
    private fun submit() {
        val productInfo = products?.get(selectedPosition)
        productInfo?.let { productInfo ->
            loadingDialog?.show()
            val enterprise = RechargeEnterpriseParm(enterpriseId)
            var dev: RechargeDeviceParm? = null
            val type = this@VIPBaseSubscribeActivity.type
            val productName = productInfo.name
            val prods: List<RechargeProdParm> = listOf(RechargeProdParm(productInfo.id,1))
            // Buyer and distributor both take the logged-in user's uid, which is null when there
            // is no login data.
            val buyer = RechargeUserParm(App.get().getLoginData()?.al?.uid)
            val distributor = RechargeUserParm(App.get().getLoginData()?.al?.uid)
            val param =
                RechargeBillParm(enterprise, prods, buyer, distributor,type, productName)
            // Only device recharges attach the device parameter. Its id comes from the cached
            // deviceInfo and may be null.
            if (type == ProductType.DEVICE_RECHARGE.type) {
                dev =
                    RechargeDeviceParm(deviceInfo?.id)
                param.dev = dev
            }
            // The flow is collected in lifecycleScope, so collection stops when the activity is
            // destroyed.
            lifecycleScope.launch {
                billViewModel.billSave(param).collect(BillSaveCollector())
            }
        }
    }

    /**
     * On Success it closes the dialog, passes the returned Long as text to
     * LoginNavigator.openResult, and finishes the screen. Error shows the message as a toast, and
     * Failure only closes the dialog.
     */
    inner class BillSaveCollector : FlowCollector<HttpResult2<BaseReq<Long>>> {
        override suspend fun emit(value: HttpResult2<BaseReq<Long>>) {
            when (value) {
                is HttpResult2.Loading -> loadingDialog?.show()
                is HttpResult2.Success -> {
                    loadingDialog?.dismiss()
                    LoginNavigator.openResult(this@VIPBaseSubscribeActivity,value.data?.data.toString())
                    finish()
                }
                is HttpResult2.Error -> {
                    loadingDialog?.dismiss()
                    ToastUtil.showToast(value.message)
                }
                is HttpResult2.Failure -> loadingDialog?.dismiss()
            }
        }
    }

    private fun sendVipDataRequest() {
        lifecycleScope.launch {
            // A missing enterpriseId is sent as an empty string. The results go to
            // ProductListCollector.
            commonViewModel.prdLst(enterpriseId?:"",type,1,false,
                deviceInfo?.id,0,100,false
            ).collect(ProductListCollector())
        }
    }

    inner class ProductListCollector : FlowCollector<HttpResult2<BaseReq<List<ProductInfo>>>> {
        override suspend fun emit(value: HttpResult2<BaseReq<List<ProductInfo>>>) {
            when (value) {
                is HttpResult2.Loading -> loadingDialog?.show()
                is HttpResult2.Success -> {
                    loadingDialog?.dismiss()
                    // A Success with a null body is treated as an empty list, so showProducts
                    // shows the no-data view.
                    val data = value.data?.data ?: emptyList()
                    showProducts(data)
                }
                is HttpResult2.Error -> {
                    loadingDialog?.dismiss()
                    ToastUtil.showToast(value.message)
                }
                is HttpResult2.Failure -> loadingDialog?.dismiss()
            }
        }

    }

    /**
     * Gives the banner the cb_vip_cell layout for each page and wraps each page's view in a
     * VipHolderView.
     */
    inner class VipViewHolderCreator : CBViewHolderCreator {

        override fun getLayoutId(): Int {
            return R.layout.cb_vip_cell
        }

        override fun createHolder(itemView: View): VipHolderView {
            return VipHolderView(itemView)
        }
    }
}
