// Stand-in for the yfanads ad SDK (not served here): rewarded video events.
package com.yfanads.android.core.reward;

import com.yfanads.android.model.YFAdError;

public interface YFRewardVideoListener {
    void onAdSuccess();

    void onAdFailed(YFAdError error);

    void onAdRenderFailed();

    void onAdClicked();

    void onAdExposure();

    void onAdClosed();

    void onVideoCacheFailed();

    void onVideoCached();

    void onVideoComplete();

    void onVideoSkip();

    void onRewardServerInf(YFRewardServerCallBackInf info);
}
