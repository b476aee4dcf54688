package com.obroto.lib.common.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The soft keyboard.
 */
object KeyboardUtils {
    /** Focuses the view and opens the keyboard for it. */
    fun showSoftInput(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
