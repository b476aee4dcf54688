// Stand-in for Alipay mPaaS scan (not served here): starts the scan again (from the callback).
package com.alipay.android.phone.scancode.export.adapter;

public interface MPScanStarter {
    void restart();
}
