// Stand-in for Pangle/CSJ + GroMore mediation (not served here): base of a custom native (express or self-rendered) adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomLoader {

    /** Express or self-rendered comes from the console's slot setting, which is not here. */
    public boolean isExpressRender() {
        return false;
    }

    public boolean isNativeAd() {
        return false;
    }

    public final void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
    }
}
