/*
 * Renders the view's text with a colored marker in front of it. The constructors all chain into
 * the three-argument one, which reads the prefix, its color and android:text from XML attributes.
 * It then falls back to "*" for an empty prefix and "" for empty text, and sets one
 * SpannableString. The prefix and color are applied only during that call.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.obroto.lib.common.R

class RequiredTextView : androidx.appcompat.widget.AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context,
        attrs, defStyleAttr) {
        // The property initializers run before this body, so the values readAttributes assigns are
        // the ones that stay.
        readAttributes(context, attrs)
    }

    /**
     * Starts as "*", but readAttributes replaces it with the XML value and restores "*" only when
     * that value is null or empty.
     */
    var prefix:String? = "*"

    var prefixColor:Int = Color.RED

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView)
        prefix = typedArray.getString(R.styleable.RequiredTextView_prefix)
        prefixColor = typedArray.getInteger(R.styleable.RequiredTextView_prefix_color, Color.RED)
        var value = typedArray.getString(R.styleable.RequiredTextView_android_text)
        // This fallback keeps the prefix at least one character long, so the span end in
        // setTextValue is never zero.
        if (TextUtils.isEmpty(prefix)){
            prefix = "*"
        }
        if (TextUtils.isEmpty(value)){
            value = ""
        }
        typedArray.recycle()
        // The fallback above guarantees value is non-null here.
        setTextValue(value!!)
    }

    private fun setTextValue(value:String){
        try {
            val spannable = SpannableString(prefix + value)
            val colorSpan = ForegroundColorSpan(prefixColor)
            // Colors only the characters [0, prefix.length); for example, "*" + "Name" colors
            // index 0 alone, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
            spannable.setSpan(colorSpan, 0, prefix?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = spannable
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

}
