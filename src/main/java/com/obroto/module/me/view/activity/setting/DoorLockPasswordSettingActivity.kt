/*
 * Sets a first door-lock password or changes an existing one, and picks the mode from whether the
 * cached user info's doorPwd is "Y". setupViews sets the title, the visible fields and the tip
 * text for that mode, then starts observing UserVM.statusResult. submitPassword and resetPassword
 * each show the loading dialog and send a ModifyUserInfoParm with type 2 through
 * userVM.modifyUserInfo. One observer handles every reply and chooses the success toast from the
 * resetting flag and the same doorPwd check, so resetting must be set before a reset request and
 * cleared after each reply.
 */
package com.obroto.module.me.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.DoorPwdChangedEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.ModifyUserInfoParm
import com.obroto.lib.coremodel.http.vm.UserVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityDoorLockPasswordSettingBinding
import factory.ViewModelFactories
import listener.ConfirmListener
import dialog.ConfirmDialog
import dialog.LoadingDialog

@Route(path = "/me/module/DoorLockPasswordSettingActivity")
class DoorLockPasswordSettingActivity : BindingActivity<ActivityDoorLockPasswordSettingBinding>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private val userVM: UserVM by viewModels { ViewModelFactories.provideFactory(this) }

    @JvmField
    var loadingDialog: LoadingDialog? = null

    /** 当前是否处于重置中，用于区分 loading 关闭后的提示文案。 */
    @JvmField
    var resetting = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityDoorLockPasswordSettingBinding {
        return ActivityDoorLockPasswordSettingBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initData()
    }

    fun initData() = Unit

    private fun setupViews() {
        // The dialog is created before any click handler is attached, because the submit and reset
        // paths call show on it.
        loadingDialog = LoadingDialog(this)

        binding.ivBack.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.cbOld.setOnCheckedChangeListener(this)
        binding.cbNew.setOnCheckedChangeListener(this)

        // The mode is read once here. A null user or any doorPwd other than "Y", null included,
        // falls into the first-time setup branch.
        val userInfo = App.instance().getUserInfo()
        if ("Y" == userInfo?.doorPwd) {
            binding.tvTitle.text = "修改密码"
            binding.tvNewTip.text = "新密码"
            ViewVisibilityUtils.show(binding.llOldPw)
            ViewVisibilityUtils.show(binding.tvForgotPassword)
            // The list entries repeat passages of the tip text exactly, so keep both in sync when
            // editing either.
            HighlightUtils.highlight(
                binding.tvPasswordTip,
                ResourceUtil.getColor(CommonR.color.color_FF979E),
                "温馨提示\n*修改后返回【门锁密码】查看，开锁需输入密码（登录账号后6位+6位密码）\n*修改密码成功后新密码次日才能生效开锁\n*若需当日生效，请依次按门锁上【*1#】按键\n*7天内最多可重置3次密码，请勿重复修改！",
                listOf("*修改后返回【门锁密码】查看，开锁需输入密码（登录账号后6位+6位密码）", "【*1#】")
            )
        } else {
            binding.tvTitle.text = "设置密码"
            binding.tvNewTip.text = "设置门锁密码"
            ViewVisibilityUtils.hide(binding.llOldPw)
            ViewVisibilityUtils.hide(binding.tvForgotPassword)
            HighlightUtils.highlight(
                binding.tvPasswordTip,
                ResourceUtil.getColor(CommonR.color.color_FF979E),
                "温馨提示\n*设置后返回【门锁密码】查看，开锁需输入密码（登录账号后6位+6位密码）\n*设置密码成功后新密码次日才能生效开锁\n*若需当日生效，请依次按门锁上【*1#】按键",
                listOf("*设置后返回【门锁密码】查看，开锁需输入密码（登录账号后6位+6位密码）", "【*1#】")
            )
        }

        observeUserVM()
        setupExtras()
    }

    private fun submitPassword() {
        val userInfo = App.instance().getUserInfo()
        // This repeats the check from setupViews, so the fields validated here are the ones that
        // were made visible.
        if ("Y" == userInfo?.doorPwd) {
            // 已有密码：走"修改密码"分支，参数固定为 reset=false。
            val oldCode = binding.etOldCode.text.toString()
            // Only a minimum length of 6 is enforced: "12345" is rejected, while "123456" or
            // anything longer passes, whatever its characters.
            if (oldCode.length < 6) {
                ToastUtil.show("请输入原密码")
                return
            }
            val newCode = binding.etNewCode.text.toString()
            if (newCode.length < 6) {
                ToastUtil.show("请输入新密码")
                return
            }
            // This runs after both length checks, so identical old and new values are rejected
            // before any request is sent.
            if (oldCode == newCode) {
                ToastUtil.show("新密码不能与原密码相同")
                return
            }
            loadingDialog?.show()
            userVM.modifyUserInfo(
                ModifyUserInfoParm(
                    newPayPwd = newCode,
                    oriPayPwd = oldCode,
                    resetPayPwd = false,
                    type = 2
                )
            )
        } else {
            // 尚未设置密码：首次设置，参数固定为 newPayPwd + reset=false。
            val pwd = binding.etNewCode.text.toString()
            if (pwd.length < 6) {
                ToastUtil.show("请输入门锁密码")
                return
            }
            loadingDialog?.show()
            // Unlike the change branch, no oriPayPwd is sent here.
            userVM.modifyUserInfo(ModifyUserInfoParm(newPayPwd = pwd, resetPayPwd = false, type = 2))
        }
    }

    /**
     * Only resetPayPwd = true and type 2 are sent, with no password fields. resetting is set first
     * so the observer reports this reply as a reset rather than a set or change.
     */
    private fun resetPassword() {
        resetting = true
        loadingDialog?.show()
        userVM.modifyUserInfo(ModifyUserInfoParm(resetPayPwd = true, type = 2))
    }

    /**
     * The reset runs only from the confirm callback. Cancel does nothing and leaves resetting
     * false.
     */
    private fun showResetConfirm() {
        val dialog = ConfirmDialog(this).apply {
            setMessage("重置密码并短信发送至该账户？")
            setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    resetPassword()
                }

                override fun onCancel() = Unit
            })
        }
        dialog.show()
    }

    private fun observeUserVM() {
        // Every emitted result dismisses the loading dialog first. Only Success and Error are
        // acted on; other results are ignored.
        userVM.statusResult.observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success<*> -> {
                    if (resetting) {
                        ToastUtil.show("重置成功")
                    } else {
                        val userInfo = App.instance().getUserInfo()
                        // The change path never updates doorPwd, so "Y" here means an existing
                        // password was modified. Only the first-time path writes the cache.
                        if ("Y" == userInfo?.doorPwd) {
                            ToastUtil.show("密码修改成功")
                        } else {
                            ToastUtil.show("密码设置成功")
                            // The cache is re-read, doorPwd is set to "Y", and the user info is
                            // saved, so reopening this screen shows change mode. Then a
                            // DoorPwdChangedEvent stamped with the current time is posted on
                            // lifecycleScope.
                            val latestInfo = App.instance().getUserInfo()
                            latestInfo?.doorPwd = "Y"
                            App.instance().saveUserInfo(latestInfo)
                            EventBus.post(
                                lifecycleScope,
                                DoorPwdChangedEvent(System.currentTimeMillis())
                            )
                        }
                    }
                    // resetting is cleared on both success and error, so a later submit on this
                    // screen is not reported as a reset.
                    resetting = false
                    finish()
                }

                is HttpResult.Error -> {
                    // The screen stays open after an error so the input can be corrected and sent
                    // again.
                    ToastUtil.show(result.message)
                    resetting = false
                }

                else -> Unit
            }
        }
    }

    private fun setupExtras() = Unit

    override fun onCheckedChanged(
        button: CompoundButton?,
        isChecked: Boolean
    ) {
        // Matches by view id. Checking a box switches its field to input mode 4, and unchecking
        // switches it back to mode 1.
        when (button?.id) {
            R.id.mCbOld -> {
                when (isChecked) {
                    true -> binding.etOldCode.setInputMode(4)
                    false -> binding.etOldCode.setInputMode(1)
                }
            }

            R.id.mCbNew -> {
                when (isChecked) {
                    true -> binding.etNewCode.setInputMode(4)
                    false -> binding.etNewCode.setInputMode(1)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Compares the clicked view with the binding's instances; any other view is ignored.
        when (v) {
            binding.ivBack -> finish()
            binding.tvSubmit -> submitPassword()
            binding.tvForgotPassword -> showResetConfirm()
        }
    }

    // 启动入口：DoorLockPasswordSettingActivity.start(activity)。
    companion object Launcher {
        fun start(activity: Activity) {
            val intent =
                Intent(activity, DoorLockPasswordSettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
