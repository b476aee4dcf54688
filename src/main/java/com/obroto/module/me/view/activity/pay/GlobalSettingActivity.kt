/*
 * Shows the payment settings screen: pay-password status, payment-info status and an agreement
 * signing row. Each onResume re-reads user info from App.instance to refresh the two status
 * labels, then calls checkSignState. The overridden callbacks onAccountSigned, onSignRetry and
 * onPayStateError rewrite the sign row and set the signed flag. A tap on the sign row reads that
 * flag to choose between a cancel confirmation and showAgencyDialog. A confirmed cancel calls
 * termination on the AuthVM, and a Success from getCheckAccountResult resets the row to its
 * unsigned look.
 */
package com.obroto.module.me.view.activity.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels

import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.PGAgreementType
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.lib.pay.view.activity.BasePayActivity
import com.obroto.module.me.R as MeR
import com.obroto.module.me.databinding.ActivityGlobalSettingBinding

import factory.ViewModelFactories
import json.JsonUtil

import listener.ConfirmListener

import dialog.ConfirmDialog

class GlobalSettingActivity : BasePayActivity<ActivityGlobalSettingBinding>(), View.OnClickListener {

    /**
     * Chooses what a tap on the sign row does. Only onAccountSigned sets it true, while
     * onSignRetry, onPayStateError and a Success check result set it false. Until a callback runs
     * it stays false, so a tap opens showAgencyDialog.
     */
    var signed = false

    companion object {
        fun start(context: Activity) {
            val intent = Intent(context, GlobalSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun initListeners() {

    }

    fun initData() {
        // This read is used only for the log line; the labels below read accountSettingInfo again.
        val account = App.instance.userInfo?.accountSettingInfo
        LogUtil.d(TAG, "accountSettingInfo = ${JsonUtil.toJson(account)}")
        // Kotlin's equals on a nullable String is false when userInfo or payPwd is null, so a
        // missing user falls into the not-set branch.
        if (App.instance.userInfo?.payPwd.equals("Y")) {
            binding.tvPasswordSetting.text = "已设置"
            binding.tvPasswordSetting.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
        } else {
            binding.tvPasswordSetting.setText("未设置")
            binding.tvPasswordSetting.setTextColor(ResourceUtil.getColor(R.color.color_999999))
        }
        val accountSettingInfo = App.instance.userInfo?.accountSettingInfo
        // The nested checks mark payment info as set when any one of pkPn, bkNo or oid is
        // non-blank. For example, blank pkPn, blank bkNo and non-blank oid reach the set branch at
        // the innermost else. A null accountSettingInfo makes all three checks true, which gives
        // the grey not-set label.
        if (accountSettingInfo?.pkPn.isNullOrBlank()) {
            if (accountSettingInfo?.bkNo.isNullOrBlank()) {
                if (accountSettingInfo?.oid.isNullOrBlank()) {
                    binding.tvPayInfo.setText("未设置")
                    binding.tvPayInfo.setTextColor(ResourceUtil.getColor(R.color.color_999999))
                } else {
                    binding.tvPayInfo.setText("已设置")
                    binding.tvPayInfo.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
                }
            } else {
                binding.tvPayInfo.setText("已设置")
                binding.tvPayInfo.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
            }
        } else {
            binding.tvPayInfo.setText("已设置")
            binding.tvPayInfo.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
        }
        // Runs after the local labels are filled, so the sign row is refreshed on every resume as
        // well.
        checkSignState()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityGlobalSettingBinding {
        return ActivityGlobalSettingBinding.inflate(inflater)
    }

    fun initViews() {
        binding.ivBack.setOnClickListener(this)
        binding.clSign.setOnClickListener(this)
        binding.clPayInfo.setOnClickListener(this)
        binding.clPasswordSetting.setOnClickListener(this)
        // Registered once from onCreate with the activity as lifecycle owner. Calling it from
        // onResume would add another observer on each resume.
        observeAuthResult()
        initListeners()
    }

    @SuppressLint("SetTextI18n")
    override fun onAccountSigned(data: AccountSignData?) {
        // A null data falls back to type -1 for both descriptions.
        binding.tvPayType.setText(PGAgreementType.getDescription(data?.type ?: -1) + "免密支付")
        binding.tvPayDescription.setText("当账户余额不足，自动切换" + PGAgreementType.getDescription(data?.type ?: -1) + "付款，以确保使用不会中断。")
        binding.tvSign.setText("已签约")
        binding.tvSign.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
        signed = true
    }

    override fun onSignResult(message: String?) {
    }

    /**
     * Same row text as onPayStateError except the sign label; both grey it out and clear signed.
     */
    override fun onSignRetry() {
        binding.tvPayType.setText("先享后付签约")
        binding.tvPayDescription.setText("当账户余额不足，自动切换先享后付，以确保使用不会中断。")
        binding.tvSign.setText("无需签约")
        binding.tvSign.setTextColor(ResourceUtil.getColor(R.color.color_999999))
        signed = false
    }

    override fun onPayError(message: String?, code: Int) {

    }

    override fun onPayStateError() {
        binding.tvPayType.setText("先享后付签约")
        binding.tvPayDescription.setText("当账户余额不足，自动切换先享后付，以确保使用不会中断。")
        binding.tvSign.setText("未签约")
        binding.tvSign.setTextColor(ResourceUtil.getColor(R.color.color_999999))
        signed = false
    }

    override fun onDialogCancelled() {

    }

    override fun onAuthResultHandled(state: Boolean, authSuccess: Boolean) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            MeR.id.mIvBack -> finish()

            MeR.id.mClSign -> {
                // With signed true the tap asks to cancel; otherwise it goes to the signing
                // dialog.
                if (signed) {
                    confirmCancelSign()
                } else {
                    showAgencyDialog()
                }

            }

            MeR.id.mClPayInfo -> LoginNavigator.navigate(this)
            MeR.id.mClPasswordSetting -> LoginNavigator.toPayPassword(this)
        }
    }

    private fun confirmCancelSign() {
        val dialog = ConfirmDialog(this)
        dialog.setMessage("您是否需要解除先享后付？")
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                requestUnsign()
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    private fun requestUnsign() {
        // The response is not handled here; the row changes only through the overridden callbacks
        // and the observer in observeAuthResult.
        getAuthVM().termination()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onPayComplete(orderId: String?, success: Boolean) {
    }

    fun observeAuthResult() {
        // Success resets the row to the unsigned state, matching onPayStateError. Error shows its
        // message as a toast, and every other result is ignored.
        getAuthVM().getCheckAccountResult().observe(this) { result ->
            when (result) {
                is HttpResult.Success -> {
                    binding.tvPayType.setText("先享后付签约")
                    binding.tvPayDescription.setText("当账户余额不足，自动切换先享后付，以确保使用不会中断。")
                    binding.tvSign.setText("未签约")
                    binding.tvSign.setTextColor(ResourceUtil.getColor(R.color.color_999999))
                    signed = false
                }

                is HttpResult.Error -> ToastUtil.showToast(result.message)
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the labels whenever the screen returns to the front, for example after coming
        // back from the pay password screen.
        initData()
    }

}
