/*
 * Loads one banner express ad through TTAdSdk, renders it and places its view into a caller's
 * FrameLayout. loadBannerAd starts the SDK when needed and then calls loadAd. loadAd builds the
 * AdSlot, stores the loaded ad in mBannerAd, attaches the show and dislike listeners and calls
 * render. A render success then swaps the ad view into the container. mBannerAd and mRenderView
 * are shared by these steps and are cleared only by destroyAd.
 */
package com.obroto.lib.common.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.obroto.lib.common.util.DensityUtil
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ScreenUtil

import java.lang.ref.WeakReference

//广告横幅
class BannerAdUtil {

    /**
     * onAdLoadSuccess fires once the ad has loaded but before it renders, and render failures
     * never reach this callback.
     */
    interface BannerAdCallback {
        fun onAdLoadSuccess()
        fun onAdLoadFail(msg: String)
    }

    private val TAG = "BannerAdUtil"

    private var mBannerAd: TTNativeExpressAd? = null// 广告实例

    private var mRenderView: View? = null// 广告视图

    /**
     * The screen width goes to the image size unconverted and to the express view size after
     * px2dp, so the first treats it as pixels and the second as dp.
     */
    private fun createAdSlot( activity: Activity, codeId: String?): AdSlot {
        val screenWidthDp = ScreenUtil.getScreenWidth(activity)
        val expectExpressWidthDp = DensityUtil.px2dp(activity,screenWidthDp)

        return AdSlot.Builder()
            .setCodeId(codeId)//代码位id
            .setImageAcceptedSize(screenWidthDp, 0)
            .setExpressViewAcceptedSize(expectExpressWidthDp, 0f)//模板广告的宽高,高度为0时，广告高度会自适应
            .setMediationAdSlot(
                MediationAdSlot.Builder()//聚合信息
                    .setBidNotify(true)//设置是否接收 Adapter 所返回的价格
                    .setMuted(true)//控制穿山甲广告的广告播放视频时是否静音
                    .setVolume(0f)// 设置视频播放音量，用于穿山甲静音使用
                    .build()
            ).build()
    }

    private fun loadAd( activity: Activity?,layoutContainer: FrameLayout,codeId: String?, callback: BannerAdCallback) {
        val realActivity = WeakReference<Activity>(activity)
        // Without an activity nothing loads, and the callback is never called.
        val validActivity = realActivity.get() ?: return
        val adSlot = createAdSlot(validActivity,codeId)

        TTAdSdk.getAdManager()
            .createAdNative(validActivity)
            .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    callback.onAdLoadFail(message ?: "未知错误")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // A null or empty list counts as a failed load.
                    if (ads.isNullOrEmpty()) {
                        callback.onAdLoadFail("未加载到广告")
                    } else {
                        // Any earlier ad is destroyed before it is replaced, so repeated loads
                        // keep only one live instance.
                        mBannerAd?.destroy()
                        mBannerAd = ads.first()
                        callback.onAdLoadSuccess()

                        // Listeners are attached before render so that the render result is not
                        // missed.
                        bindAdListener(validActivity,layoutContainer)// 绑定广告展示监听器
                        mBannerAd?.render()
                    }
                }
            })
    }

    fun loadBannerAd(
        activity: Activity,
        adContainer: FrameLayout,
        mediaId: String, callback: BannerAdCallback
    ) {
        try {
            val tTAdHelper = TTAdHelper()

            // If the SDK is not ready, it is started first and the ad loads once the start
            // succeeds; because the second lambda is empty, a failed start never reaches the
            // callback.
            if (tTAdHelper.isSdkReady()) { loadAd(activity,adContainer,mediaId,callback) }
            else tTAdHelper.startTTAdSdk(
                {loadAd(activity,adContainer,mediaId,callback)},{})

        } catch (e: Exception) {
            // A thrown exception is only printed, and the callback is not told.
            e.printStackTrace()
        }
    }

    private fun bindAdListener(activity: Activity, layoutContainer: FrameLayout){
        mBannerAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener{
            override fun onAdClicked(view: View?, type: Int) {
                LogUtil.debug(TAG, "Banner广告被点击")
            }

            override fun onAdShow(view: View?, type: Int) {
                LogUtil.debug(TAG, "Banner广告展示")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LogUtil.error(TAG, "Banner广告渲染失败: $code, $msg")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                LogUtil.debug(TAG, "Banner广告渲染成功")
                updateAdContainer(view,layoutContainer)
            }
        })

        mBannerAd?.setDislikeCallback(activity,object: TTAdDislike.DislikeInteractionCallback{
            override fun onShow() {}

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                LogUtil.debug(TAG,"用户关闭了Banner广告")
                // When the user closes the ad, the container is emptied but mBannerAd is kept
                // until destroyAd.
                layoutContainer.removeAllViews()
            }

            override fun onCancel() {

            }
        })
    }

    private fun updateAdContainer(view: View?, layoutContainer: FrameLayout) {
        // The view passed by the render callback is preferred; if it is null the ad's own express
        // view is used, and if both are null the container stays as it was.
        mRenderView = view ?: mBannerAd?.getExpressAdView()
        mRenderView?.let {
            // Clearing first leaves the ad view as the container's only child.
            layoutContainer.removeAllViews()
            layoutContainer.addView(it)
        }
    }

    fun destroyAd() {
        // The container's views are left in place, and only the references are dropped.
        mBannerAd?.let { it.destroy() }
        mBannerAd = null
        mRenderView = null
    }

}
