package com.obroto.lib.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.NestedScrollingParent2
import androidx.core.widget.NestedScrollView

class CoordinatorScrollview : NestedScrollView, NestedScrollingParent2 {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var maxScrollY = 0

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean =
        true

    // Scroll this view first (and consume the scroll) until it reaches maxScrollY
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Only dy > 0 is intercepted, and only the distance this view actually scrolls (up to
        // maxScrollY) is reported consumed, so the child gets the rest.
        if (dy > 0 && scrollY < maxScrollY) {
            val oldScrollY = scrollY
            scrollBy(0, minOf(dy, maxScrollY - scrollY))
            consumed[1] = scrollY - oldScrollY
        }
    }
}
