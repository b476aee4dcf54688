/*
 * A ViewPager whose paging by touch can be switched off through setCanScroll.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 禁止滑动的ViewPager
 */
class NoTouchViewPager:ViewPager {

    var canScroll : Boolean = true
        private set

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When canScroll is false the super call is skipped, so the pager neither intercepts its
        // children's touches nor swipes, and the event is reported as unhandled.
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return canScroll && super.onTouchEvent(ev)
    }
}
