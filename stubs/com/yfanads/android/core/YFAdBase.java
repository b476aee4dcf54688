// Stand-in for the yfanads ad SDK (not served here): what every ad object shares: a load answers with no ad (onAdFailed on the main thread), nothing is ever ready to show.
package com.yfanads.android.core;

import android.os.Handler;
import android.os.Looper;

import com.yfanads.android.model.YFAdError;

import java.util.function.Consumer;

public abstract class YFAdBase {

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    protected void answerNoAd(Consumer<YFAdError> onAdFailed) {
        main.post(() -> {
            if (!destroyed) onAdFailed.accept(YFAdError.noAd());
        });
    }

    public boolean isReady() {
        return false;
    }

    /** No ad, no price. */
    public double getEcpm() {
        return -1;
    }

    public void destroy() {
        destroyed = true;
    }
}
