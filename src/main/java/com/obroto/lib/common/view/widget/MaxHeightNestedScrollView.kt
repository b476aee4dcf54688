/*
 * A NestedScrollView whose height is capped at a pixel limit read from the maxHeight XML
 * attribute, or not capped at all when that attribute is absent. The limit is read once during
 * construction, and every measure pass applies it before the normal scroll view measuring runs.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.obroto.lib.common.R

class MaxHeightNestedScrollView: NestedScrollView {

    /**
     * Holds -1 only until construction reads the attribute; after that it is 0 when no limit was
     * given.
     */
    private var maxHeight = -1

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        loadStyledAttributes(context, attrs, defStyleAttr)
    }

    private fun loadStyledAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        val theme = context.obtainStyledAttributes(
            attrs, R.styleable.MaxHeightNestedScrollView, defStyleAttr, 0)
        maxHeight = theme.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeight, 0)
        theme.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // When a limit is set, the parent's spec is replaced rather than combined with it. For
        // example, with maxHeight 300 and a parent offering EXACTLY 800, the view measures within
        // AT_MOST 300.
        if (maxHeight > 0) {
            val newSizeSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            heightMeasureSpec = newSizeSpec
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
