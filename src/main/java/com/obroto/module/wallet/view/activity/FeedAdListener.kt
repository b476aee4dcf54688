/*
 * Feed ad callback whose load success and failure handlers both do nothing.
 */
package com.obroto.module.wallet.view.activity

import com.obroto.lib.common.ad.FeedExpressAdUtil

class FeedAdListener: FeedExpressAdUtil.FeedAdCallback {
    override fun onAdLoadSuccess() {
    }

    override fun onAdLoadFail(message: String?) {
    }
}
