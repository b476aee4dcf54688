/*
 * A recycler view, built on LMRecyclerView, whose height is capped at a pixel limit. The limit
 * comes from the same styled attribute the capped scroll view reads, and it can be changed later
 * in code. Each measure pass swaps the height spec for an AT_MOST spec at that limit whenever the
 * limit is positive.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.obroto.lib.common.R

class MaxHeightRecyclerView: LMRecyclerView {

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
        // Reuses the scroll view's styleable, so both widgets accept the same maxHeight attribute
        // in XML.
        val theme: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MaxHeightNestedScrollView, defStyleAttr, 0)
        maxHeight = theme.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeight, 0)
        theme.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // Zero or a negative limit leaves the parent's spec untouched.
        if (maxHeight > 0) {
            val newSizeSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            heightMeasureSpec = newSizeSpec
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Passing 0 or less removes the cap. requestLayout forces a new measure pass so the change
     * shows at once.
     */
    fun setMaxHeight(height: Int) {
        maxHeight = height
        requestLayout()
    }
}
