package com.obroto.lib.common.util

import android.view.View
import com.obroto.lib.coremodel.data.enums.EnvironmentType
import config.ApiConfig

/**
 * Shows and hides views; hide and gone take the view out of the layout, invisible keeps its space.
 */
object ViewVisibilityUtils {
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    fun visible(view: View?) = show(view)
    fun setVisible(view: View?) = show(view)
    fun setVisibilityVisible(view: View?) = show(view)
    fun gone(view: View?) = hide(view)

    /** Gives a card row's content a top inset of dp_20, the overlap of the rounded card above it. */
    fun setTopInset(view: View) = view.setPadding(view.paddingLeft, view.resources.getDimensionPixelSize(com.obroto.lib.common.R.dimen.dp_20), view.paddingRight, view.paddingBottom)
    fun setVisibilityGone(view: View?) = hide(view)

    /** Test entries: shown only in a test environment (an environment code other than online), hidden on the live service. */
    fun applyVisibility(view: View?) {
        val env = ApiConfig.getEnvCode()
        if (env.isNotBlank() && env != EnvironmentType.ONLINE.code) show(view) else hide(view)
    }

    /** The same, as extensions inside `with(ViewVisibilityUtils) { … }`. */
    @JvmName("visibleExt") fun View.visible() = show(this)
    @JvmName("goneExt") fun View.gone() = hide(this)
}
