/*
 * An abstract activity base that ties sign dialogs, a PayHelper and an AuthVM sign-state check
 * into one pay flow for its subclasses. onCreate registers the sign-state observer, then builds
 * the PayHelper. Sign callbacks post a message to the PayHelper and set a per-channel flag.
 * onAuthComplete reads those flags and may start a sign-state check, whose result the observer
 * sends to the abstract hooks. onActivityResult and onResume forward external results to EventBus,
 * and onDestroy releases the helper and dialogs.
 */
package com.obroto.lib.pay.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.AppUtil
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.coremodel.bus.AliPayResultEvent
import com.obroto.lib.coremodel.bus.BankAbcParamEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.UnionPayResultEvent
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.BillData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.lib.pay.PayHelper
import com.obroto.lib.pay.view.dialog.AgencyDialog
import com.obroto.lib.pay.view.dialog.PayTypeDialog
import helper.AppInfoHelper
import factory.ViewModelFactories
import callback.PayCallback
import dialog.LoadingDialog

/**
 * Subclasses supply the abstract hooks; this class acts as the sign, pay-result and PayCallback
 * listener for the dialogs and the PayHelper.
 */
abstract class BasePayActivity<VB : ViewBinding> : BindingActivity<VB>(),
    AgencyDialog.SignListener, PayTypeDialog.PayResultListener, PayCallback {
    private var agencyDialog: AgencyDialog? = null
    private var payTypeDialog: PayTypeDialog? = null
    var payHelper: PayHelper? = null
    /**
     * Set when a UnionPay sign is posted and cleared in onAuthComplete; onActivityResult uses it
     * to choose the event type.
     */
    private var isSigningUnion = false
    private var isSigningAli = false
    var loadingDialog: LoadingDialog? = null
    /**
     * Holds the code of the last error result, or 0 after a success result.
     */
    private var lastErrorCode = 0
    /**
     * Set only in onAuthComplete after an Alipay sign, so that the next sign-state result is
     * consumed by the post-authorization branch and not the normal one.
     */
    private var isAwaitingSign = false

    private val mAuthVM by viewModels<AuthVM> {
        ViewModelFactories.createFactory(this)
    }

    private fun initView() {
        loadingDialog = LoadingDialog(this)
        observeAuthResult()
        initListeners()
    }

    private fun initListeners() {

    }

    private fun observeAuthResult() {
        // The loading dialog shown by checkSignState is dismissed here for every result, success
        // or error.
        mAuthVM.getAccountSignStateResult().observe(this) {
            loadingDialog?.dismiss()
            when (it) {
                is HttpResult.Error-> {
                    // An error during the post-authorization check is dropped after clearing the
                    // flag, so no hook runs.
                    if (isAwaitingSign) {
                        isAwaitingSign = false
                        return@observe
                    }
                    lastErrorCode = it.code
                    // Example: -88 goes to onPayStateError; -87 does the same only when sign is
                    // supported, and then also resets the stored sign state; -87 without support,
                    // or any other code, goes to onSignRetry.
                    if (it.code == -88 || (it.code == -87 && SystemUtil.isSignSupported())) {
                        onPayStateError()
                        if (lastErrorCode == -87) {
                            AppSettings.resetSignState(AppUtil.currentSignKey())
                        }
                    } else {
                        onSignRetry()
                    }
                }
                is HttpResult.Success -> {
                    // Sign check triggered after Alipay authorization
                    if (isAwaitingSign) {
                        isAwaitingSign = false
                        // Opens the Alipay page only when TTAdManager allows the points platform;
                        // the flag is cleared either way.
                        if (TTAdManager.isShowAd(TTAdConstants.PLATFORM_POINTS_SYSTEM)) {
                            openAliSmallPay(it.value.data?.code)
                        }
                        return@observe
                    }
                    lastErrorCode = 0
                    // A success result whose code is 5 still goes to onSignRetry and not
                    // onAccountSigned.
                    if (it.value.code == 5) {
                        onSignRetry()
                        return@observe
                    }
                    onAccountSigned(it.value.data)
                }
            }
        }
    }

    abstract fun onSignRetry()

    abstract fun onAccountSigned(data: AccountSignData?)

    fun getAuthVM(): AuthVM {
        return mAuthVM
    }

    override fun onWalletPay(sign: String?) {
        onSignResult(sign)
    }

    override fun onAlipaySign(sign: String?) {
        LogUtil.debug(TAG, "onSignAli()...sign = $sign")
        // 259: Alipay sign message
        payHelper?.postMessage(259, sign ?: "")
        // Set after posting; onAuthComplete reads it to start the sign-state check.
        isSigningAli = true
    }

    override fun onUnionSign(sign: String?) {
        LogUtil.debug(TAG, "onSignUnion()...sign = $sign")
        // 263: UnionPay sign message
        payHelper?.postMessage(263, sign ?: "")
        isSigningUnion = true
    }

    override fun onCancel() {
        onDialogCancelled()
    }

    abstract fun onDialogCancelled()

    override fun onThirdPay(msg: String?, type: Int) {
        onPayError(msg, type)
    }

    abstract fun onPayStateError()

    abstract fun onPayError(msg: String?, type: Int)

    override fun onPlayComplete(msg: String?, isPaySuccess: Boolean) {
        LogUtil.debug(
            BaseFragment.TAG,
            "OnPlayComplete()......msg = $msg ，isPaySuccess = $isPaySuccess"
        )
        onPayComplete(msg, isPaySuccess)
    }

    abstract fun onPayComplete(msg: String?, isPaySuccess: Boolean)

    override fun onAuthComplete(msg: String?, isAuthSuccess: Boolean) {
        LogUtil.debug(TAG, "OnAuthComplete()......msg = $msg")
        LogUtil.debug(TAG, "OnAuthComplete()......isAuthSuccess = $isAuthSuccess")
        // isAwaitingSign must be set before checkSignState so the observer treats that result as
        // the post-authorization check.
        if (isSigningAli) {
            isAwaitingSign = true
            checkSignState()
        }
        // Both flags are cleared only after the subclass sees them, so each sign attempt is
        // reported once.
        if (isSigningUnion || isSigningAli) {
            onAuthResultHandled(isSigningUnion, isSigningAli)
            isSigningUnion = false
            isSigningAli = false
        }
    }

    abstract fun onAuthResultHandled(isSigningUnion: Boolean, isSigningAli: Boolean)

    /**
     * Both ids default to null; the loading dialog stays up until the observer gets a result.
     */
    fun checkSignState(accountNo: String? = null, platformId: String? = null) {
        loadingDialog?.show()
        mAuthVM.checkSignState(accountNo, platformId, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early when there is no data or the "pay_result" extra is blank, so nothing is
        // posted.
        val intent = data ?: return
        val unionPayResult = intent.extras?.getString("pay_result")
        if (unionPayResult.isNullOrBlank()) {
            return
        }
        LogUtil.debug(TAG, "onActivityResult()...unionPayResult = $unionPayResult")

        // The same extra is sent as a UnionPay event while a UnionPay sign is pending, and as an
        // Alipay event otherwise.
        if (isSigningUnion) {
            EventBus.post(lifecycleScope, UnionPayResultEvent(unionPayResult))
        } else {
            EventBus.post(lifecycleScope, AliPayResultEvent(unionPayResult))
        }
    }

    private fun initData() {
        payHelper = PayHelper(this, this)
    }

    abstract fun onSignResult(sign: String?)

    fun openAliSmallPay(sign: String?) {
        val url = String.format(
            "alipays://platformapi/startapp?appId=ALIPAY_APP_ID&page=/task/pouch&query=pgacode=%s",
            sign
        )
        LogUtil.debug(TAG, "openAliSmallPay()...sign = $url")
        AppInfoHelper.openUrl(this, url, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer and loading dialog are set up before the PayHelper is created.
        initView()
        initData()
    }

    override fun onDestroy() {
        // The pay thread is released and every dialog is dismissed and nulled before
        // super.onDestroy, so nothing outlives the activity.
        payHelper?.releasePayThread()
        payHelper = null
        agencyDialog?.dismiss()
        agencyDialog = null
        payTypeDialog?.dismiss()
        payTypeDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The activity keeps the same intent across resumes, so the event is posted again on each
        // resume while the extra stays set.
        val param = intent.getStringExtra("from_bankabc_param")
        if (!param.isNullOrBlank()) {
            EventBus.post(lifecycleScope, BankAbcParamEvent(param))
        }
    }

    fun showAgencyDialog(type: Int? = null, accountNo: String? = null) {
        // The dialog is created once and reused; setPayType runs on each call, even with null,
        // while a null accountNo leaves the value from an earlier call.
        if (agencyDialog == null) {
            agencyDialog = AgencyDialog(this)
        }
        agencyDialog?.setPayType(type)
        if (accountNo != null) {
            agencyDialog?.setAccountNo(accountNo)
        }
        agencyDialog?.show(supportFragmentManager, "mAgencyDialog")
    }

    /** Signs the agreement of a pay channel (e.g. ALIPAY_APP) before paying with it. */
    fun startPay(type: Int) = showAgencyDialog(type)

    fun showPayTypeDialog(data: BillData?) {
        // Created once with the first call's BillData and the current payHelper; later calls show
        // that same dialog and ignore their data argument.
        if (payTypeDialog == null) {
            payTypeDialog = PayTypeDialog(data, payHelper, this)
        }
        payTypeDialog?.show(supportFragmentManager, "mPayTypeDialog")
    }
}
