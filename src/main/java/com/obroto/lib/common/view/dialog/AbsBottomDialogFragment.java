/*
 * Base class for dialog fragments that sit at the bottom of the screen. It hooks
 * AbsDialogFragment's window and params callbacks and lets the parent configure first. It then
 * pins the window to the bottom edge and sets the BottomDialogAnimShow animation style. Subclasses
 * supply the ViewBinding type VB.
 */
package com.obroto.lib.common.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.obroto.lib.common.R;

/**
 * @description: 底部对话框
 */
public abstract class AbsBottomDialogFragment<VB extends ViewBinding> extends AbsDialogFragment<VB> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewBound(View view) {
        super.onViewBound(view);
    }

    @Override
    public void onConfigureWindow(Window window) {
        super.onConfigureWindow(window);
        // The window or params may be null, and then the step is skipped rather than throwing.
        if (window != null) {
            // 贴底弹出
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onConfigureParams(WindowManager.LayoutParams params) {
        super.onConfigureParams(params);
        if (params != null) {
            // This runs after super, so it replaces any windowAnimations value the parent set.
            params.windowAnimations = R.style.BottomDialogAnimShow;
        }
    }
}
