package com.obroto.lib.common.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes bitmaps to files.
 */
object BitmapUtils {
    /** Saves [bitmap] as PNG at dir/name, creating the folder; an existing file is replaced only when [overwrite]. */
    fun saveBitmap(bitmap: Bitmap, dir: String, name: String, overwrite: Boolean) {
        val file = File(dir, name)
        if (file.exists() && !overwrite) return
        File(dir).mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
