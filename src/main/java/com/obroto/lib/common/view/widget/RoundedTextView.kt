/*
 * Draws a TextView over a filled background whose four corners can have different radii. The init
 * block reads the radii and the fill color from XML attributes and copies the radii into an
 * eight-slot array. onSizeChanged builds a closed path at the view's full size from that array.
 * onDraw fills the path, clips the canvas to it and only then lets the superclass draw, so text
 * and other content are cut at the corners. After construction, the fill color can change only
 * through setRoundedBackgroundColor.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.obroto.lib.common.R

class RoundedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radii = FloatArray(8) // [topLeft x, y, topRight x, y, bottomRight x, y, bottomLeft x, y]

    // 默认值
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f
    /**
     * The setter is private, so only init and setRoundedBackgroundColor change this value, and
     * both keep paint.color in step.
     */
    var backgroundColor = Color.TRANSPARENT
        private set

    init {
        // Without attributes, every radius stays 0 and the fill stays transparent, so the view
        // looks like a plain TextView.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.RoundedTextView, defStyleAttr, 0)
            topLeftRadius = a.getDimension(R.styleable.RoundedTextView_topLeftRadius, 0f)
            topRightRadius = a.getDimension(R.styleable.RoundedTextView_topRightRadius, 0f)
            bottomRightRadius = a.getDimension(R.styleable.RoundedTextView_bottomRightRadius, 0f)
            bottomLeftRadius = a.getDimension(R.styleable.RoundedTextView_bottomLeftRadius, 0f)
            backgroundColor = a.getColor(R.styleable.RoundedTextView_backgroundColor, Color.TRANSPARENT)
            a.recycle()
        }
        paint.color = backgroundColor
        // The array must be filled before the first onSizeChanged, because updatePath reads radii
        // and does not recompute them.
        applyRadii()
        invalidate()
    }

    private fun applyRadii() {
        // Each corner uses the same value for x and y, which gives circular corners; a top-left of
        // 8px becomes [8, 8, …].
        radii[0] = topLeftRadius
        radii[1] = topLeftRadius
        radii[2] = topRightRadius
        radii[3] = topRightRadius
        radii[4] = bottomRightRadius
        radii[5] = bottomRightRadius
        radii[6] = bottomLeftRadius
        radii[7] = bottomLeftRadius
    }

    // 更新路径
    private fun updatePath(w: Int, h: Int) {
        path.reset()
        // The rectangle covers the whole view, including padding, so the background reaches the
        // edges regardless of padding.
        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // 先绘制圆角背景
        canvas.drawPath(path, paint)
        // 再裁剪画布为圆角形状
        canvas.clipPath(path)
        // 最后绘制原有文本和其他内容
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This is the only place the path is rebuilt, so it always matches the current size.
        updatePath(w, h)
    }

    fun setRoundedBackgroundColor(@ColorInt color: Int) {
        // The equality check skips a redundant redraw when the color is unchanged.
        if (backgroundColor != color) {
            backgroundColor = color
            paint.color = color
            invalidate()
        }
    }
}
