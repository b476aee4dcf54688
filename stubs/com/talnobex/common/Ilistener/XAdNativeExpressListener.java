// Stand-in for the talnobex ("WM") ad SDK (not served here): express native ad events.
package com.talnobex.common.Ilistener;

import android.view.View;

public interface XAdNativeExpressListener {
    void onAdRequest();

    void onNoAd(String errorCode);

    void onADIsVideo(boolean isVideo);

    void onRenderSuccess(View adView, int width, int height);

    void onRenderFailed(String codeMsg);

    void onExposure();

    void onClick();

    void onAdClose();

    void onAdDownloadSuccess();

    void onAdDownloadFail(String appName);
}
