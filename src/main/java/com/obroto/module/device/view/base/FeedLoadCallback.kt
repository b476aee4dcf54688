/*
 * Receives feed ad load results from FeedExpressAdUtil and ignores them, including a possibly null
 * error message.
 */
package com.obroto.module.device.view.base

import com.obroto.lib.common.ad.FeedExpressAdUtil

/**
 * 信息流广告加载回调
 */
class FeedLoadCallback : FeedExpressAdUtil.FeedAdCallback {
    override fun onAdLoadSuccess() {
    }

    override fun onAdLoadFail(errorMsg: String?) {
    }
}
