/*
 * Banner ad callback that accepts load success and failure reports and ignores both.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.common.ad.BannerAdUtil

class AdLoadListener: BannerAdUtil.BannerAdCallback {
    override fun onAdLoadSuccess() {}

    override fun onAdLoadFail(errorMsg: String) {
    }
}
