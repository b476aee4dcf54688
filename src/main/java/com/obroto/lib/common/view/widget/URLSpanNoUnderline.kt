/*
 * Link span that keeps the normal link drawing but turns the underline off.
 */
package com.obroto.lib.common.view.widget

import android.text.TextPaint
import android.text.style.URLSpan

class URLSpanNoUnderline protected constructor() : URLSpan(null as String?) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
