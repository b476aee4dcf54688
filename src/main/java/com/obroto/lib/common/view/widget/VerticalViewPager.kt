/*
 * Turns a ViewPager into a vertical pager in two ways. Each touch event's x and y are swapped,
 * scaled to the view's size, before the base class sees it. Each page transformer also cancels the
 * built-in horizontal slide with an opposite translationX and moves the page along Y instead. The
 * init block installs DefaultTransformer, and StackTransformer and ZoomOutTransformer can be set
 * in its place. Interception swaps an event, lets the base class decide, then swaps it back.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 方向切换容器
 */
class VerticalViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    // 最小缩放
    private val minScale = 0.9f

    init {
        setPageTransformer(false, DefaultTransformer())
    }

    // Swaps the x and y coordinates so that vertical drags act as horizontal ones
    fun transformTouch(event: MotionEvent?): MotionEvent? {
        val width = width.toFloat()
        val height = height.toFloat()
        // Maps y from the height range onto the width range: on a 100x200 view, y = 50 becomes x =
        // 25.
        val swappedX = (event?.y ?: 0f) / height * width
        val swappedY = (event?.x ?: 0f) / width * height
        event?.setLocation(swappedX, swappedY)
        return event
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Swapping twice restores the point, since (x/w*h)/h*w = x, so the call in also undoes the
        // first swap and children see the event's real coordinates.
        return super.onInterceptTouchEvent(transformTouch(ev)).also {
            transformTouch(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return super.onTouchEvent(transformTouch(ev))
    }

    inner class StackTransformer : PageTransformer {
        override fun transformPage(page: View, position: Float) {
            page.translationX = page.width * -position
            // Pages already passed slide up by their own height times position, while the
            // following pages keep their place.
            page.translationY = if (position < 0) page.height * position else 0f
        }
    }

    inner class DefaultTransformer : PageTransformer {
        override fun transformPage(view: View, position: Float) {
            // Opacity falls linearly with distance from the current page: position 0.5 or -0.5
            // gives alpha 0.5, and position -1 or anything a full page or more away gives 0.
            val alpha = if (0 <= position && position <= 1) {
                1 - position
            } else if (-1 < position && position < 0) {
                1 + position
            } else {
                0f
            }
            view.alpha = alpha
            view.translationX = view.width * -position
            // Moves the page vertically by the same fraction it would have slid sideways, so
            // position 1 sits one full height below.
            view.translationY = view.height * position
        }
    }

    inner class ZoomOutTransformer : PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val width = view.width
            val height = view.height
            val alpha: Float
            view.translationX = view.width * -position
            if (0 <= position && position <= 1) {
                alpha = 1 - position
                view.scaleX = 1f
                view.scaleY = 1f
            } else if (-1 < position && position < 0) {
                // Pages just above shrink with distance but never below minScale: position -0.05
                // gives 0.95, position -0.5 gives 0.9.
                val scale = Math.max(minScale, 1 - Math.abs(position))
                val vertMargin = height * (1 - scale) / 2
                val horzMargin = width * (1 - scale) / 2
                if (position < 0) {
                    view.translationX += horzMargin - vertMargin / 2
                } else {
                    view.translationX += -horzMargin + vertMargin / 2
                }

                // Scale the page down (between minScale and 1)
                view.scaleX = scale
                view.scaleY = scale

                alpha = 1 + position
            } else {
                alpha = 0f
            }
            view.alpha = alpha
            view.translationY = view.height * position
        }
    }
}
