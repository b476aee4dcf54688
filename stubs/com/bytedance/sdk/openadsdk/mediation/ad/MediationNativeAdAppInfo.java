// Stand-in for Pangle/CSJ + GroMore mediation (not served here): app details of a download ad (name, version, permissions and privacy links, extras).
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public class MediationNativeAdAppInfo {
    private String appName;
    private String versionName;
    private String permissionsUrl;
    private String privacyAgreement;
    private Map<String, Object> appInfoExtra;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public Map<String, Object> getAppInfoExtra() {
        return appInfoExtra;
    }

    public void setAppInfoExtra(Map<String, Object> appInfoExtra) {
        this.appInfoExtra = appInfoExtra;
    }
}
