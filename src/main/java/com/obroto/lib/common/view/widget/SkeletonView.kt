/*
 * Draws a loading placeholder: a circle, a rounded rectangle or a plain rectangle filled with
 * baseColor, with a soft highlight band swept left to right while animating. A repeating
 * ValueAnimator drives progress from 0 to 1, and each tick stores progress and invalidates. onDraw
 * clips to clipPath, fills the base color and, while animating, paints a LinearGradient whose
 * position comes from progress. The animation starts on attach or when the view becomes VISIBLE,
 * if autoStart is set. It stops on detach or when the view is hidden. clipPath is rebuilt whenever
 * the size, the radius or the shape changes.
 */
package com.obroto.lib.common.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.obroto.lib.common.R

class SkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 基础属性
    var radius: Float = 8f
        set(value) {
            // When this runs from readAttributes during init, width and height are still 0, so the
            // path built then is empty until onSizeChanged rebuilds it.
            if (field != value) {
                field = value
                updatePath(width, height)
                invalidate()
            }
        }

    /**
     * No paint is updated here, because onDraw copies baseColor into basePaint on every frame.
     */
    var baseColor: Int = 0xFFE0E0E0.toInt()
        set(value) {
            field = value
            invalidate()
        }

    var highlightColor: Int = 0xFFF5F5F5.toInt()
        set(value) {
            field = value
            invalidate()
        }

    var animationDuration: Int = 1500
        set(value) {
            field = value
            // The animator is restarted so the new duration takes effect; stopAnimation also
            // resets progress, so the band starts again from the left.
            if (animating) {
                stopAnimation()
                startAnimation()
            }
        }

    /**
     * Any value other than SHAPE_CIRCLE or SHAPE_ROUND falls through to a plain rectangle in
     * updatePath.
     */
    var shape: Int = SHAPE_ROUND
        set(value) {
            if (field != value) {
                field = value
                updatePath(width, height)
                invalidate()
            }
        }

    /**
     * Read only on attach and on visibility changes; changing it does not start or stop a running
     * animation.
     */
    var autoStart: Boolean = true

    // 绘制相关资源
    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath = Path()
    private val rect = RectF()

    // 动画相关
    private var progress = 0f
    private var animating = false
    private var animator: ValueAnimator? = null

    // 常量
    companion object {
        const val SHAPE_CIRCLE = 1
        const val SHAPE_ROUND = 2

        private fun updateProgress(view: SkeletonView, valueAnimator: ValueAnimator) {
            // The cast holds because the animator is created with ofFloat.
            view.progress = valueAnimator.animatedValue as Float
            view.invalidate()
        }
    }

    init {
        // 读取属性
        readAttributes(context, attrs)
        // 初始化画笔
        initPaints()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // With no attributes, the property defaults stand; setters called below go through their
        // custom logic, but animating is still false, so no restart happens.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SkeletonView)

        // getDimension returns pixels for the XML value, but the fallback 8f is used as pixels
        // directly.
        radius = typedArray.getDimension(R.styleable.SkeletonView_skeleton_radius, 8f)
        baseColor = typedArray.getColor(R.styleable.SkeletonView_skeleton_base_color, 0xFFE0E0E0.toInt())
        highlightColor = typedArray.getColor(R.styleable.SkeletonView_skeleton_highlight_color, 0xFFF5F5F5.toInt())
        animationDuration = typedArray.getInt(R.styleable.SkeletonView_skeleton_animation_duration, 1500)
        shape = typedArray.getInt(R.styleable.SkeletonView_skeleton_shape, SHAPE_ROUND)
        autoStart = typedArray.getBoolean(R.styleable.SkeletonView_skeleton_auto_start, true)

        typedArray.recycle()
    }

    private fun initPaints() {
        basePaint.apply {
            color = baseColor
            style = Paint.Style.FILL
        }

        // No color is set here; the gradient shader assigned in onDraw supplies all the colors.
        highlightPaint.apply {
            style = Paint.Style.FILL
        }
    }

    private fun startAnimation() {
        // This guard keeps a second animator from running alongside the first.
        if (animating) return

        animating = true

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration.toLong()
            // Infinite repeats with a linear interpolator make progress climb evenly from 0 to 1
            // over each duration and then jump back to 0.
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                updateProgress(this@SkeletonView, animation)
            }
            start()
        }
    }

    /**
     * Can be called when nothing is running; it resets progress and redraws, so only the base fill
     * shows.
     */
    private fun stopAnimation() {
        animator?.cancel()
        animator = null
        animating = false
        progress = 0f
        invalidate()
    }

    private fun updatePath(w: Int, h: Int) {
        clipPath.reset()

        when (shape) {
            SHAPE_CIRCLE -> {
                // The circle fits the shorter side and is centered; for 200x100, r is 50 at (100,
                // 50).
                val r = (Math.min(w, h) / 2f).coerceAtLeast(0f)
                clipPath.addCircle(w / 2f, h / 2f, r, Path.Direction.CW)
            }
            SHAPE_ROUND -> {
                rect.set(0f, 0f, w.toFloat(), h.toFloat())
                clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
            }
            else -> {
                rect.set(0f, 0f, w.toFloat(), h.toFloat())
                clipPath.addRect(rect, Path.Direction.CW)
            }
        }

        clipPath.close()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both conditions are needed, so a view attached while hidden waits for
        // setVisibility(VISIBLE).
        if (autoStart && visibility == VISIBLE) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width
        val h = height
        // Drawing is skipped at zero size, when the path is still empty.
        if (w <= 0 || h <= 0) return

        // save and restore keep the clip from leaking into whatever the canvas draws after this
        // view.
        canvas.save()
        canvas.clipPath(clipPath)

        // 绘制基础背景
        basePaint.color = baseColor
        canvas.drawPath(clipPath, basePaint)

        if (animating) {
            // 绘制高光效果
            val highlightWidth = w * 0.6f
            // For w = 200 the band is 120 wide and startX = -120 + 320·progress: at 0 it is fully
            // off the left edge, at 0.5 it is at 40, and at 1 it sits at 200, fully off the right
            // edge.
            val startX = -highlightWidth + (w + highlightWidth) * progress

            // CLAMP extends baseColor beyond both ends of the band, so the full-view rectangle
            // shows the highlight only inside the band.
            val gradient = LinearGradient(
                startX, 0f, startX + highlightWidth, 0f,
                intArrayOf(baseColor, highlightColor, baseColor),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )

            highlightPaint.shader = gradient
            // The rectangle covers the whole view, but the earlier clip confines it to the circle
            // or rounded shape.
            canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), highlightPaint)
        }

        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
    }

    override fun setVisibility(visibility: Int) {
        // The old value must be read before super changes it, so that real transitions can be
        // detected.
        val oldVisibility = getVisibility()
        super.setVisibility(visibility)

        // Only actual changes act; a switch between INVISIBLE and GONE calls stopAnimation again,
        // which has no lasting effect.
        if (oldVisibility != visibility) {
            if (visibility == VISIBLE) {
                // 变为可见
                if (autoStart) {
                    startAnimation()
                }
            } else {
                // 变为隐藏
                stopAnimation()
            }
        }
    }
}
