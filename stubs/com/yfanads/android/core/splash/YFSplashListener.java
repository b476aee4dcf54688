// Stand-in for the yfanads ad SDK (not served here): splash ad events.
package com.yfanads.android.core.splash;

import com.yfanads.android.model.YFAdError;

public interface YFSplashListener {
    void onAdSuccess();

    void onAdFailed(YFAdError error);

    void onAdRenderFailed();

    void onAdClicked();

    void onAdExposure();

    void onAdClosed();
}
