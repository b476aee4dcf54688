/*
 * Shows the coupons for one bid, lets the user pick at most one usable coupon and applies it
 * through UserVM. onCreate runs initViews before initData, because initData sets the adapter's
 * type and shows the loading dialog, and both objects are created in initViews. The coupon list
 * arrives through couponsResult. There the list is sorted, the coupon whose id matches pid is
 * preselected, and the bottom bar is shown or hidden. Taps toggle the selection. Submit calls
 * couponsApply, and when actionResult succeeds the screen posts a CouponsRefreshEvent and
 * finishes.
 */
package com.obroto.module.me.view.activity.coupon

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.R
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.CouponsRefreshEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.data.bean.CouponsData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.http.vm.UserVM
import com.obroto.module.me.databinding.ActivitySelectCouponsBinding
import com.obroto.module.me.view.adapter.SelectCouponsAdapter
import dialog.LoadingDialog
import factory.ViewModelFactories

class SelectCouponsActivity : BindingActivity<ActivitySelectCouponsBinding>(), AdapterView.OnItemClickListener,
    View.OnClickListener {
    private var adapter: SelectCouponsAdapter? = null
    lateinit var bid: String
    lateinit var pid: String
    var type: Int? = -1
        private set
    /**
     * Created lazily by the activity's ViewModel store with the factory, so it survives
     * configuration changes.
     */
    val userVM: UserVM by viewModels { ViewModelFactories.provideUserVMFactory(this) }
    /**
     * Set when the list loads (id equals pid) or when an item is tapped; null means nothing is
     * chosen, and a null id is then passed to couponsApply.
     */
    var selectedCoupon: CouponsData? = null
    var loadingDialog: LoadingDialog? = null
    override fun inflateBinding(inflater: LayoutInflater): ActivitySelectCouponsBinding = ActivitySelectCouponsBinding.inflate(inflater)

    fun initData() {
        // Missing extras become empty strings, so the lateinit fields are always initialised
        // before loadCoupons reads bid.
        bid = intent.getStringExtra(INTENT_BID_KEY) ?: ""
        pid = intent.getStringExtra(INTENT_PID_KEY) ?: ""
        // Without a type extra, type becomes -1.
        type = intent.getIntExtra(INTENT_TYPE_KEY, -1)
        adapter?.type = type
        loadingDialog?.show()
        loadCoupons()
    }

    fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        adapter = SelectCouponsAdapter(this, this)
        binding.rvCoupons.apply {
            setHasMore(false)
            setHasFixedSize(true)
            this.adapter = this@SelectCouponsActivity.adapter
        }
        observeViewModel()
        initListeners()
    }

    fun applyCoupon(bid: String?, couponId: String?) {
        loadingDialog?.show()
        userVM.couponsApply(bid, couponId)
    }

    fun loadCoupons() {
        loadingDialog?.show()
        userVM.couponsList(id = bid)
    }

    fun observeViewModel() {
        // Each load result dismisses the dialog whatever its outcome, so a failed request doesn't
        // leave the spinner showing.
        userVM.couponsResult.observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    // coupons whose status is not 0 are listed first
                    val list = result.value.data?.sortedWith { o1, o2 ->
                        compareValues(o2.status != 0, o1.status != 0)
                    }?.onEach { data ->
                        if(data.id == pid){
                            selectedCoupon = data
                            // The coupon matching pid becomes selectedCoupon even when its status
                            // is 0, but it is only marked selected and shown in the tip when the
                            // status is non-zero.
                            data.isSelector = data.status != 0
                            if (data.isSelector) {
                                updateTipView()
                            }
                        }else{
                            data.isSelector = false
                        }
                    }
                    adapter?.refreshData(list, binding.tvNoData, binding.rvCoupons)
                    // This checks the raw server list, so a null or empty response hides the
                    // submit bar.
                    if(result.value.data.isNullOrEmpty()){
                        ViewVisibilityUtils.hide(binding.llBottom)
                    }else{
                        ViewVisibilityUtils.show(binding.llBottom)
                    }
                    // If the preselected coupon has status 0, other listeners are told to refresh
                    // their coupons.
                    when(selectedCoupon?.status){
                        0 ->{
                            EventBus.post(lifecycleScope, CouponsRefreshEvent(System.currentTimeMillis()))
                        }
                    }
                }
                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }
                else -> {}
            }
        }
        // A successful apply notifies listeners with a fresh timestamp and then closes the screen.
        userVM.actionResult.observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    EventBus.post(lifecycleScope, CouponsRefreshEvent(System.currentTimeMillis()))
                    finish()
                }
                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }
                else -> {}
            }
        }
    }

    fun initListeners() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val data = adapter?.getItem(position)
        // Items with status 0 can't be tapped, so they never change the selection.
        if(data?.status == 0){
            return
        }
        // Clearing every other item keeps at most one selected. Tapping the selected item again
        // turns it off and sets selectedCoupon to null.
        adapter?.getDataList()?.onEachIndexed { index, item ->
            if(index == position){
                item.isSelector = !item.isSelector
                selectedCoupon = if(item.isSelector){
                    data
                }else{
                    null
                }
            }else{
                item.isSelector = false
            }
        }
        // A full refresh is used because any row's selection state may have changed.
        adapter?.notifyDataSetChanged()
        updateTipView()
    }

    fun updateTipView() {
        // An empty selection clears and hides the tip, so no stale promo name stays on screen.
        if(selectedCoupon == null){
            binding.tvTip.text = ""
            ViewVisibilityUtils.hide(binding.llTip)
        }else{
            val highlightColor = ResourceUtil.getColor(R.color.color_FF7B85)
            val targetHighlight = "已抵扣[${selectedCoupon?.promo?.name}]"
            val simpleHighlight = "[${selectedCoupon?.promo?.name}]"
            // The full sentence and the bracketed promo name are passed together with the
            // highlight colour.
            HighlightUtils.highlight(binding.tvTip, highlightColor, targetHighlight, simpleHighlight)
            ViewVisibilityUtils.show(binding.llTip)
        }
    }

    override fun onClick(v: View?) {
        when(v){
            binding.ivBack -> {
                finish()
            }
            binding.tvSubmit -> {
                // A selected coupon with status 2 closes the screen without calling couponsApply.
                if(selectedCoupon?.status != null && selectedCoupon?.status == 2){
                    finish()
                    return
                }
                applyCoupon(bid, selectedCoupon?.id)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    companion object{
        const val INTENT_BID_KEY = "ID_KEY"
        const val INTENT_PID_KEY = "INTENT_DATA_KEY"
        const val INTENT_TYPE_KEY = "TYPE_KEY"

        /**
         * Extras are written under the keys above; initData reads them back, with defaults for
         * missing values.
         */
        fun start(activity: Activity, bid: String?, pid: String?, type: Int?) {
            val intent = Intent(activity, SelectCouponsActivity::class.java)
            intent.putExtra(INTENT_BID_KEY, bid)
            intent.putExtra(INTENT_PID_KEY, pid)
            intent.putExtra(INTENT_TYPE_KEY, type)
            activity.startActivity(intent)
        }
    }
}
