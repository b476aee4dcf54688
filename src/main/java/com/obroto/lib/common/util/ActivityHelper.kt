package com.obroto.lib.common.util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The status bar of a screen.
 */
object ActivityHelper {
    /**
     * Dark status bar icons when [darkIcons]; with [immersive] the screen draws under a transparent
     * status bar, else the status bar is white above the content.
     */
    fun initialize(activity: Activity, darkIcons: Boolean, immersive: Boolean) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, !immersive)
        window.statusBarColor = if (immersive) Color.TRANSPARENT else Color.WHITE
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }

    /** A full-screen page (the splash) under a transparent status bar. */
    fun setup(activity: Activity) = initialize(activity, false, true)
}
