// Stand-in for the SA/YT SSP ad SDK (com.seldenix; only parts of it are in the tree, the rest is absent): one report for the SDK's log server (stage, ad, slot, request and the extra fields).
package com.seldenix.ssp.ad.core.log;

import java.util.Map;

public class LogEvent {
    public final SDKLogStage stage;
    public final Object ad;
    public final Object slot;
    public final Object request;
    public final Map<String, String> info;

    public LogEvent(SDKLogStage stage, Object ad, Object slot, Object request, Map<String, String> info) {
        this.stage = stage;
        this.ad = ad;
        this.slot = slot;
        this.request = request;
        this.info = info;
    }
}
