/*
 * Gives binding-based activities three ad helpers (banner, full-screen and feed), created with the
 * activity and owned by it. Subclasses supply the banner and feed containers and call the load
 * methods themselves, because onCreate loads nothing by default. Each load call catches any
 * exception thrown during the request and logs it, so the exception does not reach the caller.
 * onDestroy releases all three helpers before the base teardown runs.
 */
package com.obroto.module.device.view.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.obroto.lib.common.ad.BannerAdUtil
import com.obroto.lib.common.ad.FeedExpressAdUtil
import com.obroto.lib.common.ad.FullAdUtil
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LogUtil

/**
 * 适用于设备相关页面（支持广告展示的基类）
 */
abstract class BaseAdActivity<VB : ViewBinding> : BindingActivity<VB>() {

    // 广告工具类
    private val bannerAdUtil = BannerAdUtil()    // Banner 广告
    private val fullAdUtil = FullAdUtil()        // 全屏插屏
    private val feedExpressAdUtil = FeedExpressAdUtil() // 信息流广告

    // Banner 广告容器（子类实现，定义在哪个布局中展示）
    abstract fun getBannerContainer(): android.widget.FrameLayout?

    // 信息流广告容器（子类实现）
    abstract fun getFeedContainer(): android.widget.FrameLayout?

    // 全屏插屏广告（可由子类自行调用）
    fun loadFullAd(mediaId: String) {
        try {
            // The caller passes the media id here, while banner and feed use fixed TTAdEnum ids.
            fullAdUtil.loadFullAd(
                this, mediaId, FullLoadCallback()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(tag, "loadFullAd error: $e")
        }
    }

    // 加载 Banner 广告
    fun loadBannerAd() {
        try {
            // If the subclass returns no container, the elvis return exits loadBannerAd before the
            // helper is called, so no banner request is made.
            bannerAdUtil.loadBannerAd(
                this,
                getBannerContainer() ?: return,
                TTAdEnum.BANNER_AD.id,
                BannerLoadCallback()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(tag, "loadBannerAd error: $e")
        }
    }

    // 加载信息流广告
    fun loadFeedExpressAd() {
        try {
            // As with the banner, a null feed container ends the method early and no feed request
            // is made.
            feedExpressAdUtil.loadFeedAd(
                this,
                getFeedContainer() ?: return,
                TTAdEnum.FEED_EXPRESS_AD.id,
                FeedLoadCallback()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(tag, "loadFeedExpressAd error: $e")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 如需默认加载广告，可在子类中调用 loadBannerAd() / loadFeedExpressAd() / loadFullAd()
    }

    /**
     * destroyAd is called on all three helpers whether or not their load method was ever called.
     */
    override fun onDestroy() {
        // 释放广告资源
        fullAdUtil.destroyAd()
        bannerAdUtil.destroyAd()
        feedExpressAdUtil.destroyAd()
        super.onDestroy()
    }

}
