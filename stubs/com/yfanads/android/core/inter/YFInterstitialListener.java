// Stand-in for the yfanads ad SDK (not served here): interstitial ad events.
package com.yfanads.android.core.inter;

import com.yfanads.android.model.YFAdError;

public interface YFInterstitialListener {
    void onAdSuccess();

    void onAdFailed(YFAdError error);

    void onAdRenderFailed();

    void onAdClicked();

    void onAdExposure();

    void onAdClosed();
}
