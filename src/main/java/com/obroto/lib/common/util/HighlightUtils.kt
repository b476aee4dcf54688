/*
 * Builds a SpannableString over the whole text, adds a span at each found target and sets the
 * result on the TextView. Tappable spans only receive touches once the view has
 * LinkMovementMethod. The view's tap highlight is also made transparent so a tap shows no
 * background; plain colour spans set neither. The list overload and the setHighlight,
 * setHighlightText and setClickableText forwards mark every occurrence, while the map overload
 * marks only the first occurrence of each key.
 */
package com.obroto.lib.common.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

/**
 * Colours parts of a text; with [onClick] the coloured parts are also tappable (no underline).
 */
object HighlightUtils {
    fun highlight(
        textView: TextView,
        highlightColor: Int,
        fullText: String,
        targetTexts: List<String?>,
        onClick: ((View) -> Unit)? = null
    ) {
        val span = SpannableString(fullText)
        // Null and empty targets are dropped: an empty one matches at every index and the search
        // below would never move past it.
        targetTexts.filterNotNull().filter { it.isNotEmpty() }.forEach { target ->
            var start = fullText.indexOf(target)
            while (start >= 0) {
                // A new span object for each occurrence, since one span instance can sit at only
                // one range of a Spannable.
                val what: Any = if (onClick == null) ForegroundColorSpan(highlightColor) else object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick(widget)
                    // Replaces the default link styling so the span keeps the given colour and
                    // shows no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = highlightColor
                        ds.isUnderlineText = false
                    }
                }
                span.setSpan(what, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching from the end of this match keeps matches from overlapping; in "aaa"
                // with target "aa", only 0..2 is marked.
                start = fullText.indexOf(target, start + target.length)
            }
        }
        textView.text = span
        if (onClick != null) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }

    /** Each target text is tappable with its own listener. */
    fun highlight(textView: TextView, highlightColor: Int, fullText: String, targets: Map<String, View.OnClickListener>) {
        val span = SpannableString(fullText)
        targets.forEach { (target, listener) ->
            val start = fullText.indexOf(target)
            // A key that isn't in the text is skipped; only the first index found is used.
            if (start < 0) return@forEach
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onClick(widget)
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highlightColor
                    ds.isUnderlineText = false
                }
            }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = span
        // Always set here, because every span this overload adds is tappable.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Wraps one target in a list; a null target is then dropped by the list overload, leaving the
     * text unmarked.
     */
    fun highlight(textView: TextView, highlightColor: Int, fullText: String, targetText: String?, onClick: ((View) -> Unit)? = null) =
        highlight(textView, highlightColor, fullText, listOf(targetText), onClick)

    fun setHighlight(textView: TextView, color: Int, text: String, targets: List<String?>) = highlight(textView, color, text, targets)
    fun setHighlight(textView: TextView, color: Int, text: String, target: String?) = highlight(textView, color, text, target)
    fun setHighlightText(textView: TextView, color: Int, text: String, targets: List<String?>) = highlight(textView, color, text, targets)
    fun setHighlightText(textView: TextView, color: Int, text: String, target: String?) = highlight(textView, color, text, target)
    fun setClickableText(textView: TextView, color: Int, text: String, target: String?, onClick: (View) -> Unit) =
        highlight(textView, color, text, target, onClick)

    /** Makes the web links in the view's text tappable. */
    fun formatLinks(textView: TextView) {
        // Adds URL spans for web addresses; the movement method set next is what lets taps on them
        // open the link.
        Linkify.addLinks(textView, Linkify.WEB_URLS)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/** HighlightUtils under the other names callers import. */
typealias TextUtil = HighlightUtils
typealias SpanUtil = HighlightUtils
