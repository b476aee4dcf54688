/*
 * Sizes the pager's height to one caller-assigned child instead of the parent's height. onMeasure
 * measures contentView first, then forces the pager to exactly that height. With no contentView,
 * it measures like a plain ViewPager.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 这里用来解决ViewPager动态高度的问题
 * 需要使用的地方手动给viewPager设置当前contentView
 */
class WrapContentHeightViewPager : ViewPager {

    /**
     * WrapContentHeightViewPager适配的view
     */
    var contentView: View? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mHeightMeasureSpec = heightMeasureSpec
        val contentView = contentView
        if (contentView == null) {
            return super.onMeasure(widthMeasureSpec, mHeightMeasureSpec)
        }

        // An unspecified parent height stays unspecified. Otherwise the parent's size becomes an
        // upper bound, so the child can report its natural height.
        contentView.measure(
            widthMeasureSpec,
            if (MeasureSpec.getMode(mHeightMeasureSpec) == MeasureSpec.UNSPECIFIED)
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            else
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(mHeightMeasureSpec), MeasureSpec.AT_MOST)
        )
        val contentHeight = contentView.measuredHeight
        // The child's height, raised to minimumHeight if smaller, becomes a fixed pager height.
        mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
            contentHeight
                .coerceAtLeast(minimumHeight),
            MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, mHeightMeasureSpec)
    }

}
