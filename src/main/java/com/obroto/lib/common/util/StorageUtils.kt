package com.obroto.lib.common.util

import android.os.Environment
import com.obroto.lib.common.app.App

/**
 * Folders the app writes to.
 */
object StorageUtils {
    /** The app's own pictures folder (no storage permission needed). */
    fun getImageDir(): String =
        (App.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: App.instance.filesDir).absolutePath
}
