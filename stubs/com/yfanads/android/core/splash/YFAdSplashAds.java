// Stand-in for the yfanads ad SDK (not served here): splash ad; a load answers with no ad.
package com.yfanads.android.core.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.yfanads.android.core.YFAdBase;

public class YFAdSplashAds extends YFAdBase {
    private final YFSplashListener listener;

    public YFAdSplashAds(Context context, YFSplashListener listener) {
        this.listener = listener;
    }

    public void loadOnly(String pid) {
        answerNoAd(listener::onAdFailed);
    }

    /** Nothing is loaded, so nothing shows. */
    public void showAds(Activity activity, ViewGroup container) {
    }
}
