// Stand-in for Pangle/CSJ + GroMore mediation (not served here): the view ids of a self-rendered native ad layout.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
}
