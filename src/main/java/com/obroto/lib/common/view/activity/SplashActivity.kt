/*
 * Runs the app's launch screen: it gets privacy consent, initialises the shared modules,
 * optionally shows a splash ad, and then hands off to the main flow through LoginNavigator.
 * Consent comes first. Only once it is given does initData run, and that decides between loading
 * an ad and going straight to jumpToMain. While an ad is in progress, up to three coroutine
 * countdowns (load, render and overall display) race the ad callbacks. Whichever side finishes
 * first calls jumpToMain, which cancels all three timers, navigates and finishes the activity. The
 * timestamp fields are shared by the callbacks so that each stage can log its duration.
 */
package com.obroto.lib.common.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.obroto.lib.common.ad.SplashAdUtil
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.data.PushData
import com.obroto.lib.common.databinding.ActivitySplashBinding
import com.obroto.lib.common.module.ModuleInitializer
import com.obroto.lib.common.util.ActivityHelper
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ViewVisibilityUtils
import config.ApiConfig
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ConfirmListener
import dialog.AgreementDialog
import dialog.PermissionDialog

class SplashActivity : BindingActivity<ActivitySplashBinding>() {

    // ==================== 时间记录 ====================
    private var startTime: Long = 0
    /**
     * Timestamps are stored in milliseconds, and 0 means the stage has not been reached yet.
     * jumpToMain relies on this when it checks adLoadStartTime to tell whether an ad flow ever
     * started.
     */
    private var adLoadStartTime: Long = 0
    private var adLoadSuccessTime: Long = 0
    private var renderSuccessTime: Long = 0
    private var adShowTime: Long = 0
    private var adCloseTime: Long = 0
    private var splashEndTime: Long = 0

    private var pushData: PushData? = null
    /**
     * Set in onPause and never cleared. After any pause, the next onResume jumps to main, and
     * onAdClose stops jumping itself.
     */
    private var isAppBackground = false
    private val splashAdUtil = SplashAdUtil()
    /**
     * These jobs run in standalone Main-dispatcher scopes that are not tied to the activity
     * lifecycle, so they must be cancelled explicitly in jumpToMain and onDestroy.
     */
    private var loadTimeoutJob: Job? = null
    private var renderTimeoutJob: Job? = null
    private var displayTimeoutJob: Job? = null

    /**
     * startTime is taken before super.onCreate so the logged duration includes the base activity
     * setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()
        LogUtil.d(TAG, "【开屏耗时统计】========== 开屏页启动 ==========")
        LogUtil.d(TAG, "【开屏耗时统计】SplashActivity onCreate 开始时间: $startTime")

        super.onCreate(savedInstanceState)
        ActivityHelper.setup(this)
        prepareLaunch()

        val createEndTime = System.currentTimeMillis()
        val createDuration = createEndTime - startTime
        LogUtil.d(TAG, "【开屏耗时统计】SplashActivity onCreate 完成，耗时: ${createDuration}ms")
    }

    /**
     * Cancels the countdowns first so a pending timer cannot call jumpToMain on a destroyed
     * activity, then releases the ad.
     */
    override fun onDestroy() {
        LogUtil.d(TAG, "【开屏耗时统计】onDestroy")
        cancelAdLoadTimeoutTask()
        cancelAdRenderTimeoutTask()
        cancelDisplayTimeoutTask()
        splashAdUtil.destroyAd()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d(TAG, "【开屏耗时统计】onPause")
        isAppBackground = true
    }

    override fun onResume() {
        LogUtil.d(TAG, "【开屏耗时统计】onResume")
        val privacyAgreed = AppSettings.privacyAccepted
        // On returning from the background after consent, for example after an ad click opened
        // another screen, the splash skips whatever remains of the ad and goes straight to main.
        if (isAppBackground && privacyAgreed) {
            jumpToMain()
        }
        super.onResume()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    private fun prepareLaunch() {
        // 启动次数增加
        if (AppSettings.appLaunchCount < 10) {
            // Increments only while below 10, so the stored count stops at 10.
            AppSettings.appLaunchCount = AppSettings.appLaunchCount + 1
        }
        LogUtil.d(TAG, "appLaunchCount = ${AppSettings.appLaunchCount}")

        // 有用户ID但没有token时清除登录状态
        if (AppSettings.userId.isNotBlank() && ApiConfig.token.isBlank()) {
            // A user id without a token is treated as a stale login, and both local and app-level
            // login state are cleared.
            AppSettings.userId = ""
            App.instance.logout()
        }

        // 处理广告超时
        if (TTAdManager.isExceedingTime()) {
            // When TTAdManager reports the limit is exceeded, the flag is set and the stored time
            // is reset to 0.
            AppSettings.adExceeded = true
            AppSettings.adExceededTime = 0
        }

        try {
            // A missing or malformed extra only prints the exception, and pushData then stays
            // null.
            pushData = JsonUtil.fromJson(intent.getStringExtra("OBJECT_KEY"), PushData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val privacyAgreed = AppSettings.privacyAccepted
        // The dialogs are shown only on first run. Once privacyAccepted is stored, later launches
        // go directly to initData.
        if (privacyAgreed) {
            initData()
        } else {
            showAgreementDialog()
        }
    }

    /**
     * Confirming records consent and continues. Cancelling does not quit; it escalates to the
     * permission dialog as a second chance.
     */
    private fun showAgreementDialog() {
        val agreementDialog = AgreementDialog(this)
        agreementDialog.setConfirmListener(object : ConfirmListener {
            override fun onConfirm() {
                AppSettings.privacyAccepted = true
                initData()
            }

            override fun onCancel() {
                showPermissionDialog()
            }
        })
        agreementDialog.show()
    }

    /**
     * This is the last step of the consent chain: cancelling here finishes the activity without
     * ever calling initData.
     */
    private fun showPermissionDialog() {
        val permissionDialog = PermissionDialog(this)
        permissionDialog.setConfirmListener(object : ConfirmListener {
            override fun onConfirm() {
                AppSettings.privacyAccepted = true
                initData()
            }

            override fun onCancel() {
                finish()
            }
        })
        permissionDialog.show()
    }

    /**
     * A module initialisation failure is only logged, and the launch still continues to the ad
     * decision.
     */
    private fun initData() {
        try {
            val sdkInitStartTime = System.currentTimeMillis()
            ModuleInitializer.init(App.instance)
            val sdkInitEndTime = System.currentTimeMillis()
            val sdkInitDuration = sdkInitEndTime - sdkInitStartTime
            LogUtil.d(TAG, "【开屏耗时统计】第三方SDK初始化完成，耗时: ${sdkInitDuration}ms")
        } catch (e: Exception) {
            LogUtil.d(TAG, "【开屏耗时统计】第三方SDK初始化异常: ${e.message}")
            e.printStackTrace()
        }

        // Ads are shown only when the ad config allows this slot and a user is logged in.
        // Otherwise the activity jumps to main at once.
        val showAd = TTAdManager.isShowAd(TTAdConstants.SCAN_SPLASH_AD) && App.instance.isLoggedIn()
        if (showAd) {
            LogUtil.d(TAG, "【开屏耗时统计】展示开屏广告")
            startAd()
            // Both timers are started after startAd, so even if startAd throws, the 5 s load
            // countdown still ends the splash.
            startAdLoadTimeoutTask()
            startDisplayTimeoutTask()
        } else {
            LogUtil.d(TAG, "【开屏耗时统计】不展示广告，直接跳转主页")
            jumpToMain()
        }
    }

    private fun startAd() {
        adLoadStartTime = System.currentTimeMillis()
        try {
            // The callbacks can arrive in the order load, render, show and close. Any failure or
            // the close callback leads to jumpToMain.
            splashAdUtil.loadSplashAd(
                this,
                binding.mLlSplashAd,
                TTAdEnum.SPLASH_AD.id,
                callback = object : SplashAdUtil.SplashAdCallback {
                    override fun onLoadSuccess() {
                        adLoadSuccessTime = System.currentTimeMillis()
                        val loadDuration = adLoadSuccessTime - adLoadStartTime
                        LogUtil.d(TAG, "【开屏耗时统计】广告加载成功，耗时: ${loadDuration}ms")
                        // A successful load stops the 5 s countdown, but the 16 s display timer
                        // keeps running as an overall cap.
                        cancelAdLoadTimeoutTask()
                    }

                    override fun onLoadFail(adError: CSJAdError?) {
                        val failTime = System.currentTimeMillis()
                        val failDuration = failTime - adLoadStartTime
                        LogUtil.d(TAG, "【开屏耗时统计】广告加载失败，耗时: ${failDuration}ms")
                        jumpToMain()
                    }

                    override fun onRenderSuccess(ad: CSJSplashAd?) {
                        renderSuccessTime = System.currentTimeMillis()
                        val renderDuration =  renderSuccessTime - adLoadSuccessTime
                        val totalDuration = renderSuccessTime - adLoadStartTime
                        LogUtil.d(TAG, "【开屏耗时统计】广告渲染成功，渲染耗时: ${renderDuration}ms，总耗时: ${totalDuration}ms")
                        // Rendering hands over to a fresh 10 s countdown, which limits how long
                        // the rendered ad can hold the screen.
                        startAdRenderTimeoutTask()
                    }

                    override fun onRenderFail(ad: CSJSplashAd?, adError: CSJAdError?) {
                        val failTime = System.currentTimeMillis()
                        val failDuration = failTime - adLoadSuccessTime
                        LogUtil.d(TAG, "【开屏耗时统计】广告渲染失败，渲染耗时: ${failDuration}ms")
                        jumpToMain()
                    }

                    override fun onAdShow(ad: CSJSplashAd?) {
                        adShowTime = System.currentTimeMillis()
                        val showDuration = adShowTime - renderSuccessTime
                        val totalDuration = adShowTime - adLoadStartTime
                        LogUtil.d(TAG, "【开屏耗时统计】广告展示，展示耗时: ${showDuration}ms，从加载开始总耗时: ${totalDuration}ms")
                    }

                    override fun onAdClick(ad: CSJSplashAd?) {
                        LogUtil.d(TAG, "【开屏耗时统计】广告点击")
                    }

                    override fun onAdClose(ad: CSJSplashAd?, closeType: Int) {
                        adCloseTime = System.currentTimeMillis()
                        val closeDuration = adCloseTime - adShowTime
                        val totalDuration = adCloseTime - adLoadStartTime
                        LogUtil.d(TAG, "【开屏耗时统计】广告关闭，展示时长: ${closeDuration}ms，从加载开始总耗时: ${totalDuration}ms")
                        // If the app was backgrounded, onResume performs the jump instead.
                        if (!isAppBackground) {
                            jumpToMain()
                        }
                    }

                    override fun onAdInfo(ecpm: String, sdkName: String, slotId: String) {
                        LogUtil.d(TAG, "【开屏耗时统计】广告信息：ecpm-$ecpm,sdkName-$sdkName,slotId-$slotId")
                    }
                })
        } catch (e: Exception) {
            // The exception is only logged here; recovery is left to the load and display timers
            // started in initData.
            e.printStackTrace()
            LogUtil.d(TAG, "【开屏耗时统计】广告加载异常: ${e.message}")
        }
    }

    /**
     * Shows "5s", "4s" … "1s" once per second. About 5 s after starting, if it has not been
     * cancelled by onLoadSuccess or jumpToMain, it hides the label and goes to main.
     */
    private fun startAdLoadTimeoutTask() {
        loadTimeoutJob?.cancel()
        loadTimeoutJob = CoroutineScope(Dispatchers.Main).launch {
            var countDown = 5
            while (countDown > 0) {
                ViewVisibilityUtils.show(binding.mTvSkip)
                binding.mTvSkip.text = "${countDown}s"
                delay(1000L)
                countDown--
            }
            ViewVisibilityUtils.hide(binding.mTvSkip)
            jumpToMain()
        }
    }

    private fun startAdRenderTimeoutTask() {
        renderTimeoutJob?.cancel()
        renderTimeoutJob = CoroutineScope(Dispatchers.Main).launch {
            var countDown = 10
            while (countDown > 0) {
                // The text updates from 10 onward, but the label is only shown once the countdown
                // reaches 8, two seconds in. For example, the ticks for 10 and 9 leave it hidden
                // unless it is already visible. After 10 ticks (about 10 s) it jumps to main.
                if (countDown <= 8) {
                    ViewVisibilityUtils.show(binding.mTvSkip)
                }
                binding.mTvSkip.text = "${countDown}s"
                delay(1000L)
                countDown--
            }
            ViewVisibilityUtils.hide(binding.mTvSkip)
            jumpToMain()
        }
    }

    private fun startDisplayTimeoutTask() {
        displayTimeoutJob?.cancel()
        displayTimeoutJob = CoroutineScope(Dispatchers.Main).launch {
            // The range 0..15 gives 16 iterations, so this is a hard cap of about 16 s from ad
            // start before the splash is forced to end.
            for (i in 0..15) {
                delay(1000L)
            }
            jumpToMain()
        }
    }

    /**
     * Hides the skip label because only the load and render countdowns drive it.
     */
    private fun cancelAdRenderTimeoutTask() {
        renderTimeoutJob?.cancel()
        renderTimeoutJob = null
        ViewVisibilityUtils.hide(binding.mTvSkip)
    }

    private fun cancelAdLoadTimeoutTask() {
        loadTimeoutJob?.cancel()
        loadTimeoutJob = null
        ViewVisibilityUtils.hide(binding.mTvSkip)
    }

    /**
     * This timer has no UI, so cancelling it only clears the job.
     */
    private fun cancelDisplayTimeoutTask() {
        displayTimeoutJob?.cancel()
        displayTimeoutJob = null
    }

    private fun jumpToMain() {
        // 记录开屏页结束时间
        splashEndTime = System.currentTimeMillis()
        val totalSplashDuration = splashEndTime - startTime
        LogUtil.d(TAG, "【开屏耗时统计】========== 准备跳转主页 ==========")
        LogUtil.d(TAG, "【开屏耗时统计】开屏页总耗时: ${totalSplashDuration}ms")

        // 打印广告流程耗时统计
        if (adLoadStartTime > 0) {
            // Measures from when the ad load began to the exit, and is logged only when startAd
            // ran.
            val adFlowDuration = splashEndTime - adLoadStartTime
            LogUtil.d(TAG, "【开屏耗时统计】广告流程总耗时: ${adFlowDuration}ms")
        }

        val sceneId = intent.getStringExtra("ID_KEY")
        try {
            // Cancelling stops the other countdowns from calling jumpToMain again. If this call is
            // itself running inside one of those jobs, cancelling it does not stop the remaining
            // lines, because cancellation only takes effect at a suspension point and there is
            // none after this.
            cancelAdLoadTimeoutTask()
            cancelAdRenderTimeoutTask()
            cancelDisplayTimeoutTask()

            // pushData is null when no payload was passed or it could not be parsed. sceneId is
            // read from the "ID_KEY" extra and may be null.
            if (pushData != null) {
                LoginNavigator.navigate(this, 0, pushData, sceneId)
            } else {
                LoginNavigator.navigate(this, 0, null, sceneId)
            }

            LogUtil.d(TAG, "【开屏耗时统计】========== 开屏页结束 ==========")
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d(TAG, "【开屏耗时统计】跳转主页异常: ${e.message}")
        }
    }

    companion object {
        /**
         * Serialises data, which may be null, under "OBJECT_KEY", the same key that prepareLaunch
         * parses back into pushData.
         */
        fun start(activity: Activity, data: PushData?) {
            val intent = Intent(activity, SplashActivity::class.java)
            intent.putExtra("OBJECT_KEY", JsonUtil.toJson(data))
            activity.startActivity(intent)
        }
    }
}
