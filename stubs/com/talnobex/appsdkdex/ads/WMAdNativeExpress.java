// Stand-in for the talnobex ("WM") ad SDK (not served here): express native ad; the request made on creation answers onNoAd on the main thread.
package com.talnobex.appsdkdex.ads;

import android.os.Handler;
import android.os.Looper;

import com.talnobex.common.Ilistener.XAdNativeExpressListener;
import com.talnobex.common.bean.WMAdSlot;

public class WMAdNativeExpress {

    public WMAdNativeExpress(WMAdSlot slot, XAdNativeExpressListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAd("no ad (stand-in: no ad network here)"));
    }

    /** No ad, no price. */
    public double getECPM() {
        return -1;
    }
}
