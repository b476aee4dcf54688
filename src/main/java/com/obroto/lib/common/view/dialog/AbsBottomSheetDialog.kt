/*
 * Bottom sheet dialog base. Its onCreate inflates the subclass layout from getLayoutId and pins
 * the window to the bottom. It then passes the window attributes to applyLayoutParams and writes
 * them back.
 */
package com.obroto.lib.common.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class AbsBottomSheetDialog protected constructor(context: Context) :
    BottomSheetDialog(context) {

    abstract fun getLayoutId(): Int
    abstract fun applyLayoutParams(lp: WindowManager.LayoutParams?)

    /**
     * 底部显示
     */
    fun setBottomGravity(window: Window) {
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())

        val window = window!!
        setBottomGravity(window)

        val lp = window.attributes
        applyLayoutParams(lp)
        // Assigning the attributes back is what makes the window apply the subclass's edits.
        window.attributes = lp
    }

}
