/*
 * Extends the seek bar to map its progress linearly onto a caller-set minValue..maxValue range and
 * draw the rounded value as text that follows the thumb. getCurrentValue feeds onDraw, while
 * realValue and the intensity methods expose the same mapping to callers.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceHelper
import com.victor.screen.match.library.R as MatchR
import kotlin.math.roundToInt

class TeleprompterSeekBar : AppCompatSeekBar {
    var minValue:Int = 0
    var maxValue:Int = 100

    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResourceHelper.getColor(R.color.color_80FFFFFF)
            textSize = ResourceHelper.getDimension(MatchR.dimen.dp_20)
        }
    }
    var textBaselineY:Float = paddingTop.toFloat()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun getCurrentValue():Int{
        // With max 100, progress 25, minValue 10 and maxValue 50, this gives 25/100*40+10 = 20,
        // and the rounded result is then clamped into the range.
        val value = progress * 1f / max * (maxValue - minValue) + minValue
        return value.roundToInt().run {
            when{
                this < minValue ->{minValue}
                this > maxValue ->{maxValue}
                else ->{this}
            }
        }
    }

    val range: Int
        get() = maxValue - minValue

    val realValue: Float
        get() = progress * 1f / max * range + minValue

    /**
     * 强度 = 当前值 / range
     */
    fun getIntensity(): Float {
        return (progress * 1f / max * range + minValue) / range
    }

    fun setIntensity(value:Float) {
        // Progress becomes value times 100, rounded, so 0.374 gives 37 whatever max is.
        progress = (value * 100).roundToInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentValue:String = getCurrentValue().toString()

        //计算边界
        val textWidth: Float = textPaint.measureText(currentValue)
        val bounds = progressDrawable.bounds

        //居中
        val left: Float = bounds.width() * progress * 1.0f / max - textWidth / 2 + paddingStart

        canvas.drawText(currentValue, left, textBaselineY, textPaint)

    }
}
