// Stand-in for the GroMore adapter library of the talnobex ("WM") ad SDK (com.wm.csj, not served here): the express (SDK-rendered) WM ad handed to the mediation layer; its view comes with renderView.
package wrapper;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.talnobex.appsdkdex.ads.WMAdNativeExpress;

public class WMExpressAdWrapper extends MediationCustomNativeAd {
    private final WMAdNativeExpress ad;
    private View view;

    public WMExpressAdWrapper(WMAdNativeExpress ad) {
        this.ad = ad;
        setExpressAd(true);
    }

    public void renderView(View view, int width, int height) {
        this.view = view;
        callRenderSuccess(width, height);
    }

    @Override
    public View getExpressView() {
        return view;
    }
}
