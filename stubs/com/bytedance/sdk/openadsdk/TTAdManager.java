// Stand-in for Pangle/CSJ + GroMore mediation (not served here): hands out the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public String getSDKVersion() {
        return "0.0.0-stand-in";
    }
}
