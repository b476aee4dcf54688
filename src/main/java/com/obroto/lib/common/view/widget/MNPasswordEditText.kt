package com.obroto.lib.common.view.widget

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The numeric code input. Input mode 1 masks the digits; any other mode shows them.
 */
class MNPasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        setInputMode(1)
    }

    fun setInputMode(mode: Int) {
        transformationMethod = if (mode == 1) PasswordTransformationMethod.getInstance() else null
        setSelection(text?.length ?: 0)
    }
}
