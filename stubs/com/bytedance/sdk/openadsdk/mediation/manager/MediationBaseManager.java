// Stand-in for Pangle/CSJ + GroMore mediation (not served here): the mediation side of a loaded ad (price of the shown ad, release).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
