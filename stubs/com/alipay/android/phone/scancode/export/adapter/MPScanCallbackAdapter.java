// Stand-in for Alipay mPaaS scan (not served here): the scan's result callback; answer true when the result is handled.
package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;

public abstract class MPScanCallbackAdapter {
    public abstract boolean onScanFinish(Context context, MPScanResult result, MPScanStarter starter);
}
