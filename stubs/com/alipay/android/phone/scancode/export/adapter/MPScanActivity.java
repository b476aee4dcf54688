// Stand-in for Alipay mPaaS scan (not served here): the scan's screen, the context the callback gets (callers finish it, as
// they finish the real scan screen). No camera: a dialog takes the code as text (as printed under the QR code); the screen
// closes with its dialog.
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.alipay.android.phone.scancode.export.ScanRequest;

public final class MPScanActivity extends Activity {
    /** The scan in progress (one at a time, as the camera is). */
    static ScanRequest request;
    static MPScanCallbackAdapter callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanRequest request = MPScanActivity.request;
        MPScanCallbackAdapter callback = MPScanActivity.callback;
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("输入二维码下方的编码");
        new AlertDialog.Builder(this)
                .setTitle("扫一扫")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> callback.onScanFinish(this,
                        new MPScanResult(input.getText().toString().trim()),
                        () -> MPScan.startMPaasScanActivity(this, request, callback)))
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
