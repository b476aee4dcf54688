package com.obroto.lib.common.util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.obroto.lib.common.app.App

/**
 * Resources of the app by id.
 */
object ResourceUtil {
    fun getColor(id: Int): Int = ContextCompat.getColor(App.instance, id)
    fun getString(id: Int): String = App.instance.getString(id)
    fun getText(id: Int): CharSequence = App.instance.getText(id)
    fun getStringArray(id: Int): Array<String> = App.instance.resources.getStringArray(id)
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(App.instance, id)

    /** A dimension in whole pixels. */
    fun getDimen(id: Int): Int = App.instance.resources.getDimensionPixelSize(id)
    fun getDimensionPixelSize(id: Int) = getDimen(id)

    /** A dimension in pixels, unrounded (text sizes). */
    fun getDimension(id: Int): Float = App.instance.resources.getDimension(id)
}
