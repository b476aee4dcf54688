package com.obroto.lib.common.util

import android.view.View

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
}
