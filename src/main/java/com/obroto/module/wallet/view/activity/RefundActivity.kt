/*
 * Shows a wallet's balances together with the logged-in user's settlement account, and sends a
 * refund request for that wallet. The id arrives as an intent extra. onCreate wires the views and
 * observers, and every onResume asks WalletVM for the wallet detail. The detail result is stored
 * in walletInfo and bound, and binding redraws the account section from App.instance.userInfo.
 * Submit opens a confirm dialog that calls refund. A successful refund reloads the detail through
 * the same observer path, while loadingDialog is shown before each request and dismissed by both
 * observers.
 */
package com.obroto.module.wallet.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.obroto.lib.common.R.drawable
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.WalletInfo
import com.obroto.lib.coremodel.data.enums.PaymentMethod
import com.obroto.lib.coremodel.http.vm.WalletVM
import com.obroto.module.wallet.R
import com.obroto.module.wallet.databinding.ActivityRefundBinding
import factory.ViewModelFactories
import okhttp3.internal.format
import listener.ConfirmListener
import dialog.ConfirmDialog
import dialog.LoadingDialog

class RefundActivity : BindingActivity<ActivityRefundBinding>(), View.OnClickListener {


    /**
     * Stays null until the first successful detail result; until then, submitting does nothing.
     */
    private var walletInfo: WalletInfo? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Scoped to this activity, so both LiveData streams observed below belong to the same instance
     * that receives getDetail and refund.
     */
    private val mWalletVM by viewModels<WalletVM> { ViewModelFactories.provideFactory(this) }

    /**
     * Runs on every onResume, so returning from the account settings screen reloads the wallet;
     * without an id extra nothing is requested.
     */
    fun initData() {
        val idKey = intent.getStringExtra(ID_KEY)
        idKey?.let { loadWalletInfo(idKey) }
    }

    /**
     * Each detail row is shown only when its field is non-blank, and its text is cleared when
     * hidden, because this runs again after every wallet load.
     */
    fun bindAccountInfo() {
        val account =
            App.instance.userInfo?.accountSettingInfo
        //银行名称
        if (account?.bkName.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.mLlBankName)
            binding.mTvBankName.text = ""
        } else {
            ViewVisibilityUtils.show(binding.mLlBankName)
            binding.mTvBankName.text = account?.bkName
        }

        // The institution row is hidden only when all three parts are blank; otherwise missing
        // parts become empty strings, so prov "A", city null, detail "B" gives "A  B".
        if (account?.inst?.prov.isNullOrBlank() && account?.inst?.city.isNullOrBlank() && account?.inst?.detail.isNullOrBlank()) {
            binding.mTvInst.text = ""
            ViewVisibilityUtils.hide(binding.mLlInst)
        } else {
            val prov = account?.inst?.prov ?: ""
            val city = account?.inst?.city ?: ""
            val detail = account?.inst?.detail ?: ""
            binding.mTvInst.text = "$prov $city $detail"
            ViewVisibilityUtils.show(binding.mLlInst)
        }

        if (account?.bkCode.isNullOrBlank()) {
            binding.mTvBkCode.text = ""
            ViewVisibilityUtils.hide(binding.mLlBkCode)
        } else {
            binding.mTvBkCode.text = account?.bkCode
            ViewVisibilityUtils.show(binding.mLlBkCode)
        }

        if (account?.legal?.name.isNullOrBlank()) {
            binding.mTvLegalName.text = ""
            ViewVisibilityUtils.hide(binding.mLlLegalName)
        } else {
            binding.mTvLegalName.text = account?.legal?.name
            ViewVisibilityUtils.show(binding.mLlLegalName)
        }

        if (account?.legal?.pn.isNullOrBlank()) {
            binding.mTvLegalPn.text = ""
            ViewVisibilityUtils.hide(binding.mLlLegalPn)
        } else {
            binding.mTvLegalPn.text = account?.legal?.pn
            ViewVisibilityUtils.show(binding.mLlLegalPn)
        }

        if (account?.socialCode.isNullOrBlank()) {
            binding.mTvSocialCode.text = ""
            ViewVisibilityUtils.hide(binding.mLlSocialCode)
        } else {
            binding.mTvSocialCode.text = account?.socialCode
            ViewVisibilityUtils.show(binding.mLlSocialCode)
        }

        if (account?.socialName.isNullOrBlank()) {
            binding.mTvSocialName.text = ""
            ViewVisibilityUtils.hide(binding.mLlSocialName)
        } else {
            binding.mTvSocialName.text = account?.socialName
            ViewVisibilityUtils.show(binding.mLlSocialName)
        }


    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRefundBinding {
        return ActivityRefundBinding.inflate(inflater)
    }

    /**
     * Called once from onCreate; the observers are registered here with this activity as lifecycle
     * owner, before onResume issues the first request.
     */
    fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.mIvBack.setOnClickListener(this)
        binding.mTvSubmit.setOnClickListener(this)
        binding.mClAccountSetting.setOnClickListener(this)
        binding.mLlTip.setOnClickListener(this)
        binding.mTvPhone.text = "* 如有问题，请拨打电话400-123-4567。"

        updateAccountTypeView()
        observeViewModel()
        initHook()
    }

    /**
     * The request key is the login uid concatenated with the id, and the answer arrives on
     * walletInfoLiveData.
     */
    fun loadWalletInfo(id: String) {
        loadingDialog?.show()
        mWalletVM.getDetail(
            App.instance.loginData?.al?.uid + id,
            null,
            null
        )
    }

    /**
     * Submit is first reset to enabled, then disabled for accType 1 or a missing account number;
     * the reset matters because this method reruns after each wallet load.
     */
    fun updateAccountTypeView() {
        binding.mTvSubmit.isEnabled = true
        binding.mTvSubmit.alpha = 1f
        binding.mTvSubmit.text = "确定"
        val accountSettingInfo = App.instance.userInfo?.accountSettingInfo
        if (accountSettingInfo?.accType == 1) {
            binding.mTvAccType.text = "对公"
            binding.mTvAccType.background = ResourceUtil.getDrawable(drawable.border_fc4d5a_radius_10)
            binding.mTvSubmit.isEnabled = false
            binding.mTvSubmit.alpha = 0.5f
            binding.mTvSubmit.text = "结算账户，不支持退款"
            binding.mTvNameLabel.text = "企业名称"
            if (accountSettingInfo?.type == PaymentMethod.ALIPAY.value) {
                binding.mTvTypeLabel.text = "支付宝账号"
            } else {
                binding.mTvTypeLabel.text = "银行账户"
            }
        } else {
            binding.mTvAccType.text = "对私"
            binding.mTvAccType.background = ResourceUtil.getDrawable(drawable.border_40bbfd_radius_10)
            binding.mTvNameLabel.text = "姓名"
            binding.mTvTypeLabel.text = "账户"
        }

        // A missing type is passed as -1; when fromValue finds no match, the description is null
        // and the view shows no text.
        binding.mTvPaymentMethod.text =
            PaymentMethod.fromValue(
                accountSettingInfo?.type ?: -1
            )?.description
        if (accountSettingInfo?.pkPn.isNullOrBlank() && accountSettingInfo?.bkNo.isNullOrBlank()
        ) {
            ViewVisibilityUtils.hide(binding.mLlType)
            ViewVisibilityUtils.hide(binding.mClName)
        } else {
            ViewVisibilityUtils.show(binding.mLlType)
            ViewVisibilityUtils.show(binding.mClName)
        }

        val defaultMessage = "未设置"
        //判断是不是支付宝，不是银行卡
        if (accountSettingInfo?.type == PaymentMethod.ALIPAY.value) {
            binding.mTvPkName.text = accountSettingInfo?.pkName ?: defaultMessage
            if (accountSettingInfo?.pkPn?.isBlank() == true) {
                binding.mTvPkPn.text = defaultMessage
            } else {
                binding.mTvPkPn.text =
                    TextFormatter.format(accountSettingInfo?.pkPn) ?: defaultMessage
            }
        } else {
            binding.mTvPkName.text = accountSettingInfo?.holder ?: defaultMessage
            binding.mTvPkPn.text = accountSettingInfo?.bkNo ?: defaultMessage
        }

        // With neither pkPn nor bkNo, the clickable tip row appears and submit is disabled
        // whatever the account type.
        if (accountSettingInfo?.pkPn.isNullOrBlank() && accountSettingInfo?.bkNo.isNullOrBlank()
        ) {
            ViewVisibilityUtils.show(binding.mLlTip)
            binding.mTvSubmit.alpha = 0.5f
            binding.mTvSubmit.isEnabled = false
            bindAccountInfo()
        } else {
            ViewVisibilityUtils.hide(binding.mLlTip)
            bindAccountInfo()
        }


    }

    /**
     * The refundable amount is olCash plus ofCash when auth is true, else olCash alone; for
     * example, auth false, olCash 0 and ofCash 50 give 0, so only the toast appears.
     */
    fun showRefundConfirm() {
        val accountSettingInfo = App.instance.userInfo?.accountSettingInfo
        walletInfo?.let { walletInfo ->
            if ((if (walletInfo.auth) walletInfo.olCash + walletInfo.ofCash else walletInfo.olCash) <= 0) {
                ToastUtil.show("可退金额为0，无法退款")
                return
            }
            ConfirmDialog(this).apply {
                setMessage("余额将退款到支付宝账号${accountSettingInfo?.pkPn}，赠送部分清零。")
                setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        // Reads the field at confirm time, so a wallet reloaded while the dialog
                        // was open is the one refunded.
                        this@RefundActivity.walletInfo?.let {
                            loadingDialog?.show()
                            mWalletVM.refund(it.ep.id)
                        }
                    }

                    override fun onCancel() {

                    }
                })
                show()
            }
        }

    }

    /**
     * Both account rows open LoginNavigator; on return, onResume reloads the wallet and redraws
     * the account section.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvSubmit -> showRefundConfirm()
            R.id.mClAccountSetting,
            R.id.mLlTip -> LoginNavigator.navigate(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    fun observeViewModel() {
        // The dialog is dismissed before the result is examined, so it closes on success and error
        // alike; other result types are ignored.
        mWalletVM.walletInfoLiveData.observe(this) {
            loadingDialog?.dismiss()
            when (it) {
                is HttpResult.Success -> {
                    walletInfo = it.value.data as WalletInfo?
                    bindWalletInfo()
                }

                is HttpResult.Error -> {
                    ToastUtil.show(it.message)
                }
            }
        }

        // Carries the refund outcome; on success the wallet detail is fetched again by ep.id so
        // the balances reflect the refund.
        mWalletVM.orderLiveData.observe(this) {
            loadingDialog?.dismiss()
            when (it) {
                is HttpResult.Success -> {
                    walletInfo?.let { loadWalletInfo(it.ep.id) }
                    ToastUtil.show("操作成功")
                }

                is HttpResult.Error -> {
                    ToastUtil.show(it.message)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindWalletInfo() {
        walletInfo?.let { walletInfo ->
            ViewVisibilityUtils.show(binding.mTvInfoEp)
            binding.mTvInfoEp.text = walletInfo.ep.name
            binding.mTvTotal.text =
                format("%.2f", (if (walletInfo.auth) walletInfo.olCash + walletInfo.ofCash else walletInfo.olCash))
            binding.mTvOlCash.text = "线上余额：${format("%.2f", walletInfo.olCash)}元"
            binding.mTvOfCash.text = "线下余额：${format("%.2f", walletInfo.ofCash)}元"
            binding.mTvOlGift.text = "线上赠送：${format("%.2f", walletInfo.olGift)}元"
            binding.mTvOfGift.text = "线下赠送：${format("%.2f", walletInfo.ofGift)}元"
        }

        // Runs after the balances so the submit state and account rows are redrawn from the
        // current user info on every detail load.
        updateAccountTypeView()
    }


    fun initHook() {
    }

    companion object Starter {
        private const val ID_KEY = "ID_KEY"

        /**
         * A null id is still put into the intent, and initData then skips loading.
         */
        fun start(activity: Activity, id: String?) {
            Intent(activity, RefundActivity::class.java).apply {
                putExtra(ID_KEY, id)
                activity.startActivity(this)
            }
        }
    }

}
