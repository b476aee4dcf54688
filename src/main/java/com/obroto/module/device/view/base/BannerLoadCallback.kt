/*
 * Receives banner load success or failure from BannerAdUtil and does nothing with either result.
 */
package com.obroto.module.device.view.base

import com.obroto.lib.common.ad.BannerAdUtil

/**
 * Banner 广告加载回调
 */
class BannerLoadCallback : BannerAdUtil.BannerAdCallback {
    override fun onAdLoadSuccess() {
    }

    override fun onAdLoadFail(errorMsg: String) {
    }
}
