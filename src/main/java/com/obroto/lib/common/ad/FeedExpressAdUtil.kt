/*
 * Loads one template feed ad from the ByteDance ad SDK and shows it inside a caller-supplied
 * FrameLayout. loadFeedAd builds an AdSlot from the screen width, requests the ad, stores it in
 * mFeedAd (destroying any earlier one) and reports success or failure to the optional callback.
 * bindAdListener then hooks the render and dislike callbacks, and render() is called. A successful
 * render puts the ad view into the container, and a chosen dislike reason empties the container.
 * destroyAd releases whatever ad is currently held.
 */
package com.obroto.lib.common.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.obroto.lib.common.util.DensityUtil
import com.obroto.lib.common.util.Logger
import com.obroto.lib.common.util.ScreenUtil
import java.lang.ref.WeakReference

/**
 *
 * Description：信息流模板广告
 *
 */
class FeedExpressAdUtil {

    companion object {
        private const val TAG = "FeedExpressAdUtil"
    }

    /**
     * Last view delivered by onRenderSuccess, or the ad's own express view when the callback
     * passes null.
     */
    private var mRenderView: View? = null
    /**
     * Ad currently owned by this instance; each successful load replaces it, and it stays set
     * until the next load or destroyAd.
     */
    internal var mFeedAd: TTNativeExpressAd? = null

    /**
     * 回调
     */
    interface FeedAdCallback {
        /**
         * 广告加载成功
         */
        fun onAdLoadSuccess()

        /**
         * 广告加载失败
         * @param message 错误信息
         */
        fun onAdLoadFail(message: String?)
    }

    internal fun bindAdListener(
        ad: TTNativeExpressAd?,
        activity: Activity,
        adContainer: FrameLayout
    ) {
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                Logger.e(TAG, "onRenderSuccess")
                // A null view from the callback falls back to the ad's expressAdView, so a render
                // success still has something to attach.
                mRenderView = if (view != null) {
                    view
                } else {
                    ad.expressAdView
                }
                mRenderView?.let {
                    // Clearing first keeps the container at exactly one child, so a later render
                    // replaces an earlier ad instead of stacking below it.
                    adContainer.removeAllViews()
                    adContainer.addView(it)
                }
            }
        })
        // Passes false for customStyle.
        bindDislike(ad, false, activity, adContainer)
        if (ad?.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(object : TTAppDownloadListener {
                override fun onDownloadActive(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onDownloadPaused(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onDownloadFailed(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onDownloadFinished(
                    totalBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onInstalled(fileName: String?, appName: String?) {
                }

                override fun onIdle() {
                }

            })
        }
    }

    /**
     * Releases the held ad and nulls the reference, so the next successful load has no previous ad
     * to destroy; the container's views are not touched.
     */
    fun destroyAd() {
        mFeedAd?.destroy()
        mFeedAd = null
    }

    /**
     * Requests one express ad sized to the screen width minus marginHorizontal; with a null
     * callback, results are still bound and rendered but not reported.
     */
    // Most callers pass no margin: the ad then spans the screen width.
    fun loadFeedAd(activity: Activity, adContainer: FrameLayout, mediaId: String?, callback: FeedAdCallback?) =
        loadFeedAd(activity, adContainer, mediaId, 0, callback)

    fun loadFeedAd(
        activity: Activity,
        adContainer: FrameLayout,
        mediaId: String?,
        marginHorizontal: Int,
        callback: FeedAdCallback?
    ) {
        val activityRef = WeakReference(activity).get() ?: return
        val widthPx = ScreenUtil.getScreenWidth(activityRef)
        val widthDp = DensityUtil.px2dp(activityRef, widthPx)
        Logger.e(
            TAG,
            "信息流广告位配置信息: mediaId = $mediaId, widthPx = $widthPx, widthDp = $widthDp"
        )
        // The margin is subtracted once from the dp width; for example, widthDp 360 with
        // marginHorizontal 16 gives an express width of 344f.
        val width = (widthDp - marginHorizontal).toFloat()
        // The image size is given in pixels (widthPx), while the express view size uses the dp
        // width computed above; both heights are passed as 0.
        val adSlot = AdSlot.Builder()
            .setCodeId(mediaId) //广告位id
            .setAdCount(1) //请求1条广告
            .setImageAcceptedSize(widthPx, 0)
            .setExpressViewAcceptedSize(
                (width), 0f
            ) //期望模板广告view的size,单位dp
            .build()
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activityRef)
        ttAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                // Only the message reaches the callback; the numeric code is logged here and not
                // forwarded.
                Logger.e(TAG, "Feed ad load fail: $code, $message")
                callback?.onAdLoadFail(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ads.isNotEmpty()) {
                    Logger.e(TAG, "Feed ad load success")
                    // The previous ad is destroyed before it is overwritten, so at most one ad is
                    // held at a time.
                    mFeedAd?.destroy()
                    mFeedAd = ads[0]
                    // Success is reported before rendering, so the container may still be empty
                    // when the caller is notified.
                    callback?.onAdLoadSuccess()
                    // The listeners are bound before render() is called, so they are already in
                    // place when rendering begins.
                    bindAdListener(mFeedAd, activityRef, adContainer)
                    mFeedAd?.render() //调用render开始渲染广告
                } else {
                    // An empty list counts as a failure, and mFeedAd keeps whatever ad it held
                    // before.
                    callback?.onAdLoadFail("广告加载失败，返回空广告")
                }
            }
        })
    }

    /*
    * 设置不喜欢原因listener
     */
    private fun bindDislike(
        ad: TTNativeExpressAd?,
        customStyle: Boolean,
        activity: Activity,
        layout: FrameLayout
    ) {
        ad?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            // Only the container is cleared; the ad itself stays in mFeedAd until destroyAd or the
            // next load.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                Logger.e(TAG, "用户选择了不喜欢原因，移除广告")
                layout.removeAllViews()
            }

            override fun onCancel() {
            }

            override fun onShow() {
            }
        })
    }

}
