// Stand-in for Alipay mPaaS scan (not served here): the text a scan read.
package com.alipay.android.phone.scancode.export.adapter;

public class MPScanResult {
    private final String text;

    public MPScanResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
