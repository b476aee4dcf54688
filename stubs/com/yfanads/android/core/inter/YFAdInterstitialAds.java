// Stand-in for the yfanads ad SDK (not served here): interstitial ad; a load answers with no ad.
package com.yfanads.android.core.inter;

import android.app.Activity;
import android.content.Context;

import com.yfanads.android.core.YFAdBase;

public class YFAdInterstitialAds extends YFAdBase {
    private final YFInterstitialListener listener;

    public YFAdInterstitialAds(Context context, YFInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadOnly(String pid) {
        answerNoAd(listener::onAdFailed);
    }

    /** Nothing is loaded, so nothing shows. */
    public void showAds(Activity activity) {
    }
}
