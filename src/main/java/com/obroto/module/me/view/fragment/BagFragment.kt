/*
 * Shows a bag list from BagVM in a RecyclerView, together with an add button, an agreement link, a
 * highlighted tip and an optional feed ad. onViewCreated wires views and observers, then requests
 * the list and the ad. Results arrive through LiveData: handleBagList switches between the empty
 * view and the list, and handleDeleteResult refetches. The adapter calls back through
 * BagActionCallback: onDetail confirms before deleting, and onUse opens the edit screen. A
 * BagChangedEvent also triggers a refetch for as long as the view lives.
 */
package com.obroto.module.me.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.obroto.lib.common.R
import com.obroto.lib.common.ad.FeedExpressAdUtil
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.BagChangedEvent
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.BagInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.BagVM
import com.obroto.module.me.databinding.FragmentBagBinding
import com.obroto.module.me.view.activity.cardbag.ModifyBagActivity
import com.obroto.module.me.view.adapter.BagAdapter

import factory.ViewModelFactories

import kotlinx.coroutines.launch

import dialog.ConfirmDialog

import listener.ConfirmListener

/**
 * 我的洗衣袋
 */
public class BagFragment() : BaseFragment<FragmentBagBinding>(), BagAdapter.BagActionCallback {

    companion object {
        fun create() : BagFragment {
            return BagFragment()
        }
    }
    /**
     * Built through ViewModelFactories and scoped to this fragment, so the VM and its LiveData
     * outlive a recreated view.
     */
    private val vm by viewModels<BagVM>{
        ViewModelFactories.provideFactory(this)
    }

    /**
     * Owned by the fragment; destroyAd in onDestroyView releases whatever loadFeedAd attached.
     */
    private val internalAdUtil = FeedExpressAdUtil()
    private var adapter : BagAdapter? = null
    /**
     * One dialog is reused for every delete confirmation, and onDetail replaces its listener each
     * time.
     */
    private var dialog : ConfirmDialog?=null

    override fun requiresLogin(): Boolean {
        return false
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentBagBinding {
        return FragmentBagBinding.inflate(inflater)
    }

    private fun openModifyBag(it:View){
        ModifyBagActivity.start(requireActivity(),null,null)
    }

    private fun openAgreement(it: View){
        WebActivity.start(
            requireActivity(),"解约须知",
            "https://cloud.example/h5/html/unsign.html?type=card")
    }

    private fun handleBagList(it: HttpResult<*>) {
        if (it is HttpResult.Success) {
            // This is an unchecked cast: a Success value must wrap a list of BagInfo in a BaseReq.
            // A null data field becomes an empty list, which shows the empty view.
            val newBagList = (it.value as BaseReq<List<BagInfo>>).data ?: emptyList()
            if(newBagList.isNullOrEmpty()){
                binding.mEmptyView.visibility  = View.VISIBLE
                binding.mRvBag.visibility  = View.GONE
            }else{
                binding.mEmptyView.visibility  = View.GONE
                binding.mRvBag.visibility  = View.VISIBLE
            }
            adapter?.setData(newBagList)
        } else if (it is HttpResult.Error) {
            ToastUtil.show(it.message)
        }
    }

    private fun handleDeleteResult(it: HttpResult<*>) {
        if (it is HttpResult.Success) {
            // A successful delete triggers a new fetch, and the refreshed list then comes back
            // through bagListData.
            vm.fetchBagList()
            ToastUtil.show("操作成功")
        } else if (it is HttpResult.Error) {
            ToastUtil.show(it.message)
        }
    }

    private fun initView() {
        dialog = ConfirmDialog(requireContext())
        adapter = BagAdapter(requireContext(),this);
        binding.mRvBag.setHasFixedSize(true)
        binding.mRvBag.layoutManager = LinearLayoutManager(requireContext())
        binding.mRvBag.adapter = adapter

        binding.mAddBag.setOnClickListener { openModifyBag(it) }
        binding.mUnsignNotice.setOnClickListener {
            openAgreement(it)
        }

        HighlightUtils.highlight(
            binding.mTvTip,
            ResourceUtil.getColor(R.color.blue_5677FC),
            ResourceUtil.getString(R.string.my_bag_tip),
            listOf("挂失或解绑洗衣袋")
        )

        // Both helpers use viewLifecycleOwner, so they must run after the view exists, and they
        // stop when it is destroyed.
        observeViewModel()
        subscribeEvent()
    }

    private fun loadFeedAd() {
        // Returns early when the ad manager disables the common feed slot, leaving the container
        // empty.
        if (!TTAdManager.isShowAd(TTAdConstants.FEED_COMMON)) {
            return
        }
        // Any exception from loading the ad is logged and swallowed, so the bag screen keeps
        // working.
        try {
            internalAdUtil.loadFeedAd(requireActivity(),binding.mFlFeedAdContainer, TTAdEnum.FEED_EXPRESS_AD.id,
                NoOpAdCallback()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(BaseFragment.TAG, "loadFeedAd error: ${e.message}")
        }
    }

    private fun observeViewModel() {
        vm.bagListData.observe(viewLifecycleOwner){
            handleBagList(it)
        }
        vm.deleteBagData.observe(viewLifecycleOwner){
            handleDeleteResult(it)
        }
    }

    override fun onDetail(bagId: String?) {
        // The listener captures this bagId. Because the dialog is shared, each call overwrites the
        // previous target. Confirming calls deleteBag, whose outcome lands in handleDeleteResult.
        dialog?.setConfirmListener(object :ConfirmListener{
            override fun onConfirm() {
                vm.deleteBag(bagId!!)
            }

            override fun onCancel() {

            }
        })
        dialog?.show()
    }

    override fun onDestroyView() {
        internalAdUtil.destroyAd()
        super.onDestroyView()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initView registers the observers before fetchBags posts a result, and
        // it sets up the binding that loadFeedAd's container comes from.
        initView()
        fetchBags()
        loadFeedAd()
    }

    private fun fetchBags(){
        vm.fetchBagList()
    }

    /**
     * Any BagChangedEvent (posted when a bag is saved) fetches the bag list again.
     */
    private fun subscribeEvent(){
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus
                .collect(viewLifecycleOwner.lifecycleScope,BagChangedEvent::class.java){
                    fetchBags()
                }
        }
    }

    override fun onUse(bagId: String?) {
        // Passes the chosen bag's id, whereas openModifyBag passes null.
        ModifyBagActivity.start(requireActivity(),bagId,null)
    }

    /**
     * Left empty. Loading starts from onViewCreated through fetchBags.
     */
    override fun loadData() {
        
    }

    /**
     * 简易空回调实现
     */
    class NoOpAdCallback : FeedExpressAdUtil.FeedAdCallback {
        override fun onAdLoadSuccess() {}
        override fun onAdLoadFail(message: String?) {}
    }

}
