/*
 * Removes the font's extra space above the first line and below the last line. onMeasure runs the
 * normal measure, then trimFontPadding compares font metrics with the ink bounds of the edge
 * lines, sets a negative top padding and shrinks the measured height, and setText arms one extra
 * measure pass.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 去除字体多余边距的View
 */
class NoSpaceTextView : AppCompatTextView {

    /**
     * Set by setText and cleared after one re-measure. Its initialiser runs after the super
     * constructor, so text set during construction leaves it false.
     */
    private var needsRemeasure : Boolean = false

    /**
     * Splits the text at each layout line end, so it needs the layout built by super.onMeasure.
     */
    private fun getLinesText() : Array<String> {
        val lineText = Array(lineCount){""}
        val srcString = text.toString()
        var startPos = 0
        for (i in 0 until lineCount){
            val endPos = layout.getLineEnd(i)
            val line = srcString.substring(startPos,endPos)
            startPos = endPos
            lineText[i] = line
        }
        return lineText
    }

    constructor(context: Context) : this(context,null)

    constructor(context: Context,attributeSet: AttributeSet?) : this(context, attributeSet,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun trimFontPadding(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val linesText = getLinesText()
        val paint = paint
        val rect = Rect()
        paint.getTextBounds(linesText[0],0,linesText[0].length,rect)


        val fontMetricsInt = Paint.FontMetricsInt()
        paint.getFontMetricsInt(fontMetricsInt)
        // Both values are negative offsets from the baseline. For example, a top of -50 and a
        // bounds top of -36 give -14, which lifts the text by 14 px.
        val addTop = fontMetricsInt.top-rect.top

        setPadding(paddingLeft,addTop+topPaddingOffset,paddingRight,paddingBottom)

        paint.getTextBounds(linesText[linesText.size-1],0,linesText[linesText.size-1].length,rect)
        // For example, a metrics bottom of 13 and an ink bottom of 4 trim 9 px.
        val addBottom = fontMetricsInt.bottom - rect.bottom
        setMeasuredDimension(measuredWidth,measuredHeight - addBottom)

        if (needsRemeasure){
            needsRemeasure = false
            measure(widthMeasureSpec,heightMeasureSpec)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        trimFontPadding(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        needsRemeasure = true
    }
}
