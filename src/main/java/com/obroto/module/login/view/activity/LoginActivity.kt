/*
 * Runs a login screen with two modes: phone number plus SMS code, gated by an image captcha, and
 * third-party authorization through AuthTask. onClick routes taps to the send-SMS, phone-login and
 * authorization paths. Each path first requires the agreement checkbox and shows the loading
 * dialog before calling AuthVM. The two AuthVM results come back through observers into
 * onSendSmsResult and onLoginResult, which dismiss the dialog, start the resend countdown, or
 * store the login data and close the screen. The seed field ties the captcha on screen to the next
 * SMS request, and openId carries an identifier from a failed login into the next phone login.
 */
package com.obroto.module.login.view.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import auth.AuthResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.AuthTask
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.module.SmsCountDownTimer
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.LoginEvent
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.parm.LoginParm
import com.obroto.lib.coremodel.data.parm.SmsParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.module.login.R
import com.obroto.module.login.databinding.ActivityLoginBinding
import dialog.LoadingDialog
import helper.HashUtils
import json.JsonUtil
import factory.ViewModelFactories
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.CountDownListener

@Route(path = "/login/module/LoginActivity")
class LoginActivity : BindingActivity<ActivityLoginBinding>(), View.OnClickListener,
    CountDownListener {
    /**
     * Built by the shared factory; its two result streams are wired to this screen in
     * observeViewModel.
     */
    private val authVM: AuthVM by viewModels { ViewModelFactories.provideFactory(this) }

    /**
     * 生成0-1随机数
     */
    private var seed = 0.0
    /**
     * Holds the last generated captcha hash, which is used as the image source for mIvCode; it is
     * rewritten on every captcha reload.
     */
    private var captcha: String? = null

    /**
     * App凭证
     */
    private var openId: String? = null
    /**
     * Replaced only on a successful SMS send while no countdown is running, and cancelled in
     * onDestroy so no further ticks reach the views.
     */
    private var countDownTimer: SmsCountDownTimer? = null
    /**
     * Created in initViews, shown before each request and dismissed at the start of both result
     * handlers, so every request path must end in one of those handlers.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews does all of the wiring, including the first captcha load and the observers,
        // while initData is empty.
        initViews()
        initData()
    }

    fun initViews() {
        loadingDialog = LoadingDialog(this)
        /**
         * ##### 0.设置隐私协议
         */
        val highlightMap: HashMap<String, View.OnClickListener> = hashMapOf(
            "慧生活798隐私政策" to View.OnClickListener { _: View? ->
                WebActivity.start(
                    this@LoginActivity,
                    "隐私保护协议",
                    "https://cloud.example/h5/#/pages/app/clause"
                )
            },
            "用户使用服务协议" to View.OnClickListener { _: View? ->
                WebActivity.start(
                    this@LoginActivity,
                    "用户协议",
                    "https://cloud.example/h5/#/pages/app/agreement"
                )
            }
        )
        // Passes the agreement text, the highlight colour and the phrase-to-listener map above, so
        // the two phrases open the privacy and service-terms pages in WebActivity.
        HighlightUtils.highlight(
            binding.mTvAgreement,
            ResourceUtil.getColor(CommonR.color.blue_5677FC),
            ResourceUtil.getString(CommonR.string.login_agreement),
            highlightMap
        )
        // All six clickable views share this activity as their listener, and onClick dispatches on
        // the view id.
        binding.mTvAliLogin.setOnClickListener(this)
        binding.mTvPhoneLogin.setOnClickListener(this)
        binding.mIvCode.setOnClickListener(this)
        binding.mTvSendSms.setOnClickListener(this)
        binding.mTvLogin.setOnClickListener(this)
        binding.mLlAliLogin.setOnClickListener(this)

        /**
         * ##### 1.打开页面时加载图形验证码
         */
        loadCaptchaImage()

        observeViewModel()
        initListeners()
    }

    /**
     * 观察ViewModel的结果
     */
    fun observeViewModel() {
        // The account-status result is handled as the response to the SMS request; both handlers
        // receive this activity as their activity argument.
        authVM.getAccountStatusResult().observe(this) { result ->
            onSendSmsResult(this, result)
        }
        authVM.getLoginResult().observe(this) { result ->
            onLoginResult(this, result)
        }
    }

    fun initData() {}
    override fun inflateBinding(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    fun initListeners() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            // Shows the authorization panel and hides the phone panel; unlike switchToPhoneLogin,
            // it does not reload the captcha.
            R.id.mTvAliLogin -> {
                /**
                 * ### 支付宝授权登录
                 */
                binding.mLlAliLogin.visibility = View.VISIBLE
                binding.mTvAliLogin.setTextColor(ResourceUtil.getColor(CommonR.color.blue_5677FC))
                binding.mLlPhoneLogin.visibility = View.GONE
                binding.mTvPhoneLogin.setTextColor(ResourceUtil.getColor(CommonR.color.color_363636))
            }
            R.id.mTvPhoneLogin -> {
                /**
                 * ### 手机号登录
                 */
                switchToPhoneLogin()
            }
            R.id.mIvCode -> {
                /**
                 * ### 获取验证码
                 */
                loadCaptchaImage()
            }
            R.id.mTvSendSms -> {
                /**
                 * ### 发送短信验证码
                 */
                sendSmsCode()
            }
            R.id.mTvLogin -> {
                /**
                 * ### 手机+短信 登录
                 */
                loginWithSms()
            }
            R.id.mLlAliLogin -> {
                /**
                 * ### 支付宝授权登录
                 */
                startAliAuthLogin()
            }
        }
    }

    /**
     * 加载图形验证码
     */
    private fun loadCaptchaImage() {
        // generateCaptcha runs before the load, so seed and captcha already match the image being
        // requested.
        ImageUtils.getInstanceLazy().loadImage(this, binding.mIvCode, generateCaptcha())
    }

    /**
     * 初始化图形验证码
     */
    private fun generateCaptcha(): String? {
        captcha = HashUtils.encode(generateSeed().toString(), System.currentTimeMillis().toString())
        LogUtil.debug(TAG, "mCaptcha = $captcha")
        return captcha
    }

    /**
     * 获取随机数
     *
     * @return 生成随机数
     */
    private fun generateSeed(): Double? {
        // 生成0-1之间的随机数（包含0不包含1）
        seed = Random.nextDouble(0.0, 1.0)
        // Kept in the seed field because sendSmsCode later sends this exact value with the typed
        // image code.
        LogUtil.debug(TAG, "seed = $seed")
        return seed
    }

    /**
     * 切换手机登录页
     */
    private fun switchToPhoneLogin() {
        binding.mLlAliLogin.visibility = View.GONE
        binding.mTvAliLogin.setTextColor(ResourceUtil.getColor(CommonR.color.color_363636))
        binding.mLlPhoneLogin.visibility = View.VISIBLE
        binding.mTvPhoneLogin.setTextColor(ResourceUtil.getColor(CommonR.color.blue_5677FC))

        //加载图形验证码
        loadCaptchaImage()
    }

    /**
     * 发送短信验证码
     */
    private fun sendSmsCode() {
        /**
         * ##### 1.手机号校验
         */
        val phoneNumber = binding.mEtPhone.text.toString()
        // checkPhoneNumber shows its own toast on failure, so this method only returns.
        if (!checkPhoneNumber(phoneNumber)) return

        /**
         * ##### 2.验证码校验
         */
        val verifyCode = binding.mEtImageCode.text.toString()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show("图形验证码不能为空")
            return
        }
        loadingDialog?.show()

        // Sends the seed behind the currently displayed image; any reload in the meantime, such as
        // onFinish or an SMS error, replaces it.
        authVM.getSms(SmsParm(phoneNumber, verifyCode, seed))
    }

    /**
     * 登录
     */
    private fun loginWithSms() {
        /**
         * ##### 1.手机号校验
         */
        val phoneNumber = binding.mEtPhone.text.toString()
        if (!checkPhoneNumber(phoneNumber)) return

        /**
         * ##### 2.验证码校验
         */
        val authCode = binding.mEtSmsCode.text.toString()
        if (TextUtils.isEmpty(authCode)) {
            ToastUtil.show("短信验证码不能为空")
            return
        }
        loadingDialog?.show()
        val loginParm = LoginParm()
        loginParm.un = phoneNumber
        loginParm.authCode = authCode
        //判断是否有app凭证
        if (!openId.isNullOrBlank()) {
            // openId is only set by a failed login in onLoginResult, so the phone login carries it
            // only after such a failure.
            loginParm.openCode = openId
        }
        // The response arrives through getLoginResult into onLoginResult.
        authVM.login(loginParm)
    }

    /**
     * 发送短信验证码结果
     */
    fun onSendSmsResult(activity: LoginActivity, result: HttpResult<*>) {
        activity.loadingDialog?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> {
                ToastUtil.show("验证码发送成功")
                // 开始倒计时
                if (countDownTimer?.isRunning() == true) return
                // Reached only when no countdown is running, so a second success during the
                // countdown shows the toast but neither restarts the timer nor moves focus; the
                // timer counts 60,000 ms in 1,000 ms steps.
                activity.countDownTimer = SmsCountDownTimer(60000L, 1000L, activity)
                activity.countDownTimer?.start()
                activity.binding.mEtSmsCode.requestFocus()
            }

            is HttpResult.Error -> {
                ToastUtil.show(result.message)
                // A failed send reloads the captcha, which also draws a new seed, so the user must
                // type the new image code.
                activity.loadCaptchaImage()
            }
        }
    }

    /**
     * 登录结果
     */
    fun onLoginResult(activity: LoginActivity, result: HttpResult<*>) {
        // On success, the value is cast to BaseReq carrying LoginData; its data becomes the
        // app-wide login data before navigation, a LoginEvent stamped with the current time is
        // posted, and the activity finishes.
        activity.loadingDialog?.dismiss()
        when (result) {
            is HttpResult.Success<*> -> {
                val req = result.value as BaseReq<LoginData>
                App.instance().loginData = req.data as LoginData?
                ToastUtil.show("登录成功")
                LoginNavigator.onLoginSuccess(activity)
                EventBus.post(activity.lifecycleScope, LoginEvent(System.currentTimeMillis()))
                activity.finish()
            }
            is HttpResult.Error -> {
                ToastUtil.show(result.message)
                /**
                 * ##### 记录App凭证，错误码-98时切换到手机号登录
                 */
                val req: BaseReq<LoginData?>? = result.value as BaseReq<LoginData?>?
                activity.openId = req?.data?.al?.oid
                // The error value's data.al.oid is stored first, even when null, so a later phone
                // login only includes it if this error carried a non-blank value.
                if (result.code == -98) {
                    activity.switchToPhoneLogin()
                }
            }
        }
    }

    /**
     * 手机号校验
     *
     * @param phoneNumber 手机号
     */
    private fun checkPhoneNumber(phoneNumber: String): Boolean {
        // Checks run in order: agreement checkbox, then empty input, then prefix and length. Only
        // the prefix and a minimum length are tested, so "13800000000" and a longer "138000000001"
        // both pass, while "23800000000" fails.
        if (!binding.mCbAgreement.isChecked) {
            ToastUtil.show("请勾选隐私保护政策及用户使用服务协议")
            return false
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show("请输入手机号")
            return false
        }

        /**
         * 1开头且长度不少于11位
         */
        if (!phoneNumber.startsWith("1") || phoneNumber.length < 11) {
            ToastUtil.show("请输入正确的手机号")
            return false
        }
        return true
    }

    /**
     * 支付宝授权登录
     */
    private fun startAliAuthLogin() {
        // The same agreement gate as checkPhoneNumber, applied before any authorization call.
        if (!binding.mCbAgreement.isChecked) {
            ToastUtil.show("请勾选隐私保护政策及用户使用服务协议")
            return
        }

        val authInfo =
            "apiname=com.alipay.account.auth&app_id=YOUR_APP_ID&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&methodname=alipay.open.auth.sdk.code.get&pid=YOUR_PID&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=YOUR_TARGET_ID&sign=YOUR_SIGN"
        //获取授权凭证
        CoroutineScope(Dispatchers.IO).launch {
            val authTask = AuthTask(this@LoginActivity)
            // authV2 blocks until the authorization finishes, which is why it runs on the IO
            // dispatcher, and its result map is handed to the main-thread handler.
            val result = authTask.authV2(authInfo, true)
            Log.i(TAG, "ali auth result = ${JsonUtil.toJson(result)}")
            //获取到授权码，发送给服务，交换token，然后登录
            val msg = Message.obtain().apply {
                what = 1001
                obj = result
            }
            // Posts to the handler built on the main looper, so handleAliAuthResult and the
            // view-model call run on the main thread.
            handler.sendMessage(msg)
        }
    }

    /**
     * 消息处理
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1001) {
            // Only what 1001 is handled, but the callback returns true for every message, so none
            // fall through to handleMessage.
            handleAliAuthResult(msg)
        }
        true
    }

    /**
     * 处理授权结果
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleAliAuthResult(msg: Message) {
        // msg.obj is the result map from authV2, and it is wrapped in AuthResult to read its
        // status, code and auth code.
        Log.i(TAG, "Received auth result: ${msg.obj}")
        val authResult = AuthResult(msg.obj as Map<String, String>, true)

        val resultStatus = authResult.resultStatus
        val resultCode = authResult.resultCode

        // Both the status and the code must match; any other combination only logs, without a
        // toast, and no loading dialog has been shown on this path.
        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
            // 授权成功
            LogUtil.debug(TAG, "授权成功：$authResult")
            // A null auth code is sent as an empty string.
            loginWithOpenCode(authResult.authCode ?: "")
        } else {
            // 授权失败
            LogUtil.debug(TAG, "授权失败：$authResult")
        }
    }

    /**
     *  使用App凭证
     */
    fun loginWithOpenCode(openCode: String) {
        // The LoginParm sets only openCode; the result goes through the same onLoginResult as the
        // phone login.
        loadingDialog?.show()
        val loginParm = LoginParm(openCode = openCode)
        authVM.login(loginParm)
    }

    /**
     * 倒计时监听
     *
     * @param millisUntilFinished 剩余时间
     */
    override fun onTick(millisUntilFinished: Long) {
        // Skips view updates once the activity is finishing, because the timer may still tick.
        if (isFinishing) return
        binding.mTvSendSms.isEnabled = false
        // Integer division truncates, so 59,400 ms remaining shows "59s后重试".
        binding.mTvSendSms.text = (millisUntilFinished / 1000).toString() + "s后重试"
        binding.mTvSendSms.alpha = 0.6f
    }

    /**
     * 倒计时结束
     */
    override fun onFinish() {
        // Re-enables the button and reloads the captcha, so the next SMS request needs a fresh
        // image code and seed.
        if (isFinishing) return
        binding.mTvSendSms.isEnabled = true
        binding.mTvSendSms.text = "获取验证码"
        binding.mTvSendSms.alpha = 1f

        //加载图形验证码
        loadCaptchaImage()
    }

    /**
     * The timer is cancelled and the dialog dismissed before super.onDestroy, so neither outlives
     * this activity.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

}
