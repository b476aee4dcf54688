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
        // Only dy > 0 is intercepted, and the whole dy is reported consumed, so the child gets
        // none of it even if scrollBy moves this view less.
        if (dy > 0 && scrollY < maxScrollY) {
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }
}
