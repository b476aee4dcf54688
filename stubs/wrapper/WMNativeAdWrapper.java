// Stand-in for the GroMore adapter library of the talnobex ("WM") ad SDK (com.wm.csj, not served here): the self-rendered WM ad handed to the mediation layer (its response, muted or not).
package wrapper;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.talnobex.appsdkdex.ads.WMAdNativePot;
import com.talnobex.common.nativepot.NativeWMResponse;

public class WMNativeAdWrapper extends MediationCustomNativeAd {
    private final WMAdNativePot ad;
    private final boolean muted;
    private final NativeWMResponse response;

    public WMNativeAdWrapper(WMAdNativePot ad, boolean muted, NativeWMResponse response) {
        this.ad = ad;
        this.muted = muted;
        this.response = response;
        setExpressAd(false);
    }
}
