// Stand-in for Alipay mPaaS scan (not served here): what a scan is started with.
package com.alipay.android.phone.scancode.export;

public class ScanRequest {
}
