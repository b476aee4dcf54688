/*
 * Supplies a banner ad callback whose load success and failure handlers take no action.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.common.ad.BannerAdUtil

class BannerAdListener : BannerAdUtil.BannerAdCallback {
    override fun onAdLoadSuccess() {

    }

    override fun onAdLoadFail(errorMsg: String) {

    }
}
