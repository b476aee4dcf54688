// Stand-in for the yfanads ad SDK (not served here): rewarded video; a load answers with no ad, so no reward is ever given.
package com.yfanads.android.core.reward;

import android.app.Activity;
import android.content.Context;

import com.yfanads.android.core.YFAdBase;

public class YFAdRewardAds extends YFAdBase {
    private final YFRewardVideoListener listener;

    public YFAdRewardAds(Context context, YFRewardVideoListener listener, String userId) {
        this.listener = listener;
    }

    public void loadOnly(String pid) {
        answerNoAd(listener::onAdFailed);
    }

    /** Nothing is loaded, so nothing shows. */
    public void showAds(Activity activity) {
    }
}
