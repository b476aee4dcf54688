package com.obroto.lib.common.util

import android.view.View

/**
 * Small view animations.
 */
object AnimUtil {
    /** Scales the view to [scale] in both directions over [duration] ms. */
    fun animateScale(view: View, scale: Float, duration: Long) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
    }
}
