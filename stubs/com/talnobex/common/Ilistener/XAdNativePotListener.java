// Stand-in for the talnobex ("WM") ad SDK (not served here): self-rendered native ad events.
package com.talnobex.common.Ilistener;

import com.talnobex.common.nativepot.NativeWMResponse;

public interface XAdNativePotListener {
    void onAdRequest();

    void onNativePresent(NativeWMResponse response);

    void onNoAd(String errorCode);

    void onExposure();

    void onClick();

    void onAdDownloadSuccess();

    void onAdDownloadFail(String appName);
}
