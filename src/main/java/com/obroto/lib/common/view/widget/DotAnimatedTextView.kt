/*
 * Shows the view's text with zero to three trailing dots in an endless cycle while the view is
 * attached. On attach it saves the current text, builds the four dotted versions and starts a
 * looping animator that picks a version by its animated index. On detach it cancels the animator
 * and restores the saved text without dots.
 */
package com.obroto.lib.common.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class DotAnimatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var dotsAnimator: ValueAnimator? = null

    private var dotsContent: CharSequence? = null

    private fun createCycleAnimator(
        view: TextView,
        last: Int,
        list: List<CharSequence>,
    ): ValueAnimator {
        // max is one past the last index, so the range 0..max gives each version an equal share of
        // time: with last 3, values 0 to 3 each last about 300 of the 1200 ms.
        val max = last + 1
        return ValueAnimator.ofInt(0, max).apply {
            interpolator = LinearInterpolator()
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                updateDotText(max, view, list, it)
            }
        }
    }

    fun createDotsAnimator(textView: TextView, content: CharSequence): ValueAnimator {
        val list = ArrayList<CharSequence>()
        for (i in 0 until 4) {
            val s = StringBuilder(content)
            for (j in 0 until i) {
                s.append(".")
            }
            list.add(s.toString())
        }
        return createCycleAnimator(textView, 3, list)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dotsAnimator?.cancel()
        // Saved before the animator starts overwriting the text, so detach can restore it.
        dotsContent = text
        dotsAnimator = createDotsAnimator(this, text)
        dotsAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dotsAnimator?.cancel()
        dotsAnimator = null
        dotsContent?.let { text = it }
        dotsContent = null
    }

    companion object {
        fun updateDotText(
            max: Int,
            view: TextView,
            list: List<CharSequence>,
            it: ValueAnimator
        ) {
            val p = it.animatedValue as? Int
            // The final value max has no list entry and is skipped, so the three-dot text stays
            // shown.
            if (p != null && p != max) {
                view.text = list.getOrNull(p)
            }
        }
    }
}
