// Stand-in for Pangle/CSJ + GroMore mediation (not served here): mediation constants the adapters read.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {

    public enum AdIsReadyStatus { AD_IS_READY, AD_IS_NOT_READY, AD_IS_EXPIRED }

    private MediationConstant() {
    }
}
