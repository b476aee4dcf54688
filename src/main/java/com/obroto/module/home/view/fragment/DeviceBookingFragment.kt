/*
 * Shows the businesses near the device's location and lets the user pick between card and
 * account-password usage for a device. A business-list refresh event triggers a location-based
 * request, whose result fills the adapter and sets the pre-check flag and the signing enterprise.
 * Tapping a panel option opens a confirm dialog (or signing, or the set-password prompt) and, once
 * confirmed, sends the chosen mode to DeviceVM. The checked flags change before the request and
 * roll back if it fails, and the panel icons update only on success.
 */
package com.obroto.module.home.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.CoordinateConverter
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.PayPwdChangedEvent
import com.obroto.lib.coremodel.bus.BusinessRefreshEvent
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.UsageMode
import com.obroto.lib.coremodel.http.vm.BusinessVM
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.lib.pay.view.activity.BasePayFragment
import com.obroto.module.home.R
import com.obroto.module.home.databinding.FragmentDeviceBookingBinding
import com.obroto.module.home.databinding.IncludeBusinessOperatorPanelBinding
import com.obroto.module.home.view.activity.DeviceBookingActivity
import com.obroto.module.home.view.activity.business.DeviceBookingDetailActivity
import com.obroto.module.home.view.adapter.BusinessAdapter
import factory.ViewModelFactories
import kotlinx.coroutines.launch
import listener.ConfirmListener
import dialog.ConfirmDialog
import dialog.LoadingDialog

/**
 * Handles clicks both for the operator panel and, through the adapter it is passed into, for items
 * in the business list.
 */
class DeviceBookingFragment :

    BasePayFragment<FragmentDeviceBookingBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener {

    private lateinit var mPanelBinding: IncludeBusinessOperatorPanelBinding
    /**
     * True when at least one returned business has setting.devPreCheck equal to 1, and false when
     * the list is null or empty.
     */
    var devPreCheckEnabled: Boolean = false

    private var mLoadingDialog: LoadingDialog? = null
    private var mConfirmDialog: ConfirmDialog? = null
    private var adapter: BusinessAdapter? = null

    val businessVM: BusinessVM by viewModels { ViewModelFactories.businessVMFactory(this) }
    val deviceVM: DeviceVM by viewModels { ViewModelFactories.deviceVMFactory(this) }

    /**
     * Read from the "ID_KEY" argument in onViewCreated and passed unchanged to the detail screen.
     */
    private var bookingId: Int = 0
    private var cardChecked: Boolean = false
    private var passwordChecked: Boolean = false
    /**
     * Snapshot of the checked flags taken just before a mode change, so a failed request can
     * restore the previous selection.
     */
    private var prevCardChecked: Boolean = false
    private var prevPasswordChecked: Boolean = false

    companion object {
        /**
         * Stores the id under "ID_KEY", the same key onViewCreated reads back.
         */
        fun newInstance(id: Int): DeviceBookingFragment {
            return DeviceBookingFragment().apply {
                arguments = Bundle().apply {
                    putInt("ID_KEY", id)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentDeviceBookingBinding =
        FragmentDeviceBookingBinding.inflate(inflater)

    /**
     * 初始化页面视图
     */
    private fun initView() {
        // Must be assigned before observeAuthResult runs, because the basicInfo observer reaches
        // the panel through it.
        mPanelBinding = binding.operatorPanel
        mLoadingDialog = LoadingDialog(requireContext())
        mConfirmDialog = ConfirmDialog(requireContext())
        adapter = BusinessAdapter(requireContext(), this@DeviceBookingFragment)

        binding.businessList.apply {
            setHasMore(false)
            setHasFixedSize(true)
            itemAnimator = null
            setAdapter(this@DeviceBookingFragment.adapter)
        }

        // 操作面板按钮监听
        mPanelBinding.mClCard.setOnClickListener(this)
        mPanelBinding.mClPassword.setOnClickListener(this)
        mPanelBinding.mTvCard.setOnClickListener(this)
        mPanelBinding.mTvPassword.setOnClickListener(this)

        // 三个提示文案着色处理
        HighlightUtils.highlight(
            binding.tip1Text,
            Color.parseColor("#FE6736"),
            ResourceUtil.getString(com.obroto.lib.common.R.string.device_booking_tip1),
            "扫一扫"
        ) {
            // Each highlight call colours the given phrase inside its tip string, and its lambda
            // runs when that phrase is tapped; here the tap closes the host activity.
            requireActivity().finish()
        }
        HighlightUtils.highlight(
            binding.tip2Text,
            Color.parseColor("#FE6736"),
            ResourceUtil.getString(com.obroto.lib.common.R.string.device_booking_tip2),
            "我的云卡"
        ) {
            LoginNavigator.toCloudCard(requireActivity())
        }
        HighlightUtils.highlight(
            binding.tip3Text,
            Color.parseColor("#FE6736"),
            ResourceUtil.getString(com.obroto.lib.common.R.string.device_booking_tip3),
            "交易密码"
        ) {
            LoginNavigator.toPayPassword(requireActivity())
        }
        observeAuthResult()
        subscribeEvent()
    }

    /**
     * 监听商家列表与使用方式设置结果
     */
    private fun observeAuthResult() {
        // Each emission closes the loading dialog first, so the dialog shown by
        // requestBookingByLocation or startBooking is dismissed whether the result succeeds or
        // fails.
        businessVM.enterprises.observe(viewLifecycleOwner) { result ->
            mLoadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    val infoList = result.value.data
                    if (!infoList.isNullOrEmpty()) {
                        ViewVisibilityUtils.visible(binding.tipLayout)
                        ViewVisibilityUtils.visible(binding.titleLayout)
                    } else {
                        ViewVisibilityUtils.gone(binding.tipLayout)
                        ViewVisibilityUtils.gone(binding.titleLayout)
                    }
                    adapter?.refreshData(infoList, binding.businessNoDataText, binding.businessList)
                    // For example, settings of devPreCheck 0 and 1 give true, and a null list
                    // gives false through the elvis.
                    devPreCheckEnabled = infoList?.any { it.setting.devPreCheck == 1 } ?: false
                    // 找到第一个 olsign 不为 0 的商家
                    enterpriseInfo = infoList?.firstOrNull { it.setting.olsign != 0 }
                }

                is HttpResult.Error -> ToastUtil.show(result.message)

                else -> {}
            }
        }

        // Success redraws the check icons from the flags already set by startBooking, while Error
        // restores the previous flags; the icons were never changed, so they still match.
        deviceVM.basicInfo.observe(viewLifecycleOwner) { result ->
            mLoadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    updatePanelVisibility()
                }

                is HttpResult.Error -> {
                    cardChecked = prevCardChecked
                    passwordChecked = prevPasswordChecked
                    ToastUtil.show(result.message)
                }

                else -> {}
            }
        }
    }

    /**
     * 使用定位信息请求商家列表
     */
    private fun requestBookingByLocation() {
        mLoadingDialog?.show()
        // The host must be DeviceBookingActivity, or this cast throws.
        val activity = requireActivity() as DeviceBookingActivity
        // The activity's coordinates are converted before they are sent as strings in the
        // business-list request.
        val (lat, lng) = CoordinateConverter.convert(activity.latitude, activity.longitude)
        businessVM.getBusinessList(lat.toString(), lng.toString(), null, true)
    }


    /**
     * The current flags are saved before being overwritten, so the basicInfo error branch can undo
     * exactly this change. For example, with card selected, confirming password makes prev (true,
     * false) and current (false, true); a failed request returns to (true, false).
     */
    private fun startBooking(card: Boolean, password: Boolean, usageMode: UsageMode) {
        prevCardChecked = cardChecked
        prevPasswordChecked = passwordChecked
        cardChecked = card
        passwordChecked = password
        mLoadingDialog?.show()
        deviceVM.setShowerUsageMode(usageMode.mode.toString())
    }

    fun initPayHelper() {
    }

    override fun onPayComplete(orderNo: String?, isFixed: Boolean) {
    }

    override fun onPayFailed() {
        val userInfo = App.getInstance().getUserInfo()
        // With no user, payPwd is null, and a null String equals "Y" is false in Kotlin, so a
        // missing user also gets the set-password prompt.
        if (!userInfo?.payPwd.equals("Y")) {
            showSetPasswordTip()
        } else {
            showUsageConfirm(UsageMode.ACCOUNT_PASSWORD_USAGE)
        }
    }

    /**
     * After signing, the flow is the same as the no-enterprise branch of the password click:
     * prompt to set a password if none is set, otherwise confirm password usage.
     */
    override fun onAccountSigned(data: AccountSignData?) {
        val userInfo = App.getInstance().getUserInfo()
        if (!userInfo?.payPwd.equals("Y")) {
            showSetPasswordTip()
        } else {
            showUsageConfirm(UsageMode.ACCOUNT_PASSWORD_USAGE)
        }
    }

    override fun onAuthFinished(authResult: Boolean, needSign: Boolean) {
    }

    override fun onEnterpriseReset() {
        showAgencyDialog()
    }

    override fun onError(method: String?, status: Int) {}

    override fun onMessage(message: String?) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mClPassword -> {
                // Selecting the mode that is already active does nothing, so no repeat request is
                // sent.
                if (passwordChecked) return
                // When a business with a nonzero olsign was found, the password option first goes
                // through the sign-state check, and the base class's callbacks then continue the
                // flow.
                if (enterpriseInfo != null) checkSignState(enterpriseInfo?.id)
                else {
                    val userInfo = App.getInstance().getUserInfo()
                    if (!userInfo?.payPwd.equals("Y")) {
                        showSetPasswordTip()
                    } else {
                        showUsageConfirm(UsageMode.ACCOUNT_PASSWORD_USAGE)
                    }
                }
            }

            R.id.mClCard -> {
                if (cardChecked) return
                showUsageConfirm(UsageMode.CARD_USAGE)
            }

            R.id.mTvCard -> LoginNavigator.toCloudCard(requireActivity())

            R.id.mTvPassword -> LoginNavigator.toPayPassword(requireActivity())
        }
    }

    private fun subscribeEvent() {
        lifecycleScope.launch {
            // Both collectors are tied to lifecycleScope. A password change that leaves payPwd as
            // "Y" switches straight to password usage without a confirm dialog.
            EventBus.observe(lifecycleScope, PayPwdChangedEvent::class.java) {
                val userInfo = App.getInstance().getUserInfo()
                if (userInfo?.payPwd.equals("Y")) {
                    startBooking(false, true, UsageMode.ACCOUNT_PASSWORD_USAGE)
                }
            }
        }

        lifecycleScope.launch {
            EventBus.observe(lifecycleScope, BusinessRefreshEvent::class.java) {
                // This is the only place in this class that requests the business list.
                requestBookingByLocation()
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val activity = requireActivity() as DeviceBookingActivity
        val infoByPos = adapter?.getItem(position)
        // A position with no adapter item opens nothing.
        infoByPos?.let {
            DeviceBookingDetailActivity.start(
                requireActivity(),
                it,
                bookingId,
                activity.latitude,
                activity.longitude
            )
        }
    }

    override fun loadData() {
    }

    override fun requiresLogin(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A Bundle returns 0 for a missing int key, and a null bundle falls back to 0 through the
        // elvis, so bookingId is 0 whenever no id was passed.
        bookingId = arguments?.getInt("ID_KEY") ?: 0
        // initView also registers the observers and event subscriptions, so it runs only once the
        // view and viewLifecycleOwner exist.
        initView()
        initPayHelper()
    }

    private fun showSetPasswordTip() {
        // The shared mConfirmDialog is reused, so each call replaces its message and listener
        // before showing it.
        mConfirmDialog?.setMessage("为避免您无法用水，请前往设置交易密码！")
        mConfirmDialog?.setListener(object : ConfirmListener {
            override fun onConfirm() {
                LoginNavigator.toPayPassword(requireActivity())
            }

            override fun onCancel() {
            }
        })
        mConfirmDialog?.show()
    }

    fun showUsageConfirm(usageMode: UsageMode) {
        // Unlike the set-password tip, a new dialog is created each time, and its listener decides
        // which flags startBooking sets.
        val dialog = ConfirmDialog(requireContext())
        val message = when (usageMode) {
            UsageMode.CARD_USAGE -> "确认选择刷卡使用？"
            UsageMode.ACCOUNT_PASSWORD_USAGE -> "确认选择账号密码使用？"
        }
        dialog.setMessage(message)
        dialog.setListener(UsageCallback(usageMode, this))
        dialog.show()
    }

    private fun updatePanelVisibility() {
        // The icons reflect the flags only after a successful basicInfo result.
        mPanelBinding.mIvCard.visibility = if (cardChecked) View.VISIBLE else View.GONE
        mPanelBinding.mIvPassword.visibility = if (passwordChecked) View.VISIBLE else View.GONE
    }

    /**
     * Holds the mode chosen in the dialog and, on confirm, turns it into the matching pair of
     * flags: card gives (true, false) and password gives (false, true); cancel leaves the
     * selection unchanged.
     */
    private class UsageCallback(
        private val mode: UsageMode,
        private val fragment: DeviceBookingFragment
    ) : ConfirmListener {
        override fun onConfirm() {
            when (mode) {
                UsageMode.CARD_USAGE -> fragment.startBooking(true, false, mode)
                UsageMode.ACCOUNT_PASSWORD_USAGE -> fragment.startBooking(false, true, UsageMode.ACCOUNT_PASSWORD_USAGE)
                else -> Unit
            }
        }

        override fun onCancel() = Unit
    }
}
