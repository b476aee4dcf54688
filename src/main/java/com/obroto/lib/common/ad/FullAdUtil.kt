/*
 * Loads one full-screen video ad through the ad SDK's mediation layer and plays it as soon as it
 * is loaded, reporting progress through FullAdCallback. loadFullAd asks TTAdHelper whether the SDK
 * is ready, starting it first when not, then hands off to loadAd, whose load listener stores the
 * ad in the ad field and calls showAd. showAd reads that field, so it only succeeds after a load
 * has filled it. destroyAd releases the stored ad and clears the field; each instance holds at
 * most one ad, and a later load overwrites it.
 */
package com.obroto.lib.common.ad

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import java.lang.ref.WeakReference

/**
 * 穿山甲全屏广告工具类
 * 适用于 Java 和 Kotlin
 */
class FullAdUtil {

    /**
     * onAdLoaded fires before playback starts, onAdError carries the SDK's code or -1 for checks
     * made in this class, and onAdClosed fires when the ad is either skipped or closed.
     */
    interface FullAdCallback {
        fun onAdLoaded()
        fun onAdError(code: Int, message: String)
        fun onAdClosed()
    }

    /**
     * Written by the load and cache callbacks, read by showAd and set back to null by destroyAd.
     */
    private var ad: TTFullScreenVideoAd? = null

    /**
     * Loads the ad and shows it as soon as it arrives. If the SDK is not ready, it is started
     * first and the load runs in its success callback. A failed start or an exception is reported
     * to callback with code -1.
     */
    fun loadFullAd(
        context: Activity?,
        mediaId: String?,
        callback: FullAdCallback
    ) {
        try {
            val ttAdSdk = TTAdHelper()
            if (ttAdSdk.isSdkReady()) {
                loadAd(context, mediaId, callback)
            } else {
                ttAdSdk.startTTAdSdk({ loadAd(context, mediaId, callback) }, { callback.onAdError(-1, "SDK 初始化失败") })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onAdError(-1, e.message ?: "广告加载异常")
        }
    }

    private fun loadAd(
        context: Activity?,
        mediaId: String?,
        callback: FullAdCallback
    ) {
        // get() returns the passed Activity at once, so the check below rejects a null context as
        // well as a null or empty mediaId.
        val weakContext = WeakReference(context).get()

        if (weakContext == null || mediaId.isNullOrEmpty()) {
            callback.onAdError(-1, "Context 或 MediaId 无效")
            return
        }

        // 构建广告参数
        val mediationAdSlot = MediationAdSlot.Builder()
            .setBidNotify(true)
            .setMuted(true)
            .setVolume(0f)
            .build()

        val adSlot = AdSlot.Builder()
            .setCodeId(mediaId)
            .setMediationAdSlot(mediationAdSlot)
            .build()

        // 创建 TTAdNative 并加载广告
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(weakContext)
        ttAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String) {
                Log.e("FullAdUtil", "广告加载失败 code = $code, msg = $msg")
                callback.onAdError(code, msg)
            }

            override fun onFullScreenVideoAdLoad(fullScreenVideoAd: TTFullScreenVideoAd) {
                Log.d("FullAdUtil", "广告加载成功")
                // The ad must be stored before showAd runs, because showAd reads the field rather
                // than this argument; onAdLoaded is reported before playback begins.
                ad = fullScreenVideoAd
                callback.onAdLoaded()
                showAd(weakContext, callback)
            }

            override fun onFullScreenVideoCached() {
                Log.d("FullAdUtil", "广告缓存成功")
            }

            // Replaces the stored ad with the cached instance but does not start playback; only
            // the load callback calls showAd.
            override fun onFullScreenVideoCached(fullScreenVideoAd: TTFullScreenVideoAd) {
                Log.d("FullAdUtil", "广告缓存成功")
                ad = fullScreenVideoAd
            }
        })
    }

    internal fun showAd(context: Activity?, callback: FullAdCallback) {
        // Reports -1 instead of throwing when no ad is stored, for example after destroyAd or
        // before any load has finished.
        if (ad == null || context == null) {
            Log.e("FullAdUtil", "广告未加载或上下文无效")
            callback.onAdError(-1, "广告未加载或上下文无效")
            return
        }

        // 设置广告交互监听
        ad?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdVideoBarClick() {
                Log.d("FullAdUtil", "广告点击")
            }

            override fun onAdShow() {
                Log.d("FullAdUtil", "广告展示")
            }

            override fun onVideoComplete() {
                Log.d("FullAdUtil", "广告播放完成")
            }

            // Skip and close both end in onAdClosed, so the caller cannot tell which way the ad
            // ended.
            override fun onSkippedVideo() {
                Log.d("FullAdUtil", "广告跳过")
                callback.onAdClosed()
            }

            override fun onAdClose() {
                Log.d("FullAdUtil", "广告关闭")
                callback.onAdClosed()
            }
        })

        // 展示广告
        ad?.showFullScreenVideoAd(context)
    }

    /**
     * When mediationManager is null only the field is cleared; afterwards showAd reports an error
     * until a new load stores an ad.
     */
    fun destroyAd() {
        ad?.mediationManager?.destroy()
        ad = null
    }
}
