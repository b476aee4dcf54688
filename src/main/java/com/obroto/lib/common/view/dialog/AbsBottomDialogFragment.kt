/*
 * Turns the base dialog fragment into a bottom dialog. It keeps the parent's window parameter and
 * window setup, then adds a bottom-entry animation style and pins the window to the bottom edge.
 */
package com.obroto.lib.common.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import com.obroto.lib.common.R

abstract class AbsBottomDialogFragment<VB : ViewBinding> : AbsDialogFragment<VB>() {

    override fun applyDialogParams(params: WindowManager.LayoutParams?) {
        super.applyDialogParams(params)
        // This runs after the parent call, so the animation set here replaces any the parent
        // assigned; null params are skipped.
        params?.windowAnimations = R.style.BottomDialogAnimShow
    }

    override fun applyWindow(window: Window?) {
        super.applyWindow(window)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRootViewCreated(view: View?) {
        super.onRootViewCreated(view)
    }
}
