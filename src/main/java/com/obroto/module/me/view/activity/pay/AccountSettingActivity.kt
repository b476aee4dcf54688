/*
 * Lets the user view the cached payment collection account and, for some accounts, edit it.
 * initViews reads the account record from the App user info once, fills labels and optional detail
 * rows, and decides whether the form is editable. A save needs a random seed that picks the
 * captcha image. It also needs the image code the user typed, which buys an SMS code, and then a
 * confirmed submit. The seed, captcha, timer and loaded record are kept as fields and shared by
 * the click handlers, the text and check listeners and the two view-model result observers.
 */
package com.obroto.module.me.view.activity.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R.color
import com.obroto.lib.common.R.drawable
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.module.SmsCountDownTimer
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.MaskUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.CollectingAccountSettingInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.PaymentMethod
import com.obroto.lib.coremodel.data.parm.SmsParm
import com.obroto.lib.coremodel.data.parm.UpdateAccountSettingParm
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityAccountSettingBinding
import helper.HashUtils
import factory.ViewModelFactories
import listener.ConfirmListener
import listener.CountDownListener
import dialog.ConfirmDialog
import dialog.LoadingDialog
import kotlin.random.Random

/**
 * Reachable through ARouter by this path as well as through start3, and no screen state comes from
 * the launch intent.
 */
@Route(path = "/me/module/AccountSettingActivity")
class AccountSettingActivity : BindingActivity<ActivityAccountSettingBinding>(),
    View.OnClickListener, CountDownListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Created lazily on first access through the shared factory, which happens when sendSmsCode,
     * submitAccount or observeViewModel first uses it.
     */
    private val authVM by viewModels<AuthVM> { ViewModelFactories.getFactory(this) }
    /**
     * Random value from the last captcha refresh, sent as s with the SMS request, so the image
     * code the user types must belong to the most recently loaded image.
     */
    private var seed = 0.0
    private var mCaptcha :String? = null
    private var countDownTimer: SmsCountDownTimer? = null
    /**
     * Loaded once in initViews, then read by the check and text listeners and by submitAccount,
     * which reuses its type.
     */
    private var accountSettingInfo: CollectingAccountSettingInfo? = null
    /**
     * True when accType is 1. It is set in initViews before initEditableState reads it.
     */
    private var isPublic = false
    /**
     * Shown before each request and dismissed at the start of both result observers.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityAccountSettingBinding {
        return ActivityAccountSettingBinding.inflate(inflater)
    }

    private fun onInitComplete() {

    }

    /**
     * Saving runs in this order: the field checks, a non-empty SMS code, the confirm dialog, then
     * submitAccount in onConfirm.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvSubmit -> {
                if (!validateInputs()) return

                if (TextUtils.isEmpty(binding.mEtSmsCode.text.toString())) {
                    ToastUtil.show("短信验证码不能为空") ; return }

                showConfirmDialog()
            }

            R.id.mIvImgCode -> {
                loadCaptchaImage()
            }

            R.id.mTvSmsCode -> {
                sendSmsCode()
            }
        }


    }

    /**
     * The checks run in order and stop at the first empty field, and the toast reuses the label
     * text currently shown next to that field.
     */
    private fun validateInputs(): Boolean {
        when {
            TextUtils.isEmpty(binding.mEtName.text.toString()) -> {
                ToastUtil.show("${binding.mTvName.text.toString()}不能为空") ; return false }

            TextUtils.isEmpty(binding.mEtAccount.text.toString()) -> {
                ToastUtil.show("${binding.mTvAccount.text.toString()}不能为空") ; return false }

            TextUtils.isEmpty(binding.mEtImgCode.text.toString()) -> {
                ToastUtil.show("图形验证码不能为空") ; return false }
        }
        return true
    }

    /**
     * Each call gets a new seed, so every captcha refresh also changes the seed that sendSmsCode
     * will send later.
     */
    private fun generateCaptcha(): String? {
        mCaptcha = HashUtils.hash(generateSeed().toString(), System.currentTimeMillis().toString())
        LogUtil.debug(TAG, "mCaptcha = $mCaptcha")
        return mCaptcha
    }

    private fun generateSeed(): Double? {
        seed = Random.nextDouble(0.0, 1.0)
        LogUtil.debug(TAG, "seed = $seed")
        return seed
    }

    /**
     * Cancels the countdown before teardown so that no further onTick or onFinish calls reach this
     * activity.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * The isFinishing guard skips view updates once the activity is closing.
     */
    override fun onFinish() {
        if (isFinishing) return
        binding.mTvSmsCode.isEnabled = true
        binding.mTvSmsCode.text = "获取验证码"
        binding.mTvSmsCode.alpha = 1f
    }

    /**
     * The remaining milliseconds are floored to whole seconds, so 45300 is shown as 45. The button
     * stays disabled and dimmed until onFinish.
     */
    override fun onTick(millisUntilFinished: Long) {
        if (isFinishing) return
        binding.mTvSmsCode.isEnabled = false
        binding.mTvSmsCode.text = "${millisUntilFinished / 1000}s后重试"
        binding.mTvSmsCode.alpha = 0.6f
    }

    /**
     * Checked reveals the full stored pkPn or bkNo as the hint, and unchecked shows the formatted
     * or masked form again. Only the type decides which field is used.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == binding.mCbAccount) {
            val isAlipay = accountSettingInfo?.type == PaymentMethod.ALIPAY.value
            if (isChecked) {
                binding.mEtAccount.hint = if (isAlipay) {
                    accountSettingInfo?.pkPn
                } else {
                    accountSettingInfo?.bkNo
                }
            } else {
                binding.mEtAccount.hint = if (isAlipay) {
                    TextFormatter.format(accountSettingInfo?.pkPn)
                } else {
                    MaskUtils.mask(accountSettingInfo?.bkNo, '*', 2, 2)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initData(){

    }

    /**
     * Order matters here because listeners are attached before the record is loaded, and the hint
     * set in the public or private block is then overwritten by the Alipay or bank block.
     */
    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.mIvBack.setOnClickListener(this)
        binding.mIvImgCode.setOnClickListener(this)
        binding.mTvSmsCode.setOnClickListener(this)
        binding.mTvSubmit.setOnClickListener(this)
        binding.mCbAccount.setOnCheckedChangeListener(this)
        binding.mEtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any typed text hides the reveal checkbox. Clearing the field shows it again
                // unless both bkNo and pkPn are blank, and a null value counts as not blank in
                // this check.
                if (s?.length ?: 0 > 0 ) {
                    ViewVisibilityUtils.hide(binding.mCbAccount)
                } else {
                    if (accountSettingInfo?.bkNo?.isBlank() == true && accountSettingInfo?.pkPn?.isBlank() == true) {
                        ViewVisibilityUtils.hide(binding.mCbAccount)
                    }else{
                        ViewVisibilityUtils.show(binding.mCbAccount)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        accountSettingInfo = App.getInstance().getUserInfo()?.accountSettingInfo
        binding.run {
            // An unknown type, or a missing record mapped to -1, leaves the label null when
            // fromValue finds no match.
            mTvType.text = PaymentMethod.fromValue(accountSettingInfo?.type ?: -1)?.description
            isPublic = accountSettingInfo?.accType == 1
            if (isPublic) {
                mTvAccType.text = "对公"
                mTvAccType.background = ResourceUtil.getDrawable(drawable.border_fc4d5a_radius_10)
                mTvName.text = "企业名称"
                mEtName.hint = "请输入企业名称"
                val isAlipay = accountSettingInfo?.type == PaymentMethod.ALIPAY.value
                if (isAlipay) {
                    mTvAccount.text = "支付宝账号"
                    mEtAccount.hint = "请输入支付宝账号"
                } else {
                    mTvAccount.text = "银行账户"
                    mEtAccount.hint = "请输入银行账户"
                }
            } else {
                mTvAccType.text = "对私"
                mTvAccType.background = ResourceUtil.getDrawable(drawable.border_40bbfd_radius_10)
                mTvName.text = "姓名"
                mEtName.hint = "请输入真实姓名"
                mTvAccount.text = "账户"
                mEtAccount.hint = "请输入账号"
            }

            val isAlipay = accountSettingInfo?.type == PaymentMethod.ALIPAY.value
            if (isAlipay) {
                mEtName.setText(accountSettingInfo?.pkName)
                // Only a blank pkPn hides the checkbox. A null pkPn takes the else branch and is
                // passed to TextFormatter.format.
                if (accountSettingInfo?.pkPn?.isBlank() == true) {
                    mEtAccount.hint = "请输入收款账户"
                    ViewVisibilityUtils.hide(mCbAccount)
                } else {
                    mEtAccount.hint = TextFormatter.format(accountSettingInfo?.pkPn)
                    ViewVisibilityUtils.show(mCbAccount)
                }
                // Name and account tips appear only for private Alipay accounts.
                if (isPublic) {
                    ViewVisibilityUtils.hide(mTvNameTip)
                    ViewVisibilityUtils.hide(mTvAccountTip)
                } else {
                    ViewVisibilityUtils.show(mTvNameTip)
                    ViewVisibilityUtils.show(mTvAccountTip)
                }
            } else {
                mEtName.setText(accountSettingInfo?.holder)
                if (accountSettingInfo?.bkNo?.isBlank() == true) {
                    mEtAccount.hint = "请输入${mTvAccount.text}"
                    ViewVisibilityUtils.hide(mCbAccount)
                } else {
                    mEtAccount.hint = MaskUtils.mask(accountSettingInfo?.bkNo, '*', 2, 2)
                    ViewVisibilityUtils.show(mCbAccount)
                }
                ViewVisibilityUtils.hide(mTvNameTip)
                ViewVisibilityUtils.hide(mTvAccountTip)
            }
        }

        initAccountDetails()
        initEditableState()
        observeViewModel()
        onInitComplete()

    }

    /**
     * The form is read-only when status is 1, the account is public, or the type is not Alipay, so
     * only a private Alipay account with another status can be edited. Only the editable branch
     * loads a captcha.
     */
    private fun initEditableState(){
        if (isValidState() || isPublic || accountSettingInfo?.type != PaymentMethod.ALIPAY.value) {
            binding.mEtName.isEnabled = false
            binding.mEtAccount.isEnabled = false
            binding.mEtName.setTextColor(ResourceUtil.getColor(color.color_999999))
            binding.mEtAccount.setTextColor(ResourceUtil.getColor(color.color_999999))
            ViewVisibilityUtils.hide(binding.mLlImgCode)
            ViewVisibilityUtils.hide(binding.mLlSmsCode)
            ViewVisibilityUtils.hide(binding.mTvSubmit)
            ViewVisibilityUtils.hide(binding.mTvAccountMsg)
            binding.mTvAccountMsg.text = ""
        }else{
            binding.mEtName.isEnabled = true
            binding.mEtAccount.isEnabled = true
            binding.mEtName.setTextColor(ResourceUtil.getColor(color.color_363636))
            binding.mEtAccount.setTextColor(ResourceUtil.getColor(color.color_363636))
            ViewVisibilityUtils.show(binding.mLlImgCode)
            ViewVisibilityUtils.show(binding.mLlSmsCode)
            ViewVisibilityUtils.show(binding.mTvSubmit)
            ViewVisibilityUtils.show(binding.mTvAccountMsg)
            binding.mTvAccountMsg.text = "设置您的收款${binding.mTvAccount.text}，避免出现*号"
            loadCaptchaImage()
        }
    }
    private fun isValidState() = accountSettingInfo?.status == 1

    /**
     * Loads the image for a newly generated captcha string, which also replaces seed.
     */
    private fun loadCaptchaImage() {
        ImageUtils.getInstanceLazy().loadImage(this, binding.mIvImgCode, generateCaptcha())
    }

    /**
     * Checks the name, account and image code first. The request carries only the typed image code
     * and the current seed, with un set to null.
     */
    private fun sendSmsCode(){
        if (!validateInputs()) return
        loadingDialog?.show()
        authVM.getAccountSettingSms(
            SmsParm(
                un = null,
                authCode = binding.mEtImgCode.text.toString(),
                s = seed
            )
        )
    }

    /**
     * Builds a new record with only the typed name and account and the existing type. The SMS code
     * typed by the user goes alongside it.
     */
    private fun submitAccount() {
        loadingDialog?.show()
        val accountInfo = CollectingAccountSettingInfo(
            pkName = binding.mEtName.text.toString(),
            pkPn = binding.mEtAccount.text.toString(),
            type = accountSettingInfo?.type
        )
        authVM.updateAccountSetting(
            UpdateAccountSettingParm(
                smsCode = binding.mEtSmsCode.text.toString(),
                cas = accountInfo
            )
        )
    }

    /**
     * Each optional detail row is shown only when its value is non-blank, and hidden rows also
     * have their text cleared.
     */
    private fun initAccountDetails(){
        if (accountSettingInfo?.bkName.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.mLlBankName)
            binding.mTvBankName.text = ""
        }else{
            ViewVisibilityUtils.show(binding.mLlBankName)
            binding.mTvBankName.text = accountSettingInfo?.bkName
        }

        // The institution row is hidden only when province, city and detail are all blank.
        // Otherwise, missing parts become empty strings, so prov "A", city null and detail "B"
        // give "A  B" with two spaces.
        if(accountSettingInfo?.inst?.prov.isNullOrBlank() && accountSettingInfo?.inst?.city.isNullOrBlank() && accountSettingInfo?.inst?.detail.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.mLlInst)
            binding.mTvInst.text = ""
        }else{
            ViewVisibilityUtils.show(binding.mLlInst)
            binding.mTvInst.text = "${accountSettingInfo?.inst?.prov ?: ""} ${accountSettingInfo?.inst?.city ?: ""} ${accountSettingInfo?.inst?.detail ?: ""}"
        }

        if(accountSettingInfo?.bkCode.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.mLlBkCode)
            binding.mTvBkCode.text = ""
        }else{
            ViewVisibilityUtils.show(binding.mLlBkCode)
            binding.mTvBkCode.text = accountSettingInfo?.bkCode
        }

        if(accountSettingInfo?.legal?.name.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.mLlLegalName)
            binding.mTvLegalName.text = ""
        }else{
            ViewVisibilityUtils.show(binding.mLlLegalName)
            binding.mTvLegalName.text = accountSettingInfo?.legal?.name
        }

        if(accountSettingInfo?.legal?.pn.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.mLlLegalPn)
            binding.mTvLegalPn.text = ""
        }else{
            ViewVisibilityUtils.show(binding.mLlLegalPn)
            binding.mTvLegalPn.text = accountSettingInfo?.legal?.pn
        }

        if(accountSettingInfo?.socialCode.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.mLlSocialCode)
            binding.mTvSocialCode.text = ""
        }else{
            ViewVisibilityUtils.show(binding.mLlSocialCode)
            binding.mTvSocialCode.text = accountSettingInfo?.socialCode
        }

        if(accountSettingInfo?.socialName.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.mLlSocialName)
            binding.mTvSocialName.text = ""
        }else{
            ViewVisibilityUtils.show(binding.mLlSocialName)
            binding.mTvSocialName.text = accountSettingInfo?.socialName
        }
    }

    private fun observeViewModel(){
        // On success, an already running timer makes the handler return early, so focus and the
        // captcha stay as they are. Otherwise a 60 second countdown with 1 second ticks starts and
        // a new captcha loads. On error the captcha is always refreshed.
        authVM.getCheckSignStateResult().observe(this) { ret ->
            loadingDialog?.dismiss()
            when (ret) {
                is HttpResult.Success -> {
                    ToastUtil.show("验证码发送成功")
                    if (countDownTimer?.isRunning() == true) return@observe
                    countDownTimer = SmsCountDownTimer(60 * 1000, 1000, this).apply { start() }
                    binding.mEtSmsCode.requestFocus()
                    loadCaptchaImage()
                }

                is HttpResult.Error -> {
                    ToastUtil.show(ret.message)
                    loadCaptchaImage()
                }

                else -> {}
            }
        }

        // On success the typed name and account are copied into the cached user info and saved
        // before the screen closes. If that info or its account record is null, nothing is copied
        // but saveUserInfo is still called.
        authVM.getUpdateAccountSettingResult().observe(this) { ret ->
            loadingDialog?.dismiss()
            when (ret) {
                is HttpResult.Success -> {
                    ToastUtil.show("保存成功")
                    val userInfo = App.getInstance().getUserInfo()
                    userInfo?.accountSettingInfo?.pkPn = binding.mEtAccount.text.toString()
                    userInfo?.accountSettingInfo?.pkName = binding.mEtName.text.toString()
                    App.getInstance().saveUserInfo(userInfo)
                    initData()
                    finish()
                }
                is HttpResult.Error -> ToastUtil.show(ret.message)
                else -> {}
            }

        }
    }

    /**
     * Cancelling the dialog does nothing, so the typed values and the SMS code stay in place for
     * another try.
     */
    private fun showConfirmDialog(){
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setMessage("确认保存？")
        confirmDialog.setConfirmListener(object: ConfirmListener{
            override fun onConfirm() {
                submitAccount()
            }

            override fun onCancel() {

            }

        })
        confirmDialog.show()
    }

    companion object{
        /**
         * Starts the screen with a plain intent and no extras, because all data comes from
         * App.getInstance().getUserInfo().
         */
        fun start3(activity: Activity){
            val intent = Intent(activity, AccountSettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
