/*
 * Starts account cancellation: it shows the user's formatted phone and turns part of the agreement
 * text into a link to a bundled HTML page. On submit it shows a loading dialog and calls
 * AuthVM.checkAccount. The result arrives through the LiveData from getTerminationResult, whose
 * observer is registered in initViews before any request can be made. Every result dismisses the
 * dialog; success opens a confirm dialog that leads on to CancelAccountBySmsActivity, and an error
 * is toasted.
 */
package com.obroto.module.me.view.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityCancelAccountBinding
import factory.ViewModelFactories
import listener.ConfirmListener
import dialog.ConfirmDialog
import dialog.LoadingDialog

class CancelAccountActivity : BindingActivity<ActivityCancelAccountBinding>(), View.OnClickListener {

    /**
     * Built lazily through the shared factory on first access, which is the observe call in
     * initViews.
     */
    private val authVM by viewModels<AuthVM> { ViewModelFactories.provideFactory(this) }
    private var loadingDialog: LoadingDialog? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityCancelAccountBinding = ActivityCancelAccountBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.backImage.setOnClickListener(this)
        binding.submitText.setOnClickListener(this)
        observeLogoutResult()
        setupExtras()
    }

    fun initData() {
        val phone = TextFormatter.format(App.instance.userInfo()?.phone)
        binding.phoneText.text = "注销${phone}绑定的账号"
        val agreementText = binding.agreementText
        val activity = this
        // Colours the named span inside the agreement string and makes it tappable; a tap opens
        // the asset page in WebActivity.
        HighlightUtils.highlight(agreementText, ResourceUtil.getColor(CommonR.color.blue_5677FC), ResourceUtil.getString(CommonR.string.cancel_account_agreement), "《用户注销协议》", {
            WebActivity.start(activity, "用户注销协议", "file:///android_asset/user_logout_agreement.html")
        })
    }

    /**
     * The dialog stays up until onLogoutResult handles the posted result.
     */
    fun requestCancel() {
        loadingDialog?.show()
        authVM.checkAccount()
    }

    fun showConfirmDialog(msg: String?) {
        val dialog = ConfirmDialog(this)
        // A null msg falls back to the default question.
        dialog.setMessage(msg ?: "确定注销账号吗？")
        dialog.setConfirmListener(object : ConfirmListener {
            // Confirming opens the SMS step while this screen stays open beneath it; cancelling
            // does nothing.
            override fun onConfirm() {
                CancelAccountBySmsActivity.start(this@CancelAccountActivity)
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }

            R.id.mTvSubmit -> {
                requestCancel()
            }
        }
    }

    fun setupExtras() {

    }

    fun observeLogoutResult() {
        val activity = this
        authVM.getTerminationResult().observe(this) { result -> onLogoutResult(activity, result) }
    }

    companion object {

        fun start(context: androidx.appcompat.app.AppCompatActivity) {
            val intent = Intent(context, CancelAccountActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Lives in the companion, so it reaches the activity only through the passed reference.
         * The dialog is dismissed for any result, but only Success and Error change the UI.
         * Success is cast to BaseReq, and its msg feeds the confirm dialog.
         */
        private fun onLogoutResult(
            activity: CancelAccountActivity,
            result: HttpResult<*>
        ) {
            activity.loadingDialog?.dismiss()
            if (result is HttpResult.Success) {
                val req = result.value as BaseReq<*>
                activity.showConfirmDialog(req.msg)
            } else if (result is HttpResult.Error) {
                ToastUtil.show(result.message)
            }
        }
    }
}
