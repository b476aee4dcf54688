/*
 * Lets a swipe-to-refresh container share gestures with a horizontally scrolling child.
 * ACTION_DOWN keeps the start point and clears the flag. Once a move has travelled past the touch
 * slop and farther along X than Y, the flag stays set and leaves every later move of that gesture
 * uncaptured, until UP or CANCEL clears it. All other cases go to the parent class's own
 * interception.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class VpSwipeRefreshLayout : HokSwipeRefreshLayout {
    private var startY = 0f
    private var startX = 0f

    // 记录viewPager是否拖拽的标记
    private var mIsVpDragger = false
    /**
     * Distance in pixels a finger may move before it counts as a drag, read from the platform
     * configuration.
     */
    private val mTouchSlop: Int

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                startX = ev.x
                // 初始化标记
                mIsVpDragger = false
            }

            MotionEvent.ACTION_MOVE -> {
                // 如果viewpager拖拽，则不拦截事件
                if (mIsVpDragger) {
                    return false
                }
                // 获取当前手指位置
                val endY = ev.y
                val endX = ev.x
                val distanceX = abs(endX - startX)
                val distanceY = abs(endY - startY)

                // 如果X轴位移大于Y轴位移，那么将事件分发给viewpager。同时记录viewpager已经拖拽的标记
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true
                    return false
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                mIsVpDragger = false
            }
        }
        // 如果是Y轴位移大于X轴，事件分发给swipeRefreshLayout处理。
        return super.onInterceptTouchEvent(ev)
    }
}
