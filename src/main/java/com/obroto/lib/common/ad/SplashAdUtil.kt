/*
 * Loads a full-screen splash ad through the ad SDK and shows it in a container supplied by the
 * caller. Each load, render, show, click and close event is passed to an optional
 * SplashAdCallback. loadSplashAd is the public entry point: it makes sure the SDK is started, then
 * loadAd sends the slot request. On render success, the listener calls showSplashAd and keeps the
 * rendered ad in csjSplashAd until destroyAd releases it.
 */
package com.obroto.lib.common.ad

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.obroto.lib.common.util.ScreenUtil
import java.lang.ref.WeakReference

class SplashAdUtil {
    /**
     * Asks for creatives sized to the activity's full screen. The mediation options request bid
     * notification, muted playback at zero volume and splash preloading.
     */
    private fun buildSplashAdSlot(activity: Activity, codeId: String): AdSlot {
        return AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(
                ScreenUtil.getScreenWidth(WeakReference(activity).get()!!),
                ScreenUtil.getScreenHeight(WeakReference(activity).get()!!)
            )
            .setMediationAdSlot(  //mediation support params
                MediationAdSlot.Builder()
                    .setBidNotify(true)
                    .setMuted(true)
                    .setVolume(0f)
                    .setSplashPreLoad(true)
                    .build()
            )
            .build()
    }

    /**
     * Expects a started SDK and is called only from loadSplashAd after the readiness check or a
     * successful startup. A null timeoutMillis falls back to 3500 ms, and every event is dropped
     * when callback is null.
     */
    private fun loadAd(
        activity: Activity,
        container: ViewGroup?,
        mediaId: String,
        timeoutMillis: Int? = 3500,
        callback: SplashAdCallback? = null
    ) {
        val currentActivity = WeakReference(activity).get() ?: return

        TTAdSdk.getAdManager().createAdNative(currentActivity)
            .loadSplashAd(
                buildSplashAdSlot(currentActivity, mediaId),
                object : TTAdNative.CSJSplashAdListener {
                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                        callback?.onLoadSuccess()
                    }

                    override fun onSplashLoadFail(error: CSJAdError?) {
                        callback?.onLoadFail(error)
                    }

                    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                        callback?.onRenderSuccess(csjSplashAd)
                        // Display starts on render success; load success only notifies the caller.
                        // Display exceptions are printed and swallowed, and the ad is stored
                        // afterwards even if showing threw, so destroyAd can still release it.
                        try {
                            showSplashAd(csjSplashAd, container, callback)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        this@SplashAdUtil.csjSplashAd = csjSplashAd
                    }


                    // On render failure csjSplashAd is not updated, so it keeps whatever ad an
                    // earlier render stored.
                    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                        callback?.onRenderFail(ad, error)
                    }
                }, timeoutMillis ?: 3500
            )
    }

    fun loadSplashAd(
        activity: Activity,
        container: ViewGroup?,
        mediaId: String,
        timeoutMillis: Int? = 3500,
        callback: SplashAdCallback? = null
    ) {
        // Exceptions from SDK start or load are printed and reported through onLoadFail with a
        // null error.
        try {
            // A new helper is created on every call, and its readiness check decides whether the
            // ad loads at once or after SDK startup.
            val ttAdHelper = TTAdHelper()
            if (ttAdHelper.isSdkReady()) {
                loadAd(activity, container, mediaId, timeoutMillis, callback)
            } else {
                // If the SDK is not ready, it is started and the ad loads in its success callback.
                // A start failure is reported through onLoadFail with a null error.
                ttAdHelper.startTTAdSdk({
                    loadAd(activity, container, mediaId, timeoutMillis, callback)
                }) { callback?.onLoadFail(null) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onLoadFail(null)
        }
    }

    /**
     * The most recently rendered splash ad, set in loadAd's render-success branch and cleared by
     * destroyAd; it is null before any render.
     */
    internal var csjSplashAd: CSJSplashAd? = null

    /**
     * The listener is attached before showSplashView is called. With a null ad both steps are
     * skipped and no callback fires.
     */
    internal fun showSplashAd(
        csjSplashAd: CSJSplashAd?,
        group: ViewGroup?,
        callback: SplashAdCallback?
    ) {

        //设置SplashView的交互监听器
        csjSplashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                callback?.onAdShow(ad)

                val mediationManager = ad?.mediationManager
                // onAdInfo follows onAdShow only when the mediation manager exposes showEcpm.
                if (mediationManager?.showEcpm != null) {
                    val ecpm = mediationManager.showEcpm.ecpm
                    val sdkName = mediationManager.showEcpm.sdkName
                    val slotId = mediationManager.showEcpm.slotId
                    callback?.onAdInfo(ecpm, sdkName, slotId)
                }
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                callback?.onAdClick(ad)
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                callback?.onAdClose(ad, closeType)
            }
        })
        csjSplashAd?.showSplashView(group)
    }

    /**
     * 广告对象的资源回收和销毁
     */
    fun destroyAd() {
        // Releases the stored ad's mediation resources, then drops the reference, so a repeated
        // call does nothing.
        csjSplashAd?.mediationManager?.destroy()
        csjSplashAd = null
    }


    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs. onLoadFail gets null when SDK startup fails or loadSplashAd catches an exception.
     */
    interface SplashAdCallback {
        fun onLoadFail(error: CSJAdError?) {}
        fun onLoadSuccess() {}
        fun onRenderSuccess(csjSplashAd: CSJSplashAd?) {}
        fun onRenderFail(csjSplashAd: CSJSplashAd?, error: CSJAdError?) {}
        fun onAdClick(ad: CSJSplashAd?) {}
        fun onAdShow(ad: CSJSplashAd?) {}
        fun onAdClose(ad: CSJSplashAd?, closeType: Int) {}
        fun onAdInfo(ecpm: String, sdkName: String, slotId: String) {}

    }
}
