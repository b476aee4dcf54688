package com.obroto.lib.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.obroto.lib.common.R

/**
 * Base of the app's plain dialogs: no title, content from [getLayoutId] (or [createContentView]),
 * window gravity and size set by the subclass when the dialog is first shown.
 */
abstract class AbsDialog(context: Context) : Dialog(context, R.style.BaseNoTitleDialog) {

    open fun getLayoutId(): Int = 0

    open fun createContentView(inflater: LayoutInflater): View = inflater.inflate(getLayoutId(), null)

    /** Edits the window's attributes in place; they are written back afterwards. */
    open fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
    }

    open fun setWindowGravity(window: Window) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView(LayoutInflater.from(context)))
        val window = window ?: return
        setWindowGravity(window)
        val params = window.attributes
        adjustLayoutParams(params)
        window.attributes = params
    }
}
