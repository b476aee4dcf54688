/*
 * A TextView that always reports itself as focused.
 */
package com.obroto.lib.common.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * a text view which has marquee
 */
@SuppressLint("AppCompatCustomView")
class MovingTextView : TextView {

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Marquee ellipsizing scrolls only while a TextView is focused or selected, so always
     * returning true keeps the text scrolling without real focus.
     */
    override fun isFocused(): Boolean {
        return true
    }

}
