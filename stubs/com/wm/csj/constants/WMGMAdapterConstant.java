// Stand-in for the GroMore adapter library of the talnobex ("WM") ad SDK (com.wm.csj, not served here): its constants: the load-failure code and the app's credentials at the WM network (none here).
package com.wm.csj.constants;

public final class WMGMAdapterConstant {
    public static final int LOAD_ERROR = -1;
    public static final String appToken = "";
    public static final String appKey = "";

    private WMGMAdapterConstant() {
    }
}
