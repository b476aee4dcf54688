// Stand-in for Pangle/CSJ + GroMore mediation (not served here): base of the custom ad network adapters the mediation console names; no mediation engine runs here, so nothing starts an adapter and the call* reports go nowhere.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

public abstract class MediationCustomLoader {

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /** 0: no bidding (1 client bidding, 2 server bidding are set in the console, which is not here). */
    public int getBiddingType() {
        return 0;
    }

    public void receiveBidResult(boolean isWin, double winPrice, int lossReason, Map<String, Object> options) {
    }

    public void onDestroy() {
    }

    public final void callLoadSuccess() {
    }

    public final void callLoadSuccess(double price) {
    }

    public final void callLoadFail(int code, String message) {
    }
}
