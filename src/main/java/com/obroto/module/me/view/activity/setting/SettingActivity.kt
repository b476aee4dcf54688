/*
 * Shows the account settings screen and routes each row tap to another screen, a dialog or a web
 * page. onCreate first wires every row to this activity as its click listener. It then fills the
 * name and phone fields from the app's user info, but only when a user is logged in. onClick
 * dispatches by view id: to the edit screens, to a confirm dialog that clears the image cache, or
 * to web pages for the privacy policy and user agreement. A bus subscription re-runs the same
 * user-info refresh whenever a PayPwdChangedEvent arrives.
 */
package com.obroto.module.me.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.PayPwdChangedEvent
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivitySettingBinding
import cache.ImageCache
import kotlinx.coroutines.launch
import listener.ConfirmListener
import dialog.ConfirmDialog
import dialog.LoadingDialog

class SettingActivity : BindingActivity<ActivitySettingBinding>(), View.OnClickListener {

    /**
     * Created in initViews, so it must not be read before onCreate has run.
     */
    private lateinit var helper: LoadingDialog

    override fun inflateBinding(inflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater)
    }

    /**
     * Every row shares this activity as its one listener, so all click handling lives in onClick.
     * subscribeEvent is called last, after the views are bound, so an early event can safely
     * refresh them.
     */
    private fun initViews() {
        helper = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        binding.clName.setOnClickListener(this)
        binding.clPhone.setOnClickListener(this)
        binding.clLogout.setOnClickListener(this)
        binding.clRecommend.setOnClickListener(this)
        binding.clPrivacyPolicy.setOnClickListener(this)
        binding.clUserAgreement.setOnClickListener(this)
        binding.clCleanCache.setOnClickListener(this)
        binding.clTest.setOnClickListener(this)

        // ViewVisibilityUtils decides whether the test row is shown; its click listener is
        // attached either way.
        ViewVisibilityUtils.applyVisibility(binding.clTest)

        initOptional()
        subscribeEvent()
    }

    private fun initOptional() {
    }

    /**
     * Views are written only when logged in; when logged out, whatever text they already hold
     * stays. userInfo may be null, so name and phone are passed on as nullable values.
     */
    private fun refreshUserInfo() {
        if (App.instance.isLogin()) {
            val userInfo = App.instance.getUserInfo()
            binding.tvName.text = userInfo?.name
            binding.tvPhone.text = TextFormatter.formatPhone(userInfo?.phone)
        }
    }

    private fun initData() {
        refreshUserInfo()
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mClName -> ModifyNameActivity.start(this)
            R.id.mClPhone -> ModifyPhoneActivity.start(this)
            R.id.mClLogout -> CancelAccountActivity.start(this)
            R.id.mClRecommend -> RecommendSettingActivity.start(this)
            R.id.mClCleanCache -> {
                val dialog = ConfirmDialog(this)
                dialog.setTitle("清除缓存")
                dialog.setMessage("确定要清除缓存的内容吗？")
                // Only confirming clears the image cache and shows the success toast; cancelling
                // leaves the cache as it is.
                dialog.setListener(object : ConfirmListener {
                    override fun onConfirm() {
                        ImageCache.clear(this@SettingActivity)
                        ToastUtil.show("清除成功")
                    }

                    override fun onCancel() = Unit
                })
                dialog.show()
            }

            R.id.mClTest -> TestActivity.launch(this)

            R.id.mClPrivacyPolicy -> {
                WebActivity.start(
                    this,
                    "隐私保护协议",
                    "https://portal.example/h5/#/pages/app/clause",
                )
            }

            R.id.mClUserAgreement -> {
                WebActivity.start(
                    this,
                    "用户协议",
                    "https://portal.example/h5/#/pages/app/agreement",
                )
            }
        }
    }

    /**
     * initViews must run before initData, because refreshUserInfo writes into the bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun subscribeEvent() {
        // Both the launch and the collector are tied to lifecycleScope, so the subscription ends
        // when the activity is destroyed.
        lifecycleScope.launch {
            EventBus.collect(lifecycleScope, PayPwdChangedEvent::class.java) {
                refreshUserInfo()
            }
        }
    }

    companion object {
        /**
         * Starts the screen with a plain intent carrying no extras, using the caller as the
         * context.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, SettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
