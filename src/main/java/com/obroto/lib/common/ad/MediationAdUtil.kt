/*
 * Loads one reward video ad through the ad SDK's mediation layer, plays it as soon as it is
 * loaded, and forwards reward and end-of-play events through MediationAdCallback. loadRewardAd
 * makes sure the SDK is started via TTAdHelper and then calls loadAd, which builds the slot from
 * mediaId, userId and extraObject; the load listener stores the ad in rewardAd and calls showAd.
 * showAd only works while rewardAd is set, and destroyAd releases and clears it. Each instance
 * holds at most one ad, and a later load replaces the stored one.
 */
package com.obroto.lib.common.ad

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import java.lang.ref.WeakReference

/**
 * 穿山甲激励广告工具类
 * 适用于 Java 和 Kotlin
 */
class MediationAdUtil {

    /**
     * onAdLoaded fires before playback; onAdError carries the SDK's code, or -1 for checks made in
     * this class; onSkippedVideo is called both when the video is skipped and when the ad closes,
     * so it marks the end of play rather than only a skip; onAdRewardArrived passes the SDK's
     * reward values unchanged.
     */
    interface MediationAdCallback {
        fun onAdLoaded()
        fun onAdError(code: Int, message: String)
        fun onAdRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onSkippedVideo()
    }

    /**
     * Written by the load and cache callbacks, read by showAd and set back to null by destroyAd.
     */
    private var rewardAd: TTRewardVideoAd? = null

    /**
     * Loads a reward ad and shows it as soon as it arrives. extraObject and userId default to
     * empty strings. If the SDK is not ready, it is started first and the load runs in its success
     * callback. A failed start or an exception is reported to callback with code -1.
     */
    fun loadRewardAd(
        context: Activity?,
        mediaId: String?,
        extraObject: String? = "",
        userId: String? = "",
        callback: MediationAdCallback
    ) {
        try {
            val ttAdSdk = TTAdHelper()
            if (ttAdSdk.isSdkReady()) {
                loadAd(context, mediaId, extraObject, userId, callback)
            } else {
                ttAdSdk.startTTAdSdk({ loadAd(context, mediaId, extraObject, userId, callback) }, {
                    callback.onAdError(-1, "广告 SDK 启动失败")
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onAdError(-1, e.message ?: "广告加载异常")
        }
    }

    private fun loadAd(
        context: Activity?,
        mediaId: String?,
        extraObject: String? = "",
        userId: String? = "",
        callback: MediationAdCallback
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
            .setExtraObject("gromoreExtra", extraObject)
            .setBidNotify(true)
            .build()

        // userId becomes the slot's user ID and extraObject is placed in the mediation slot under
        // the key gromoreExtra, both passed as given.
        val adSlot = AdSlot.Builder()
            .setCodeId(mediaId)
            .setOrientation(1)
            .setUserID(userId)
            .setMediationAdSlot(mediationAdSlot)
            .build()

        // 创建 TTAdNative 并加载广告
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(weakContext)
        ttAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, msg: String) {
                Log.e("MediationAdUtil", "广告加载失败 code = $code, msg = $msg")
                callback.onAdError(code, msg)
            }

            override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd) {
                Log.d("MediationAdUtil", "广告加载成功")
                // Stored before showAd runs, because showAd reads the field rather than this
                // argument.
                rewardAd = rewardVideoAd
                callback.onAdLoaded()
                showAd(weakContext, callback)
            }

            override fun onRewardVideoCached() {
                Log.d("MediationAdUtil", "广告缓存成功")
            }

            // Replaces the stored ad with the cached instance without starting playback; only the
            // load callback calls showAd.
            override fun onRewardVideoCached(rewardVideoAd: TTRewardVideoAd) {
                Log.d("MediationAdUtil", "广告缓存成功")
                rewardAd = rewardVideoAd
            }
        })
    }

    internal fun showAd(context: Activity?, callback: MediationAdCallback) {
        // Reports -1 instead of throwing when no ad is stored, for example after destroyAd or
        // before any load has finished.
        if (rewardAd == null || context == null) {
            Log.e("MediationAdUtil", "广告未加载或上下文无效")
            callback.onAdError(-1, "广告未加载或上下文无效")
            return
        }

        // 设置广告交互监听
        rewardAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdVideoBarClick() {
                Log.d("MediationAdUtil", "广告点击")
            }

            override fun onAdShow() {
                Log.d("MediationAdUtil", "广告展示")
            }

            override fun onVideoComplete() {
                Log.d("MediationAdUtil", "广告播放完成")
            }

            // Playback errors are only logged; this handler does not notify the callback.
            override fun onVideoError() {
                Log.e("MediationAdUtil", "广告播放错误")
            }

            override fun onSkippedVideo() {
                Log.d("MediationAdUtil", "广告跳过")
                callback.onSkippedVideo()
            }

            // This is the only reward event forwarded to the callback; onRewardVerify below is
            // only logged.
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                Log.d("MediationAdUtil", "奖励到达：isRewardValid=$isRewardValid, rewardType=$rewardType")
                callback.onAdRewardArrived(isRewardValid, rewardType, extraInfo)
            }

            override fun onRewardVerify(
                isRewardValid: Boolean,
                rewardType: Int,
                rewardName: String?,
                rewardAmount: Int,
                userId: String?
            ) {
                // 奖励验证回调
                Log.e("MediationAdUtil", "onRewardVerify")
            }

            // A close is reported through onSkippedVideo, the same method a skip uses.
            override fun onAdClose() {
                Log.d("MediationAdUtil", "广告关闭")
                callback.onSkippedVideo()
            }
        })

        // 展示广告
        rewardAd?.showRewardVideoAd(context)
    }

    /**
     * When mediationManager is null only the field is cleared; afterwards showAd reports an error
     * until a new load stores an ad.
     */
    fun destroyAd() {
        rewardAd?.mediationManager?.destroy()
        rewardAd = null
    }
}
