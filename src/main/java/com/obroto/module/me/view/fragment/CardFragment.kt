/*
 * Shows the user's cloud cards in a list, with an add button, an agreement link, a highlighted tip
 * and an optional feed ad. onViewCreated sets up the views, registers the LiveData observers and
 * event collectors, then requests the card list. CardVM's cards result drives onCardsResult, which
 * switches between the empty view and the list. The adapter's use and detail actions call back
 * into this fragment. Confirming the detail dialog calls unbind, whose success reloads the list.
 * RefreshCardEvent and BindCardEvent also reload the cards, and a bind prompts the user to open a
 * trade key when payPwd is not "Y".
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
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.bus.BindCardEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.RefreshCardEvent
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.CardVM
import com.obroto.module.me.databinding.FragmentCardBinding
import com.obroto.module.me.view.activity.cardbag.ModifyCardActivity
import com.obroto.module.me.view.adapter.CardAdapter
import factory.ViewModelFactories
import kotlinx.coroutines.launch
import listener.ConfirmListener
import dialog.ConfirmDialog

/**
 * 云卡
 */
class CardFragment : BaseFragment<FragmentCardBinding>(), CardAdapter.CardActionCallback {

    companion object {

        /**
         * Passes no arguments bundle, so the fragment needs no saved arguments to rebuild.
         */
        fun newCard(): CardFragment {
            val fragment = CardFragment()


            return fragment
        }
    }

    private var adapter: CardAdapter? = null

    /**
     * The delegate creates CardVM lazily on first access through getViewModel, using the factory
     * provided for this fragment.
     */
    private val cardVMDelegate = viewModels<CardVM> { ViewModelFactories.provideFactory(this) }
    private val feedAdUtil = FeedExpressAdUtil()

    /**
     * Ignores the ad load outcome. Exceptions thrown by loadFeedAd are only logged by the catch in
     * loadFeedAd.
     */
    class EmptyFeedAdCallback : FeedExpressAdUtil.FeedAdCallback {
        override fun onAdLoadSuccess() {}
        override fun onAdLoadFail(msg: String?) {}
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentCardBinding {
        return FragmentCardBinding.inflate(inflater)
    }

    override fun requiresLogin(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must run before loadCards, because the observers it registers are what render
        // the result of the request.
        initViews()
        loadCards()
        loadFeedAd()
    }

    private fun initViews() {

        adapter = CardAdapter(requireContext(), this)
        // Tells RecyclerView that item changes never resize the list view itself.
        requireBinding().mRvCard.setHasFixedSize(true)
        requireBinding().mRvCard.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().mRvCard.adapter = adapter

        requireBinding().mAddCard.setOnClickListener(::onAddCardClick)
        requireBinding().mUnsignNotice.setOnClickListener(::onAgreementClick)

        // Colours the given phrase in blue wherever it occurs within the tip string.
        HighlightUtils.setHighlightText(
            requireBinding().mTvCardTip, ResourceUtil.getColor(R.color.blue_5677FC),
            ResourceUtil.getString(R.string.my_card_tip),
            listOf("挂失或解绑云卡")
        )

        observeViewModel()
        subscribeEvent()
    }

    /**
     * Left empty because onViewCreated already starts the card and ad loading.
     */
    override fun loadData() {
    }

    private fun loadFeedAd() {

        // Returns early when the common feed ad slot is switched off, leaving the container empty.
        if (!TTAdManager.isShowAd(TTAdConstants.FEED_COMMON)) {
            return
        }
        try {
            feedAdUtil.loadFeedAd(
                requireActivity(),
                requireBinding().mFlFeedAdContainer,
                TTAdEnum.FEED_EXPRESS_AD.id,
                EmptyFeedAdCallback()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(BaseFragment.TAG, "loadFeedAd error: ${e.message}")
        }
    }

    private fun showOpenKeyDialog() {
        val dialog = ConfirmDialog(requireContext())
        dialog.setMessage("是否开通交易密钥（用于自助机补卡，挂失或支持键盘使用方式的设备）")
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                LoginNavigator.openTradeKey(requireActivity())
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    private fun subscribeEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors use the view's lifecycleScope, so they stop when the view is
            // destroyed and are started again each time onViewCreated runs.
            EventBus.collect(viewLifecycleOwner.lifecycleScope, RefreshCardEvent::class.java) {
                loadCards()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collect(viewLifecycleOwner.lifecycleScope, BindCardEvent::class.java) {
                loadCards()
                val user = App.instance.getUserInfo()
                // 未开通交易密钥时提示开通
                if (!user?.payPwd.equals("Y")) {
                    showOpenKeyDialog()
                }
            }
        }

    }

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they are dropped with the view and
        // added again on each onViewCreated.
        getViewModel().cards.observe(viewLifecycleOwner, ::onCardsResult)
        getViewModel().unbindResult.observe(viewLifecycleOwner, ::onOperateResult)
    }

    private fun onAddCardClick(view: View) {
        ModifyCardActivity.start(requireActivity(), null, null)
    }

    private fun onAgreementClick(view: View) {
        WebActivity.start(requireActivity(), "解约须知", "https://app.example/h5/html/unsign.html?type=card")
    }

    @Suppress("UNCHECKED_CAST")
    private fun onCardsResult(result: HttpResult<*>) {
        when (result) {
            is HttpResult.Success<*> -> {

                // Null data is treated as an empty list, so it shows the empty view rather than
                // failing.
                val list = (result.value as BaseReq<List<Nothing>>).data ?: listOf()
                if (list.isEmpty()) {
                    requireBinding().mEmptyView.visibility = View.VISIBLE
                    requireBinding().mRvCard.visibility = View.GONE
                } else {
                    requireBinding().mEmptyView.visibility = View.GONE
                    requireBinding().mRvCard.visibility = View.VISIBLE
                }
                // The adapter is updated even when the list is empty, which clears any previously
                // shown cards.
                adapter?.setData(list)
            }
            is HttpResult.Error<*> -> {
                ToastUtil.show(result.message)
            }
        }
    }

    private fun onOperateResult(result: HttpResult<*>) {
        when (result) {
            is HttpResult.Success<*> -> {
                // Requests the list again so the cards observer re-renders it without the unbound
                // card.
                getViewModel().getCardList()
                ToastUtil.show("操作成功")
            }
            is HttpResult.Error<*> -> {
                ToastUtil.show(result.message)
            }
        }
    }

    override fun onDestroyView() {
        // Releases the ad each time the view is destroyed, since loadFeedAd runs again with the
        // next view.
        feedAdUtil.destroyAd()
        super.onDestroyView()
    }

    /**
     * Public so outside callers can trigger a reload, and the event collectors use it as well.
     */
    fun loadCards() {
        getViewModel().getCardList()
    }

    private fun getViewModel(): CardVM {
        return cardVMDelegate.value
    }

    /**
     * Opens the edit screen for an existing card, whereas onAddCardClick passes a null id.
     */
    override fun onUse(cardId: String?) {
        ModifyCardActivity.start(requireActivity(), cardId, null)
    }

    /**
     * Asks for confirmation first. Its result comes back through unbindResult to onOperateResult,
     * not through this method.
     */
    override fun onDetail(cardKey: String?) {
        val dialog = ConfirmDialog(requireContext())
        dialog.setMessage("挂失云卡？")
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                getViewModel().unbind(cardKey!!)
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

}
