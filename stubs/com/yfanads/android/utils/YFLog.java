// Stand-in for the yfanads ad SDK (not served here): debug log.
package com.yfanads.android.utils;

import android.util.Log;

public final class YFLog {
    private YFLog() {
    }

    public static void debug(String msg) {
        Log.d("YFAds", msg);
    }
}
