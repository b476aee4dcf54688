/*
 * Copies text to the system clipboard as a plain-text clip, replacing the current primary clip.
 */
package com.obroto.lib.common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies text to the clipboard.
 */
object ClipboardUtil {
    fun copy(context: Context, label: String?, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is copied as "", so a clip is always set.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
    }
}
