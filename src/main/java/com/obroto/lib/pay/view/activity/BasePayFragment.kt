/*
 * Runs the union-pay and Alipay signing and payment flows for a fragment. It hands sign strings to
 * a PayHelper, checks account sign state through AuthVM, and routes the results to abstract hooks
 * that subclasses implement. onViewCreated creates the loading dialog, registers the sign-state
 * observer and builds the PayHelper; onDestroyView releases the helper and dismisses every dialog,
 * so all use of them falls between those two calls. The pending flags and signRequested decide
 * what onAuthComplete, onActivityResult and onAuthResult do with each result. Payment results
 * returned by other apps are republished on the EventBus.
 */
package com.obroto.lib.pay.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.coremodel.bus.AliPayResultEvent
import com.obroto.lib.coremodel.bus.BankAbcParamEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.UnionPayResultEvent
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.lib.pay.PayHelper
import com.obroto.lib.pay.view.dialog.AgencyDialog
import com.obroto.lib.pay.view.dialog.PayTypeDialog
import helper.AppInfoHelper
import factory.ViewModelFactories
import callback.PayCallback
import dialog.LoadingDialog

abstract class BasePayFragment<VB : ViewBinding> : BaseFragment<VB>(),
    AgencyDialog.SignListener,
    PayTypeDialog.PayResultListener,
    PayCallback {

    private var loadingDialog: LoadingDialog? = null
    private var agencyDialog: AgencyDialog? = null
    private var payTypeDialog: PayTypeDialog? = null

    private val mAuthVM by viewModels<AuthVM> { ViewModelFactories.provideFactory(this) }

    private var payHelper: PayHelper? = null

    /**
     * Set when a sign string is handed to PayHelper and cleared in onAuthComplete;
     * unionSignPending also decides which event type onActivityResult posts.
     */
    private var unionSignPending = false
    private var aliSignPending = false

    /**
     * Holds the code of the last failed sign-state check and is reset to 0 on success; it is read
     * only inside onAuthResult.
     */
    private var errorCode: Int = 0

    /**
     * True only from an Alipay auth completion until the next sign-state result, which it diverts
     * to openAliSmallPay.
     */
    private var signRequested = false


    /**
     * Its id is compared with the saved enterprise id for the -87 case in onAuthResult, and is
     * saved when that case resets the enterprise.
     */
    var enterpriseInfo: EnterpriseInfo? = null

    private fun initComponents() {
        loadingDialog = LoadingDialog(requireContext())

        initListeners()
    }

    private fun initListeners() {
        observeAuthResult()
    }

    override fun onUnionSign(unionPaySign: String?) {
        LogUtil.log(logTag, "onSignUnion()...sign = $unionPaySign")
        // 263: start union pay
        payHelper?.postMessage(263, unionPaySign ?: "")
        unionSignPending = true
    }

    override fun onAlipaySign(aliPaySign: String?) {
        LogUtil.log(logTag, "onSignAli()...sign = $aliPaySign")
        // 259: start ali pay
        payHelper?.postMessage(259, aliPaySign ?: "")
        aliSignPending = true
    }

    override fun onAuthComplete(msg: String?, isAuthSuccess: Boolean) {
        LogUtil.log(logTag, "OnAuthComplete()......msg = $msg")
        LogUtil.log(logTag, "OnAuthComplete()......isAuthSuccess = $isAuthSuccess")

        // Setting signRequested before checkSignState routes the next auth result to
        // openAliSmallPay instead of onAccountSigned. The result arrives later through the
        // observer, after both pending flags below are cleared.
        if (aliSignPending) {
            signRequested = true
            checkSignState()
        }

        // Subclasses learn which flow ended before the flags are cleared; an auth completion with
        // neither flag set is ignored.
        if (unionSignPending || aliSignPending) {
            onAuthFinished(unionSignPending, aliSignPending)

            unionSignPending = false
            aliSignPending = false
        }
    }

    override fun onWalletPay(msg: String?) {
        onMessage(msg)
    }

    override fun onThirdPay(msg: String?, errorCode: Int) {
        onError(msg, errorCode)
    }

    override fun onCancel() {
        // 取消支付
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the extras are read; a result carrying neither key posts nothing.
        if (data == null) return

        var unionPayResult = data.getExtras()?.getString("pay_result")
        if (!unionPayResult.isNullOrBlank()) {
            LogUtil.log(logTag, "onActivityResult()...unionPayResult = $unionPayResult")
            // Both flows return the same pay_result extra, so the union pending flag picks the
            // event type; once onAuthComplete has cleared it, the result is posted as an Alipay
            // event.
            if (unionSignPending) {
                EventBus.post(lifecycleScope, UnionPayResultEvent(unionPayResult))
            } else {
                EventBus.post(lifecycleScope, AliPayResultEvent(unionPayResult))
            }
            return
        }

        val bankABCResult = data.getExtras()?.getString("CallbackParam")
        if (!bankABCResult.isNullOrBlank()) {
            LogUtil.log(logTag, "onActivityResult()...bankABCResult = $bankABCResult")
            EventBus.post(lifecycleScope, BankAbcParamEvent(bankABCResult))

        }
    }

    override fun onDestroyView() {
        // The pay thread is released before the reference is dropped, and all dialogs are
        // dismissed before super.onDestroyView runs.
        payHelper?.releasePayThread()
        payHelper = null
        agencyDialog?.dismiss()
        agencyDialog = null
        payTypeDialog?.dismiss()
        payTypeDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to viewLifecycleOwner, which exists only from onViewCreated
        // onward, so this cannot move to onCreate.
        initComponents()

        initPayHelper()
    }

    override fun onPlayComplete(
        result: String?,
        isSuccess: Boolean,
    ) {
        LogUtil.log(logTag, "OnPlayComplete()......msg = $result \uff0cisPaySuccess = $isSuccess")
        onPayComplete(result, isSuccess)
    }

    /**
     * The loading dialog stays up until onAuthResult receives the AuthVM answer and dismisses it.
     */
    fun checkSignState(payType: String? = null, remark: String? = null) {
        loadingDialog?.show()
        mAuthVM.checkSignState(
            payType,
            remark,
            false
        )
    }

    private fun initPayHelper() {
        payHelper = PayHelper(requireActivity(), this)
    }

    private fun onAuthResult(result: HttpResult<BaseReq<AccountSignData>>) {
        loadingDialog?.dismiss()
        if (result is HttpResult.Success) {
            // A pending Alipay request consumes a success and opens the mini program with the
            // returned code; otherwise the subclass receives the sign data.
            if (signRequested) {
                signRequested = false

                val data = result.value.data
                openAliSmallPay(data?.code)

            } else {
                errorCode = 0
                onAccountSigned(result.value.data)
            }

        } else if (result is HttpResult.Error) {
            // A failed Alipay request only clears the flag, leaving errorCode unchanged and
            // calling no subclass hook.
            if (signRequested) {
                signRequested = false

            } else {
                errorCode = result.code

                val isApplyMode = AppSettings.getSavedEnterpriseId() == ""
                        || AppSettings.getSavedEnterpriseId() != enterpriseInfo?.id
                // -88 always, -87 only for another enterprise, lead to an enterprise reset
                if (errorCode == -88
                    || (errorCode == -87 && isApplyMode)
                ) {
                    // Only -87 stores enterpriseInfo's id before the reset. For example, with a
                    // saved id A and enterprise B, a -87 saves B and resets; a later -87 with B
                    // still current and non-empty then goes to onPayFailed.
                    if (errorCode == -87) {
                        AppSettings.saveEnterpriseId(enterpriseInfo?.id ?: "")
                    }
                    onEnterpriseReset()

                } else {
                    onPayFailed()
                }
            }
        }
    }

    fun openAliSmallPay(sign: String?) {
        val uri =
            String.format("alipays://platformapi/startapp?appId=ALIPAY_APP_ID&page=/task/pouch&query=pgacode=%s", sign)
        LogUtil.log(logTag, "openAliSmallPay()...sign = $uri")

        AppInfoHelper.openUri(requireContext(), uri, false)
    }

    abstract fun onAccountSigned(data: AccountSignData?)

    abstract fun onEnterpriseReset()

    abstract fun onPayComplete(msg: String?, isSuccess: Boolean)

    abstract fun onAuthFinished(unionSign: Boolean, aliSign: Boolean)

    abstract fun onMessage(msg: String?)

    abstract fun onError(msg: String?, errorCode: Int)

    abstract fun onPayFailed()

    private fun observeAuthResult() {
        // Results reach onAuthResult only while the view exists, so they stop after onDestroyView.
        mAuthVM.getAccountSignStateResult().observe(viewLifecycleOwner) { result -> onAuthResult(result) }
    }

    fun showAgencyDialog(payType: Int? = null, licenseCode: String? = null) {
        // The dialog is built once per view and reused; onDestroyView drops it, so the next view
        // builds a new one.
        if (agencyDialog == null) {
            agencyDialog = AgencyDialog(this)
        }
        agencyDialog?.setPayType(payType)
        // A null licenseCode leaves whatever account number the reused dialog already holds.
        licenseCode?.let {
            agencyDialog?.setAccountNo(it)
        }
        agencyDialog?.show(childFragmentManager, "mAgencyDialog")
    }


}
