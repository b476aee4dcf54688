// Stand-in for the PTG OAID helper (not served here): no device-identifier service here, so no OAID is ever handed back.
package com.ptg.oaid;

import android.content.Context;

public final class MyOaidHelper {

    public interface Callback {
        void onOaid(String oaid);
    }

    private MyOaidHelper() {
    }

    /** Would call back once with the device's OAID; there is none here, so the callback is not called. */
    public static void safeGetOAid(Context context, Callback callback) {
    }
}
