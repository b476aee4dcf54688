// Stand-in for the yfanads ad SDK (not served here): mixed banner / express native ad; a load answers with no ad.
package com.yfanads.android.core.mixbanner;

import android.content.Context;

import com.yfanads.android.core.YFAdBase;
import com.yfanads.android.core.nat.YFNativeExpressListener;

public class YFAdMixBannerAd extends YFAdBase {
    private final YFNativeExpressListener listener;

    public YFAdMixBannerAd(Context context, YFNativeExpressListener listener) {
        this.listener = listener;
    }

    /** Width and height in px of the express view asked for. */
    public void loadOnly(String pid, int width, int height) {
        answerNoAd(listener::onAdFailed);
    }
}
