// Stand-in for Alipay mPaaS scan (not served here): no camera; the scan's own screen (MPScanActivity) asks for the code as text and hands it back as the scan result.
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.scancode.export.ScanRequest;

public final class MPScan {
    private MPScan() {
    }

    public static void startMPaasScanActivity(Activity activity, ScanRequest request, MPScanCallbackAdapter callback) {
        MPScanActivity.request = request;
        MPScanActivity.callback = callback;
        activity.startActivity(new Intent(activity, MPScanActivity.class));
    }
}
