/*
 * Screen for setting, changing or resetting the payment password, with a layout chosen by the
 * current user's payPwd flag. A first-time user gets a single field, and a user who already has a
 * password gets old and new fields plus a forgot link. Submitting or resetting calls
 * userVM.modifyUserInfo, and the outcome returns through the statusResult observer to
 * handlePayPwdResult. That handler dismisses the loading dialog, shows a toast and posts a
 * PayPwdChangedEvent. On success it also stores payPwd as "Y" and closes the screen. The resetMode
 * flag links requestReset to the result handler so the right toast is shown.
 */
package com.obroto.module.me.view.activity.pay

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.PayPwdChangedEvent
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.ModifyUserInfoParm
import com.obroto.lib.coremodel.http.vm.UserVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityPasswordSettingBinding
import dialog.ConfirmDialog
import listener.ConfirmListener
import dialog.LoadingDialog
import factory.ViewModelFactories

@Route(path = "/me/module/PasswordSettingActivity")
class PasswordSettingActivity : BindingActivity<ActivityPasswordSettingBinding>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Built with the shared factory so the observer and requests use the same UserVM instance.
     */
    val userVM: UserVM by viewModels { ViewModelFactories.getFactory(this) }
    var loadingDialog: LoadingDialog? = null
    /**
     * Set only by requestReset and cleared after any result, so a later change is not reported as
     * a reset.
     */
    var resetMode = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityPasswordSettingBinding {
        return ActivityPasswordSettingBinding.inflate(inflater)
    }


    fun initViews() {
        // Created before observeResult registers, so every result handled can dismiss it.
        loadingDialog = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.cbOld.setOnCheckedChangeListener(this)
        binding.cbNew.setOnCheckedChangeListener(this)
        // "Y" means a payment password has already been set
        if (App.instance().currentUserInfo()?.payPwd.equals("Y")) {
            binding.tvOldTip.text = "原密码"
            ViewVisibilityUtils.show(binding.llNewTip)
            ViewVisibilityUtils.show(binding.etNewCode)
            ViewVisibilityUtils.show(binding.tvForgotPassword)
        } else {
            binding.tvOldTip.text = "请输入交易密码"
            ViewVisibilityUtils.hide(binding.llNewTip)
            ViewVisibilityUtils.hide(binding.etNewCode)
            ViewVisibilityUtils.hide(binding.tvForgotPassword)
        }
        observeResult()
        onViewsReady()
    }


    fun submit() {
        // When a password exists, both fields must be filled and are sent as new and original.
        // Otherwise only etOldCode is read and sent as the new password, with no original.
        if (App.instance().currentUserInfo()?.payPwd.equals("Y")) {
            val oldPassword = binding.etOldCode.text.toString()
            if (TextUtils.isEmpty(oldPassword)) {
                ToastUtil.show("原密码不能为空")
                return
            }
            val newPassword = binding.etNewCode.text.toString()
            if (TextUtils.isEmpty(newPassword)) {
                ToastUtil.show("新密码不能为空")
                return
            }
            loadingDialog?.show()
            userVM.modifyUserInfo(
                ModifyUserInfoParm(newPayPwd = newPassword, oriPayPwd = oldPassword)
            )
        } else {
            // In first-time mode the new-password field is hidden, so the visible etOldCode holds
            // the password being set.
            val oldPassword = binding.etOldCode.text.toString()
            if (TextUtils.isEmpty(oldPassword)) {
                ToastUtil.show("密码不能为空")
                return
            }
            loadingDialog?.show()
            userVM.modifyUserInfo(
                ModifyUserInfoParm(newPayPwd = oldPassword)
            )
        }
    }


    fun initData() {
        // Colours the two listed phrases blue wherever they occur in the password tip string.
        HighlightUtils.highlight(
            binding.tvPasswordTip,
            ResourceUtil.getColor(com.obroto.lib.common.R.color.blue_5677FC),
            ResourceUtil.getString(com.obroto.lib.common.R.string.password_tip),
            listOf("“示例平台”", "每7天最多可重置3次")
        )
    }

    fun requestReset() {
        resetMode = true
        loadingDialog?.show()
        // A reset sends only the reset flag, with no password fields.
        userVM.modifyUserInfo(ModifyUserInfoParm(resetPayPwd = true))
    }

    fun showResetConfirm() {
        // Confirming starts the reset request, and cancelling leaves the screen unchanged.
        val dialog = ConfirmDialog(this)
        dialog.setMessage("重置密码并短信发送至该账户？")
        dialog.setConfirmListener(object : ConfirmListener {
            override fun onConfirm() {
                requestReset()
            }

            override fun onCancel() {}
        })
        dialog.show()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Each checkbox switches only its own field between two input modes, and other ids are
        // ignored.
        when(buttonView?.id) {
            R.id.mCbOld -> {
                if (isChecked) {
                    binding.etOldCode.setInputMode(4)
                } else {
                    binding.etOldCode.setInputMode(1)
                }
            }
            R.id.mCbNew -> {
                if (isChecked) {
                    binding.etNewCode.setInputMode(4)
                } else {
                    binding.etNewCode.setInputMode(1)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks on views other than the three registered ids are ignored.
        when(v?.id) {
            R.id.mIvBack -> {
                finish()
            }
            R.id.mTvSubmit -> {
                submit()
            }
            R.id.mTvForgotPassword -> {
                showResetConfirm()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews runs first so the listeners, dialog and observer exist before any user action.
        initViews()
        initData()
    }

    fun onViewsReady() {}

    fun observeResult() {
        // Bound to this activity's lifecycle, so results arriving after it is destroyed are not
        // delivered.
        userVM.statusResult.observe(this) { result ->
            handlePayPwdResult(result)
        }
    }


    fun handlePayPwdResult(result: HttpResult<Any>) {
        loadingDialog?.dismiss()
        when (result) {
            is HttpResult.Success -> {
                // Read before payPwd is overwritten below, so the toast reflects the state before
                // the request. For example, a first-time user whose flag is not "Y" sees "密码设置成功",
                // and the flag then becomes "Y".
                if (App.instance().currentUserInfo()?.payPwd.equals("Y")) {
                    ToastUtil.show(if (resetMode) "重置成功" else "密码修改成功")
                    resetMode = false
                } else {
                    ToastUtil.show("密码设置成功")
                }
                val info = App.instance().currentUserInfo()
                info?.payPwd = "Y"
                App.instance().saveUserInfo(info)
                // On success, listeners receive true and the screen closes.
                EventBus.post(lifecycleScope, PayPwdChangedEvent(true))
                finish()
            }

            is HttpResult.Error -> {
                // On error the screen stays open for a retry, and listeners receive false.
                ToastUtil.show(result.message)
                resetMode = false
                EventBus.post(lifecycleScope, PayPwdChangedEvent(false))
            }
        }
    }

    companion object {
    }
}
