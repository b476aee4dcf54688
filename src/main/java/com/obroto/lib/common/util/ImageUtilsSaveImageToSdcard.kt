/*
 * Writes the bitmap as a PNG named after the current millisecond into the image directory, then
 * hands its path to callback.
 */
package com.obroto.lib.common.util

import android.graphics.Bitmap

suspend fun saveImageToSdcard(bitmap: Bitmap, callback: (String) -> Unit) {

    val name = System.currentTimeMillis().toString() + ".png"
    val dir = StorageUtils.getImageDir()
    val path = "$dir/$name"
    BitmapUtils.saveBitmap(bitmap, dir, name, true)

    callback.invoke(path)

}
