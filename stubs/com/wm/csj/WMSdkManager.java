// Stand-in for the GroMore adapter library of the talnobex ("WM") ad SDK (com.wm.csj, not served here): starts the WM SDK once; there is no SDK here, so the start fails and nothing is initialised.
package com.wm.csj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talnobex.appsdkdex.WMAdSdk;

public final class WMSdkManager {
    private static final WMSdkManager INSTANCE = new WMSdkManager();

    public static WMSdkManager getInstance() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return false;
    }

    public void initialize(String from, Context context, String appToken, String appKey, Object options,
                           WMAdSdk.IInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail("no WM ad SDK here (stand-in)"));
    }
}
