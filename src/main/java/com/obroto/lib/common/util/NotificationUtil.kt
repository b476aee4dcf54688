package com.obroto.lib.common.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets the app post notifications.
 */
object NotificationUtil {
    fun isEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
