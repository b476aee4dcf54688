/*
 * Checks whether the app holds one runtime permission. isGranted gives the same answer as
 * hasPermission.
 */
package com.obroto.lib.common.module

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether one (location) permission is granted to the app. */
object LocationPermissionHelper {
    /**
     * Any result other than PERMISSION_GRANTED returns false.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isGranted(context: Context, permission: String): Boolean = hasPermission(context, permission)
}
