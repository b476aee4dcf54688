/*
 * Lets the signed-in user type a redemption code, submits it through CommonViewModel.qrUse and
 * reacts to each state the returned flow emits. Clicking submit starts the request. Loading shows
 * a spinner. Success opens a result dialog whose confirm button routes by the returned QR type.
 * Error opens a failure dialog with the server's message. The loading dialog is shared across all
 * of these states, so initViews must create it before any request starts.
 */
package com.obroto.module.me.view.activity.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.enums.QRCodeType
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.CommonViewModel
import com.obroto.module.me.databinding.ActivityBenefitsRedeemBinding
import kotlinx.coroutines.launch
import qrresult.QrResultDialog
import listener.ConfirmListener
import dialog.LoadingDialog

class BenefitsRedeemActivity : BindingActivity<ActivityBenefitsRedeemBinding>(), View.OnClickListener {

    /**
     * Activity-scoped view model; it comes from viewModels(), so it survives configuration
     * changes.
     */
    private val viewModel: CommonViewModel by viewModels()
    /**
     * This stays null until initViews runs, which is why every use goes through ?.
     */
    private var loadingDialog: LoadingDialog? = null

    companion object Launcher {
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, BenefitsRedeemActivity::class.java))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBenefitsRedeemBinding {
        return ActivityBenefitsRedeemBinding.inflate(inflater);
    }

    fun initViews(){
        loadingDialog = LoadingDialog(this)
        viewBinding.backImage.setOnClickListener(this);
        viewBinding.submitText.setOnClickListener(this);
    }

    /**
     * The tapped view is matched by reference against the bound views, not by id.
     */
    override fun onClick(v: View?) {
        if(v == viewBinding.backImage){
            finish()
        }else if(v == viewBinding.submitText){
            var qrCode = viewBinding.codeEdit.text.toString()
            // Only an empty field is rejected here, and no request is made for it; any other text
            // is sent as typed.
            if(qrCode.isEmpty()){
                ToastUtil.show("请输入兑换码")
                return
            }
            qrUse(qrCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews must run first so the loading dialog and click listeners exist before any user
        // action can reach qrUse.
        initViews()
        initData()
    }

    fun initData(){
        var userInfo = App.instance().getUserInfo()
        // userInfo may be null, in which case null is passed to formatPhone and the label shows
        // whatever that returns.
        viewBinding.phoneText.text = "兑换账号：" + TextFormatter.formatPhone(userInfo?.phone)
    }

    fun qrUse(id: String) {
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed,
        // along with any dialog callbacks still pending.
        lifecycleScope.launch {
            // Loading shows the spinner, and each of Success, Error and Failure dismisses it.
            // Failure does nothing else, so no dialog appears in that case.
            viewModel.qrUse(id).collect { response ->
                when (response) {
                    is HttpResult2.Success -> {
                        loadingDialog?.dismiss()
                        // The true flag with a null message marks this as the success form of the
                        // result dialog. A new dialog is built for every Success emission.
                        var qrResultView = QrResultDialog(
                            this@BenefitsRedeemActivity,
                            true,
                            null
                        )
                        qrResultView?.setConfirmListener(object :
                            ConfirmListener {
                            override fun onConfirm() {
                                //确认后立即跳转
                                var isDevice = response.data?.data?.wallet?.ep?.id;
                                var type = response.data?.data?.qr?.type;
                                // Device and door-lock codes share the same destination, opened
                                // with the device id and the QR position. A type that matches none
                                // of the four branches closes the dialog without navigating.
                                if(type == QRCodeType.DEVICE.type || type == QRCodeType.DOOR_LOCK.type){
                                    //设备二维码
                                    var did = response.data?.data?.dev?.id
                                    var pos = response.data?.data?.qr?.data?.pos
                                    LoginNavigator.toDevice(this@BenefitsRedeemActivity, did, pos, false)
                                }else if(type == QRCodeType.IC_CARD.type){
                                    //IC卡
                                    LoginNavigator.toIcCard(this@BenefitsRedeemActivity, null, id)
                                }else if(type == QRCodeType.RECHARGE_CARD.type){
                                    //充值卡
                                    LoginNavigator.toRechargeCard(this@BenefitsRedeemActivity, isDevice)
                                }else if(type == QRCodeType.PROMO.type){
                                    //优惠券
                                    LoginNavigator.toPromo(this@BenefitsRedeemActivity)
                                }
                            }

                            // Cancelling only closes the dialog and leaves the user on this
                            // screen.
                            override fun onCancel() {

                            }
                        })
                        qrResultView?.show()
                    }

                    is HttpResult2.Loading -> {
                        loadingDialog?.show()
                    }

                    is HttpResult2.Error -> {
                        loadingDialog?.dismiss()
                        val errorMsg = response.message
                        // A server message such as "二维码无效" becomes "兑换码无效", so the wording matches
                        // this screen. A null message stays null and is passed on as null.
                        var errMsg = errorMsg?.replace(
                            "二维码",
                            "兑换码"
                        )
                        var qrResultView = QrResultDialog(
                            this@BenefitsRedeemActivity,
                            false,
                            errMsg
                        )
                        qrResultView.show()
                    }

                    is HttpResult2.Failure -> loadingDialog?.dismiss()
                }
            }
        }
    }
}
