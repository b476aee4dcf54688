/*
 * Popup tied to an anchor view, built on RelativePopupWindow, that inflates a fixed tip layout,
 * wraps its content in both directions and does nothing more once the content view exists.
 */
package com.obroto.lib.common.view.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obroto.lib.common.R

class ScriptTipPopWindow(context: Context) : RelativePopupWindow(context) {
    override fun getLayoutId(): Int {
        return R.layout.pop_script_tip
    }

    override fun getContentWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getContentHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onContentViewCreated(contentView: View?) {
    }
}
