/*
 * Shows a test screen for the ad SDK: it prints the SDK version, the user's adShow value and the
 * OAID, and loads a banner and a feed ad into their containers on creation. Full-screen, reward
 * and splash ads load only when their buttons are tapped. Each ad kind has its own util instance,
 * held for the activity's lifetime, and onDestroy destroys all five. The shared loadingDialog is
 * shown before each button-started load and dismissed from that load's callbacks.
 */
package com.obroto.module.me.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.obroto.lib.common.ad.BannerAdUtil
import com.obroto.lib.common.ad.FeedExpressAdUtil
import com.obroto.lib.common.ad.FullAdUtil
import com.obroto.lib.common.ad.MediationAdUtil
import com.obroto.lib.common.ad.SplashAdUtil
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.ClipboardUtil
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.module.me.databinding.ActivityAdTestBinding
import dialog.LoadingDialog

class AdTestActivity : BindingActivity<ActivityAdTestBinding>(), View.OnClickListener {

    /**
     * Created in onCreate; shown by the full, reward and splash loads and dismissed from their
     * callbacks.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * One util per ad type, kept as fields so onDestroy reaches the same instances that loaded the
     * ads.
     */
    private val bannerAdUtil = BannerAdUtil()
    private val fullAdUtil = FullAdUtil()
    private val feedExpressAdUtil = FeedExpressAdUtil()
    private val mediationAdUtil = MediationAdUtil()
    private val splashAdUtil = SplashAdUtil()

    override fun inflateBinding(inflater: LayoutInflater): ActivityAdTestBinding = ActivityAdTestBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this)
        binding.mIvBack.setOnClickListener(this)
        binding.mBtnFull.setOnClickListener(this)
        binding.mBtnMediation.setOnClickListener(this)
        binding.mBtnSplash.setOnClickListener(this)
        binding.mBtnOaid.setOnClickListener(this)
        binding.mTvVersion.text = "穿山甲SDK：v" + TTAdSdk.getAdManager().getSDKVersion()
        // The template prints null when no user info is stored; the legend reads 0 as all ads off,
        // 1 as all on, and other values as per-type bit flags.
        binding.mTvAdShow.text = "adShow：${App.instance.userInfo()?.adShow}（0-关闭全部广告，1-开启全部广告，其它值按位表示不同广告类型的开关状态）"
        binding.mTvOaid.text = "OAID：${App.instance.oaid()}"
        // Banner and feed ads load at once without the loading dialog.
        loadBannerAd()
        loadFeedAd()
    }

    override fun onClick(v: View?) {
        // Matches by view instance rather than by id.
        when (v) {
            binding.mIvBack -> finish()
            binding.mBtnFull -> loadFullAd()
            binding.mBtnMediation -> loadRewardAd()
            binding.mBtnSplash -> loadSplashAd()
            binding.mBtnOaid -> {
                // Copies the OAID under the label sampleapp and echoes it in the toast.
                ClipboardUtil.copy(this, "sampleapp", App.instance.oaid())
                ToastUtil.show("复制成功 ${App.instance.oaid()}")
            }
        }
    }

    fun loadFullAd() {
        loadingDialog?.show()
        // Either load outcome dismisses the dialog; closing the ad changes nothing here.
        fullAdUtil.loadFullAd(this, TTAdEnum.FULL_AD.id, object : FullAdUtil.FullAdCallback {
            override fun onAdError(code: Int, message: String) {
                loadingDialog?.dismiss()
            }

            override fun onAdLoaded() {
                loadingDialog?.dismiss()
            }

            override fun onAdClosed() {

            }

        })
    }

    fun loadBannerAd() {
        bannerAdUtil.loadBannerAd(this, binding.mFlBannerContainer, TTAdEnum.BANNER_AD.id, BannerLoadCallback())
    }

    fun loadFeedAd() {
        feedExpressAdUtil.loadFeedAd(this, binding.mFlFeedAdContainer, TTAdEnum.FEED_EXPRESS_AD.id, FeedLoadCallback())
    }

    fun loadRewardAd() {
        loadingDialog?.show()
        // The user id is null when no user info is stored. Only load success and error touch the
        // dialog; reward and skip events are only logged, and a failure also shows a toast.
        mediationAdUtil.loadRewardAd(this, TTAdEnum.MEDIATION_AD.id, "", App.instance.userInfo()?.id, object : MediationAdUtil.MediationAdCallback {

            override fun onAdLoaded() {
                loadingDialog?.dismiss()
                LogUtil.info(BaseFragment.logTag, "广告加载成功！")
            }

            override fun onAdError(code: Int, message: String) {
                loadingDialog?.dismiss()
                LogUtil.info(BaseFragment.logTag, "onAdError: $code, $message")
                ToastUtil.show("广告加载失败！")
            }

            override fun onAdRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                LogUtil.debug(BaseFragment.logTag, "onAdRewardArrived")
            }

            override fun onSkippedVideo() {
                LogUtil.info(BaseFragment.logTag, "广告已跳过!")
            }

        })
    }

    fun loadSplashAd() {
        loadingDialog?.show()
        // The same splashAdUtil serves every tap, so the ad from an earlier tap is destroyed
        // before loading again.
        splashAdUtil.destroyAd()
        // The fourth parameter is left at its default value
        splashAdUtil.loadSplashAd(this, binding.mLlSplashAd, TTAdEnum.SPLASH_AD.id, callback = object : SplashAdUtil.SplashAdCallback {

            override fun onAdClick(ad: CSJSplashAd?) {
                LogUtil.info(TAG, "onAdClick")
                // The container is shown only on load success and hidden on click, close or load
                // failure; render events only log.
                ViewVisibilityUtils.hide(binding.mLlSplashAd)
            }

            override fun onAdClose(ad: CSJSplashAd?, code: Int) {
                LogUtil.info(TAG, "onAdClose")
                ViewVisibilityUtils.hide(binding.mLlSplashAd)
            }

            override fun onLoadFail(error: CSJAdError?) {
                loadingDialog?.dismiss()
                LogUtil.info(TAG, "onLoadFail")
                ViewVisibilityUtils.hide(binding.mLlSplashAd)
            }

            override fun onLoadSuccess() {
                loadingDialog?.dismiss()
                LogUtil.info(TAG, "onLoadSuccess")
                ViewVisibilityUtils.show(binding.mLlSplashAd)
            }

            override fun onAdInfo(error: String, tip: String, logExtra: String) {
                LogUtil.info(TAG, "onAdInfo")
            }

            override fun onAdShow(ad: CSJSplashAd?) {
                LogUtil.info(TAG, "onAdShow")
            }

            override fun onRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                LogUtil.info(TAG, "onRenderFail")
            }

            override fun onRenderSuccess(ad: CSJSplashAd?) {
                LogUtil.info(TAG, "onRenderSuccess")
            }

        })
    }

    /**
     * Destroys every util's ad before the base teardown.
     */
    override fun onDestroy() {
        fullAdUtil.destroyAd()
        bannerAdUtil.destroyAd()
        feedExpressAdUtil.destroyAd()
        mediationAdUtil.destroyAd()
        splashAdUtil.destroyAd()
        super.onDestroy()
    }

    /**
     * Both methods are empty, so a banner load result leaves the screen unchanged.
     */
    private class BannerLoadCallback : BannerAdUtil.BannerAdCallback {
        override fun onAdLoadSuccess() {

        }

        override fun onAdLoadFail(errorMsg: String) {

        }
    }

    private class FeedLoadCallback : FeedExpressAdUtil.FeedAdCallback {
        override fun onAdLoadSuccess() {

        }

        override fun onAdLoadFail(errorMsg: String?) {

        }
    }

    companion object {

        /**
         * Opens this screen with no extras.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, AdTestActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
