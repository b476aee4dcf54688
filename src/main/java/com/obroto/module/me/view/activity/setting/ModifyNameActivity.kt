/*
 * Edits the user's nickname. It prefills the field from cached user info, sends the new name
 * through UserVM.modifyUserInfo, and on success updates the cached user and closes. setupViews
 * attaches the click handlers and the statusResult observer before initData fills the field. The
 * observer posts PayPwdChangedEvent on lifecycleScope, with true on success and false on error.
 */
package com.obroto.module.me.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.KeyboardUtils
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.PayPwdChangedEvent
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.ModifyUserInfoParm
import com.obroto.lib.coremodel.http.vm.UserVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityModifyNameBinding
import factory.ViewModelFactories
import dialog.LoadingDialog

class ModifyNameActivity : BindingActivity<ActivityModifyNameBinding>(), View.OnClickListener {

    private val userVM: UserVM by viewModels { ViewModelFactories.provideFactory(this) }

    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityModifyNameBinding {
        return ActivityModifyNameBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initData()
    }

    fun initData() {
        // A null cached user or null name leaves the field empty. The cursor then goes after the
        // last character, so typing appends.
        binding.nameEditText.setText(App.instance().getUserInfo()?.name)
        binding.nameEditText.setSelection(binding.nameEditText.text.length)
    }

    private fun setupViews() {
        loadingDialog = LoadingDialog(this)

        binding.backIcon.setOnClickListener(this)
        binding.saveText.setOnClickListener(this)

        observeUserVM()
        setupExtras()
    }

    private fun submitName() {
        val name = binding.nameEditText.text.toString()
        // Only an empty string is rejected. A name made only of spaces passes and is sent
        // unchanged.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("昵称不能为空")
            return
        }
        loadingDialog?.show()
        userVM.modifyUserInfo(ModifyUserInfoParm(name = name))
    }

    private fun observeUserVM() {
        // The loading dialog is dismissed for every result, and then only Success and Error are
        // handled.
        userVM.statusResult.observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success<*> -> {
                    ToastUtil.show("修改昵称成功")
                    val userInfo = App.instance().getUserInfo()
                    userInfo?.apply {
                        // The name is read from the field again when the reply arrives, not kept
                        // from the request. It equals the sent value only if the field was not
                        // edited in between.
                        name = binding.nameEditText.text.toString()
                    }
                    // saveUserInfo is called even when getUserInfo returned null.
                    App.instance().saveUserInfo(userInfo)
                    EventBus.post(lifecycleScope, PayPwdChangedEvent(true))
                    finish()
                }

                is HttpResult.Error -> {
                    // The screen stays open on error so the save can be retried.
                    ToastUtil.show(result.message)
                    EventBus.post(lifecycleScope, PayPwdChangedEvent(false))
                }

                else -> Unit
            }
        }
    }

    private fun setupExtras() = Unit

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the keyboard reopens on the name field after returning
        // from another screen too.
        KeyboardUtils.showSoftInput(this, binding.nameEditText)
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; unmatched ids are ignored.
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvSave -> submitName()
        }
    }

    // 启动入口：ModifyNameActivity.start(activity)。
    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, ModifyNameActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
