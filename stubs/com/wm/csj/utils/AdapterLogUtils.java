// Stand-in for the GroMore adapter library of the talnobex ("WM") ad SDK (com.wm.csj, not served here): its log helper, writing to Android's log.
package com.wm.csj.utils;

import android.util.Log;

public final class AdapterLogUtils {
    private AdapterLogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void release_d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
