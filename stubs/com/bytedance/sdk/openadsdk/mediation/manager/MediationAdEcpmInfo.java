// Stand-in for Pangle/CSJ + GroMore mediation (not served here): price details of the shown ad (eCPM, network name, slot id).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getEcpm();

    String getSdkName();

    String getSlotId();
}
