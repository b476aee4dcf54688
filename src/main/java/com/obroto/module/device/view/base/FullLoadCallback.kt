/*
 * Receives full-screen ad load, error and close events from FullAdUtil and takes no action on any
 * of them.
 */
package com.obroto.module.device.view.base

import com.obroto.lib.common.ad.FullAdUtil

/**
 * 全屏插屏广告加载回调
 */
class FullLoadCallback : FullAdUtil.FullAdCallback {
    override fun onAdLoaded() {
    }

    override fun onAdError(code: Int, message: String) {
    }

    override fun onAdClosed() {
    }
}
