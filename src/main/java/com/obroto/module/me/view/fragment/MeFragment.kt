/*
 * Renders a profile screen whose header (avatar, name, masked phone, arrears tip, door-lock entry)
 * depends on whether a user is logged in, and routes taps on its menu rows to other screens.
 * onViewCreated runs initViews, which wires the listeners, the logout-result observer and the
 * event subscriptions, and then refresh draws the header. Logout goes from the confirm dialog to
 * requestLogout to authVM.logout, and the observer handles the result. The result is only acted on
 * when the mLogoutPending flag shows this screen asked for it. UserInfoChangedEvent and
 * PayPwdChangedEvent both redraw the header through updateUserView.
 */
package com.obroto.module.me.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R.mipmap
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.StatusBarUtils
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.PayPwdChangedEvent
import com.obroto.lib.coremodel.bus.UserInfoChangedEvent
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.FragmentMeBinding
import com.obroto.module.me.view.activity.billing.MyBillActivity
import com.obroto.module.me.view.activity.coupon.BenefitsRedeemActivity
import com.obroto.module.me.view.activity.coupon.CouponsActivity
import com.obroto.module.me.view.activity.setting.AboutUsActivity
import com.obroto.module.me.view.activity.setting.SettingActivity
import factory.ViewModelFactories
import kotlinx.coroutines.launch
import listener.ConfirmListener
import dialog.ConfirmDialog
import dialog.LoadingDialog
import com.obroto.module.me.view.activity.cardbag.CardBagActivity
import com.obroto.module.me.view.activity.pay.GlobalSettingActivity

/**
 * Registered with ARouter under this path, so other code can look the fragment up by the string
 * instead of the class.
 */
@Route(path = "/me/module/MeFragment")
class MeFragment : BaseFragment<FragmentMeBinding>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Created in initViews; using it before onViewCreated throws
     * UninitializedPropertyAccessException. requestLogout shows it and the logout observer
     * dismisses it.
     */
    lateinit var mLoadingDialog: LoadingDialog
    /**
     * Set to true only by requestLogout and cleared by the observer on the first result it sees.
     * Any result that arrives while it is false is ignored, such as one delivered when the
     * observer is registered again after the view is recreated.
     */
    private var mLogoutPending = false
    /**
     * Scoped to this fragment and built with the factory from ViewModelFactories; it supplies both
     * the logout call and its result stream.
     */
    private val authVM: AuthVM by viewModels(factoryProducer = { ViewModelFactories.factoryFor(this) })

    override fun inflateBinding(inflater: LayoutInflater): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater)
    }

    /**
     * The screen is open to guests, so each click branch checks the login state itself.
     */
    override fun requiresLogin(): Boolean {
        return false
    }

    /**
     * Left empty because all rendering comes from refresh and the event subscriptions.
     */
    override fun loadData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run before refresh because it creates mLoadingDialog and the
        // subscriptions that later redraws depend on.
        initViews()
        refresh()
    }

    private fun initViews() {
        mLoadingDialog = LoadingDialog(requireContext())
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // Top padding equal to the status bar height pushes the header content below the status
        // bar.
        requireBinding().mLlHeader.setPadding(0, statusBarHeight, 0, 0)

        requireBinding().mClSetup.setOnClickListener(this)
        requireBinding().mLlWallet.setOnClickListener(this)
        requireBinding().mLlCard.setOnClickListener(this)
        requireBinding().mLlTicket.setOnClickListener(this)
        requireBinding().mClBill.setOnClickListener(this)
        requireBinding().mClSetting.setOnClickListener(this)
        requireBinding().mClQuestion.setOnClickListener(this)
        requireBinding().mClAbout.setOnClickListener(this)
        requireBinding().mTvLogout.setOnClickListener(this)
        requireBinding().mClMyWorkOrder.setOnClickListener(this)
        requireBinding().mCbPhone.setOnCheckedChangeListener(this)
        requireBinding().mClLoginEntry.setOnClickListener(this)
        requireBinding().mTvName.setOnClickListener(this)
        requireBinding().mLlArrearTip.setOnClickListener(this)
        requireBinding().mClDoorLock.setOnClickListener(this)
        requireBinding().mClBr.setOnClickListener(this)
        requireBinding().mClPunchCardApply.setOnClickListener(this)
        // Starts hidden; updateUserView hides it again for guests.
        ViewVisibilityUtils.hide(requireBinding().mClPunchCardApply)

        // 观察登出结果
        observeLogoutResult()
        subscribeEvent()
    }

    private fun observeLogoutResult() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, not
        // when the fragment is.
        authVM.getLogoutResult().observe(viewLifecycleOwner) { result ->
            if (!mLogoutPending) return@observe
            mLogoutPending = false
            mLoadingDialog.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    ToastUtil.show("退出登录成功")
                    // The local session is cleared first, so that the UserInfoChangedEvent posted
                    // next makes every subscriber, this screen included, redraw as a guest before
                    // the login screen opens. The timestamp gives each posted event a distinct
                    // value.
                    App.app.logout()
                    EventBus.post(lifecycleScope, UserInfoChangedEvent(System.currentTimeMillis()))
                    LoginNavigator.navigateToLogin(requireActivity())
                }

                is HttpResult.Error -> {
                    // On failure the session is kept; the user only sees the server message and
                    // can try again.
                    ToastUtil.show(result.message)
                }
            }
        }
    }

    private fun requestLogout() {
        // The dialog and flag are set before the request is sent, so even a result that comes back
        // at once is accepted and closes the dialog.
        mLoadingDialog.show()
        mLogoutPending = true
        authVM.logout()
    }

    private fun showLogoutDialog() {
        val dialog = ConfirmDialog(requireContext())
        dialog.setMessage("确定退出登录吗？")
        dialog.setConfirmListener(object : ConfirmListener {
            // Cancelling only closes the dialog; no request is made.
            override fun onCancel() {}

            override fun onConfirm() {
                requestLogout()
            }
        })
        dialog.show()
    }

    /**
     * Rebuilds the whole header from App.app on each call, so it can run any number of times;
     * refresh and both event collectors call it.
     */
    private fun updateUserView() {
        val app = App.app
        if (app.isLogin()) {
            val info = app.userInfo()
            ImageUtils.getInstanceLazy().loadImageWithError(
                requireContext(),
                requireBinding().mIvAvatar,
                info?.img,
                mipmap.ic_avatar_place_holder
            )
            requireBinding().mTvName.text = info?.name
            requireBinding().mLlPhone.visibility = View.VISIBLE
            // The phone starts masked; the mCbPhone toggle in onCheckedChanged switches between
            // the full and the masked number.
            requireBinding().mTvPhone.text = TextFormatter.maskPhone(info?.phone)
            requireBinding().mCbPhone.visibility = View.VISIBLE
            requireBinding().mTvLogout.visibility = View.VISIBLE
            requireBinding().mClLoginEntry.visibility = View.VISIBLE
            // A null arrear counts as 0.0; for example 12.5 shows the tip, while 0.0 or null hides
            // it.
            if ((info?.arrear ?: 0.0) > 0) {
                ViewVisibilityUtils.show(requireBinding().mLlArrearTip)
            } else {
                ViewVisibilityUtils.hide(requireBinding().mLlArrearTip)
            }
            // A null device list becomes empty, which hides the entry. It is shown only when at
            // least one device's bm.dtype matches the access-control type.
            val doorLockDevices = app.deviceList.orEmpty().filter { it.bm.dtype == DeviceType.ACCESS_CONTROL.type }
            if (doorLockDevices.isNotEmpty()) {
                ViewVisibilityUtils.show(requireBinding().mClDoorLock)
            } else {
                ViewVisibilityUtils.hide(requireBinding().mClDoorLock)
            }
        } else {
            // An empty URL leaves the avatar on the placeholder resource for guests.
            ImageUtils.getInstanceLazy().loadImageWithError(
                requireContext(),
                requireBinding().mIvAvatar,
                "",
                mipmap.ic_avatar_place_holder
            )
            // This prompt goes with the mTvName click branch, which opens the login screen only
            // while logged out.
            requireBinding().mTvName.text = "立即登录"
            requireBinding().mLlPhone.visibility = View.GONE
            requireBinding().mTvPhone.text = ""
            requireBinding().mCbPhone.visibility = View.GONE
            requireBinding().mTvLogout.visibility = View.GONE
            requireBinding().mClLoginEntry.visibility = View.GONE
            ViewVisibilityUtils.hide(requireBinding().mClPunchCardApply)
            ViewVisibilityUtils.hide(requireBinding().mLlArrearTip)
            ViewVisibilityUtils.hide(requireBinding().mClDoorLock)
        }
    }

    private fun refresh() {
        updateUserView()
    }

    private fun subscribeEvent() {

        // Both collectors run in the view lifecycle scope, so they stop with the view; each event
        // type leads to a full header redraw.
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collectWithLifecycle(viewLifecycleOwner.lifecycleScope, PayPwdChangedEvent::class.java) {
                updateUserView()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collectWithLifecycle(viewLifecycleOwner.lifecycleScope, UserInfoChangedEvent::class.java) {
                updateUserView()
            }
        }
    }

    /**
     * Most rows open their screen only when logged in and call showLoginTip otherwise. The FAQ,
     * About and logout rows skip that check, and the name row acts only for guests. A null view or
     * an unknown id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mClSetup -> {
                if (App.app.isLogin()) {
                    // 跳转到设置页
                    SettingActivity.launch(requireActivity())
                } else {
                    showLoginTip()
                }
            }

            R.id.mLlWallet -> {
                if (App.app.isLogin()) {
                    // 跳转到钱包页面
                    LoginNavigator.navigateWallet(requireActivity(), null)
                } else {
                    showLoginTip()
                }
            }

            R.id.mLlCard -> {
                if (App.app.isLogin()) {
                    // 跳转到卡包页面
                    CardBagActivity.start(requireActivity())
                } else {
                    showLoginTip()
                }
            }

            R.id.mLlTicket -> {
                if (App.app.isLogin()) {
                    // 跳转到我的卡券页面
                    CouponsActivity.start(requireActivity())
                } else {
                    showLoginTip()
                }
            }

            R.id.mClBill -> {
                if (App.app.isLogin()) {
                    // 跳转到我的账单页面
                    MyBillActivity.start(requireActivity())
                } else {
                    showLoginTip()
                }

            }

            R.id.mClSetting -> {
                if (App.app.isLogin()) {
                    // 跳转到全局设置页面
                    GlobalSettingActivity.start(requireActivity())
                } else {
                    showLoginTip()
                }
            }

            R.id.mClQuestion -> {
                // 跳转到常见问题
                WebActivity.start(requireActivity(), "常见问题", "https://cloud.service.example/h5/index.html")
            }

            R.id.mClAbout -> {
                // 跳转到关于us页面
                AboutUsActivity.start(requireActivity())
            }

            R.id.mTvLogout -> {
                showLogoutDialog()
            }

            R.id.mTvName -> {
                if (!App.app.isLogin()) {
                    // 跳转到登录页面
                    LoginNavigator.navigateToLogin(requireActivity())
                }
            }

            R.id.mClMyWorkOrder -> {
                if (App.app.isLogin()) {
                    // 跳转到我的工单页面
                    LoginNavigator.navigateWorkOrder(requireActivity(), 0)
                } else {
                    showLoginTip()
                }
            }

            R.id.mLlArrearTip -> {
                if (App.app.isLogin()) {
                    // 跳转到账单页面
                    MyBillActivity.startWithPosition(requireActivity(), 3)
                } else {
                    showLoginTip()
                }
            }

            R.id.mClDoorLock -> {
                val app = App.app
                if (!app.isLogin()) {
                    showLoginTip()
                    return
                }
                val userInfo = app.userInfo()
               // The String? equals extension returns false for null, so a missing userInfo or
               // doorPwd leads to the setup screen; only exactly "Y" opens the door lock screen.
               if (userInfo?.doorPwd.equals("Y")){
                   LoginNavigator.navigateDoorLock(requireActivity())
               }else{
                   LoginNavigator.navigateDoorLockSetup(requireActivity())
               }
            }

            R.id.mClBr -> {
                if (App.app.isLogin()) {
                    BenefitsRedeemActivity.start(requireActivity())
                } else {
                    showLoginTip()
                }
            }
            R.id.mClPunchCardApply -> {
                if (!App.app.isLogin()) {
                    showLoginTip()
                } else {
                    LoginNavigator.navigatePunchCardApply(requireActivity(), false, true)
                }
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The id check keeps the phone text from changing when any other compound button shares
        // this listener.
        if (buttonView?.id == R.id.mCbPhone) {
            // Reads the stored user info on every toggle, so the shown number follows the latest
            // session data; a null phone gives empty text when checked.
            val info = App.app.userInfo()
            if (isChecked) {
                requireBinding().mTvPhone.text = info?.phone
            } else {
                requireBinding().mTvPhone.text = TextFormatter.maskPhone(info?.phone)
            }
        }
    }
}
