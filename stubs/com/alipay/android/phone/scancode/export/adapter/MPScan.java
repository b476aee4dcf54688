// Stand-in for Alipay mPaaS scan (not served here): no camera; a dialog takes the code as text (as printed under the QR code) and hands it back as the scan result.
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.alipay.android.phone.scancode.export.ScanRequest;

public final class MPScan {
    private MPScan() {
    }

    public static void startMPaasScanActivity(Activity activity, ScanRequest request, MPScanCallbackAdapter callback) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("输入二维码下方的编码");
        new AlertDialog.Builder(activity)
                .setTitle("扫一扫")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> callback.onScanFinish(activity,
                        new MPScanResult(input.getText().toString().trim()),
                        () -> startMPaasScanActivity(activity, request, callback)))
                .show();
    }
}
