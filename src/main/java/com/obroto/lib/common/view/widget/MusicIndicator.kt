/*
 * Draws a row of rounded bars rising from the bottom edge, each bar driven by its own endlessly
 * repeating ValueAnimator over a shuffled list of heights. Each layout pass builds height
 * keyframes from the measured height and restarts the animators. Every animator update triggers a
 * redraw unless paused, and onDraw sizes each bar from its animator's current value. Attaching
 * restarts stopped animators, detaching cancels them, and the setters only store values that are
 * read at the next layout or draw.
 */
package com.obroto.lib.common.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.obroto.lib.common.R

class MusicIndicator : View {
    // Records
    private var height = 0
    private var width = 0
    private var paused = false
    // Animation controls
    private var animators: ArrayList<ValueAnimator>? = null
    // Attrs
    private var barColor = Color.BLACK
    private var barNum = 3
    private var barCornerRadius = 10f
    private var duration :Int= 3000
    private var stepNum = 10
    // Paint
    private var paint: Paint? = null

    private fun invalidateOnUpdate(indicator: MusicIndicator, animation: ValueAnimator) {
        // Pausing only skips the redraws while the animators keep running, so the bars freeze and
        // then jump to the current values when unpaused.
        if (indicator.paused) return
        indicator.invalidate()
    }

    /**
     * 绘制条形
     */
    private fun drawBars(canvas: Canvas, barAmount: Int) {
        // 循环只走到倒数第二条，最后一条在循环内单独绘制
        val stripSpace = canvas.width * 0.5
        // Bars fill half the width and gaps fill the other half. With width 120 and 3 bars,
        // stripWidth is 20, barSpace is 60/2+20=50, so the lefts are 0, 50 and 100 and the last
        // bar ends at 120.
        val calcAmount = barAmount - 1
        val stripWidth = canvas.width * 0.5 / barAmount
        // 间隔
        val barSpace = stripSpace / calcAmount + stripWidth
        for (index in 0 until calcAmount) {
            val offset = animators!![index].animatedValue as Float // 值的偏移量
            val left = index * barSpace
            // The top is the height minus the animated value, so larger values make taller bars
            // anchored at the bottom.
            val bar = RectF(left.toFloat(), (canvas.height - offset).toFloat(), (left + stripWidth).toFloat(), canvas.height.toFloat())
            // 绘制圆角矩形
            canvas.drawRoundRect(bar, barCornerRadius, barCornerRadius, paint!!)
            if (index == barAmount - 2) {
                // 获取值
                val newOffset = animators!![index + 1].animatedValue as Float
                val newLeft = (index + 1) * barSpace
                // 多绘制最后一条
                val newBarRect = RectF(newLeft.toFloat(), (canvas.height - newOffset).toFloat(), (newLeft + stripWidth).toFloat(), canvas.height.toFloat())
                canvas.drawRoundRect(newBarRect, barCornerRadius, barCornerRadius, paint!!)
            }
        }
    }

    /**
     * 创建视图动画
     *
     * @param values    视图的值集合
     * @param barAmount 条数
     */
    private fun startAnimators(values: MutableList<Float>, barAmount: Int) {
        // Cancelling first stops repeated layout passes from stacking extra animators.
        animators?.forEach { it.cancel() }
        animators = ArrayList()
        for (i in 0 until barAmount) {
            // 打乱
            values.shuffle()
            // Making the last keyframe equal the first lets each repeat begin where the previous
            // one ended, so the bar does not jump.
            values[values.size - 1] = values[0]
            val finalValues: FloatArray = values.toFloatArray()
            val animator = ValueAnimator()
            animator.setFloatValues(*finalValues)
            // 设置执行时间
            animator.duration = duration.toLong()
            // 设置次数
            animator.repeatCount = -1
            // 添加执行过程
            animator.addUpdateListener { it: ValueAnimator? -> invalidateOnUpdate(this, it!!) }
            // 执行动画
            animator.start()
            animators!!.add(animator)
        }
    }

    /**
     * 获取动画的执行值
     *
     * @param amount         动画步数
     * @param startingHeight 高度
     */
    private fun createValues(amount: Int, startingHeight: Int): MutableList<Float> {
        // 定义多个关键帧
        val values: MutableList<Float> = ArrayList()
        // Integer division comes first, so height 95 with 10 steps gives a step of 9.0 and
        // keyframes 9 to 90. Height 100 gives 10, 20, …, 90, and the last keyframe is then
        // replaced by 10.
        val step = (startingHeight / amount).toDouble()
        for (i in 0 until amount) {
            values.add(((i + 1) * step).toFloat())
        }
        values[values.size - 1] = values[0]
        return values
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadStyledAttributes(attrs)
    }

    private fun loadStyledAttributes(attrs: AttributeSet?) {
        val theme = context.obtainStyledAttributes(attrs, R.styleable.MusicIndicator, 0, 0)
        try {
            barNum = theme.getInt(R.styleable.MusicIndicator_bar_num, 3)
            stepNum = theme.getInt(R.styleable.MusicIndicator_step_num, 10)
            duration = theme.getInt(R.styleable.MusicIndicator_duration, 3000)
            barColor = theme.getColor(R.styleable.MusicIndicator_indicator_bar_color, Color.BLACK)
        } finally {
            theme.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A fresh Paint on each draw means a new bar colour shows on the next frame.
        paint = Paint()
        paint!!.color = barColor
        drawBars(canvas, barNum)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Here `height` is the private field recorded in onMeasure, not View's laid-out height.
        val values = createValues(stepNum, height)
        startAnimators(values, barNum)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Animators are null before the first layout. Cancelled animators report not started, so
        // reattaching restarts them.
        animators?.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animators?.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        width = MeasureSpec.getSize(widthMeasureSpec)
        // Takes the spec size whatever its mode. That size becomes the maximum bar height at
        // layout.
        height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setStepNum(stepNum: Int) {
        this.stepNum = stepNum
    }

    fun setBarNum(barNum: Int) {
        this.barNum = barNum
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setBarColor(barColor: Int) {
        this.barColor = barColor
    }

    fun setPause(paused: Boolean) {
        this.paused = paused
    }

}
