/*
 * Lets a signed-in user cancel their account after passing an image captcha and an SMS code. A
 * random seed and the current time produce the captcha image source, and the same seed is sent
 * back with the typed image code when the SMS is requested. Two LiveData results from AuthVM drive
 * the rest: the SMS result starts the 60-second resend countdown, and the cancel result logs out
 * and opens login. Click listeners, the first captcha and both observers are wired in onCreate
 * before the masked phone line is filled.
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
import com.obroto.lib.common.module.SmsCountDownTimer
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.LogoutEvent
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.CancelAccountParm
import com.obroto.lib.coremodel.data.parm.SmsParm
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityCancelAccountBySmsBinding
import helper.HashUtils
import factory.ViewModelFactories
import kotlin.random.Random
import listener.ConfirmListener
import listener.CountDownListener
import dialog.ConfirmDialog
import dialog.LoadingDialog

class CancelAccountBySmsActivity : BindingActivity<ActivityCancelAccountBySmsBinding>(), View.OnClickListener,
    CountDownListener {
    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, CancelAccountBySmsActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Seed behind the captcha currently shown; sendSms sends it, so it must match the image the
     * user is reading, and each captcha reload replaces it.
     */
    var seed: Double=0.0
    lateinit var captcha: String
    /**
     * Stays null until the first successful SMS request; onDestroy cancels and clears it so ticks
     * stop touching a destroyed view.
     */
    var countDownTimer: SmsCountDownTimer?=null
    var loadingDialog: LoadingDialog?=null
    private val authVM: AuthVM by viewModels {
        ViewModelFactories.factoryAuth(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCancelAccountBySmsBinding {
        return ActivityCancelAccountBySmsBinding.inflate(inflater)
    }

    private fun initExtra() {

    }

    /**
     * Registers this activity as click listener on the four controls, shows the first captcha,
     * then attaches the result observers.
     */
    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.backImage.setOnClickListener(this)
        binding.captchaImage.setOnClickListener(this)
        binding.smsCodeText.setOnClickListener(this)
        binding.submitText.setOnClickListener(this)
        loadCaptchaImage()
        observeViewModel()
        initExtra()
    }

    private fun initData() {
        val userInfo = App.get().loadUserCache()
        val phone = TextFormatter.formatPhone(userInfo?.phone)
        binding.phoneText.text = "发送验证码至 $phone"
    }

    /**
     * An SMS request needs only the image code; submit also needs the SMS code and then asks for
     * confirmation instead of calling the view model directly.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvBack -> finish()
            R.id.mIvImgCode -> loadCaptchaImage()
            R.id.mTvSmsCode -> {
                if (TextUtils.isEmpty(binding.imgCodeEdit.text.toString())) {
                    ToastUtil.show("图形验证码不能为空")
                    return
                }
                sendSms()
            }

            R.id.mTvSubmit -> {
                if (TextUtils.isEmpty(binding.imgCodeEdit.text.toString())) {
                    ToastUtil.show("图形验证码不能为空")
                    return
                }
                if (TextUtils.isEmpty(binding.smsCodeEdit.text.toString())) {
                    ToastUtil.show("短信验证码不能为空")
                    return
                }
                showCancelConfirm()
            }
        }
    }

    private fun loadCaptchaImage() {
        ImageUtils.getInstanceLazy().loadImage(this, binding.captchaImage, generateCaptcha())
    }

    /**
     * Overwrites captcha on every call; the string is used as the image source, so each call
     * fetches a fresh image tied to a new seed.
     */
    private fun generateCaptcha(): String {
        captcha = HashUtils.uuid(generateSeed().toString(), System.currentTimeMillis().toString())
        LogUtil.d(TAG, "mCaptcha = $captcha")
        return captcha
    }

    private fun generateSeed(): Double {
        seed = Random.nextDouble(0.0, 1.0)
        LogUtil.d(TAG, "seed = $seed")
        return seed
    }

    /**
     * The loading dialog opened here stays up until the SMS result observer dismisses it.
     */
    private fun sendSms() {
        loadingDialog?.show()
        authVM.smsDataToCancelAccount(SmsParm(authCode = binding.imgCodeEdit.text.toString(), s = seed))
    }

    /**
     * SmsCountDownTimer callbacks; the isFinishing guard skips view updates while closing. With
     * 45000 ms left, 45000 / 1000 gives a disabled button reading "45s后重试" at 60% opacity.
     */
    override fun onFinish() {
        if (isFinishing) return
        binding.smsCodeText.isEnabled = true
        binding.smsCodeText.text = "获取验证码"
        binding.smsCodeText.alpha = 1f
    }

    override fun onTick(millisUntilFinished: Long) {
        if (isFinishing) return
        binding.smsCodeText.isEnabled = false
        binding.smsCodeText.text = "${millisUntilFinished / 1000}s后重试"
        binding.smsCodeText.alpha = 0.6f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Both observers dismiss the loading dialog first, so it closes whichever branch follows.
     */
    private fun observeViewModel() {
        authVM.getSignListResult().observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success<*> -> {
                    ToastUtil.show("验证码发送成功")
                    // While a countdown is still running the observer returns early, so the timer
                    // is not restarted and focus and captcha are left alone; otherwise a new 60 s
                    // timer ticking each second starts with this activity as listener.
                    countDownTimer?.run {
                        if(isRunning()) return@observe
                    }
                    countDownTimer = SmsCountDownTimer(60 * 1000L, 1000L, this).also { it.start() }
                    binding.smsCodeEdit.requestFocus()
                    // The captcha is reloaded after every SMS result, which replaces the seed, so
                    // a further SMS request needs the new image code.
                    loadCaptchaImage()
                }

                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                    loadCaptchaImage()
                }
            }
        }
        authVM.getCheckTokenResult().observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success<*> -> {
                    ToastUtil.show("注销成功")
                    // Local logout comes before the LogoutEvent is posted on this activity's
                    // lifecycle scope and the login screen is opened.
                    App.get().logout()
                    EventBus.post(lifecycleScope, LogoutEvent(System.currentTimeMillis()))
                    LoginNavigator.toLogin(this)
                }
                is HttpResult.Error -> ToastUtil.show(result.message)
            }
        }
    }

    /**
     * Cancelling does nothing; confirming shows the loading dialog and sends the typed SMS code,
     * whose result arrives through the check-token observer.
     */
    private fun showCancelConfirm() {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setMessage("确定注销账号吗？")
        confirmDialog.setListener(object :ConfirmListener{
            override fun onConfirm() {
                loadingDialog?.show()
                authVM.cancelAccount(CancelAccountParm(binding.smsCodeEdit.text.toString()))
            }

            override fun onCancel() {
            }
        })
        confirmDialog.show()
    }



}
