// Stand-in for Pangle/CSJ + GroMore mediation (not served here): SDK entry; init / start report ready, but every ad load answers with no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean initialized;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    /** Ready after init: the callback hears success on this thread. */
    public static void start(Callback callback) {
        if (!initialized) {
            if (callback != null) callback.fail(4000, "TTAdSdk.init was not called");
            return;
        }
        started = true;
        if (callback != null) callback.success();
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
