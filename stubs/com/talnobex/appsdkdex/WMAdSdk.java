// Stand-in for the talnobex ("WM") ad SDK (not served here): SDK entry; only its init callback type is named by the code.
package com.talnobex.appsdkdex;

public final class WMAdSdk {

    public interface IInitCallback {
        void onSuccess();

        void onFail(String msg);
    }

    private WMAdSdk() {
    }
}
