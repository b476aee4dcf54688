// Stand-in for Pangle/CSJ + GroMore mediation (not served here): constants the code reads.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
