package com.obroto.lib.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Phone numbers: shown masked, and dialled through the phone app.
 */
object TextFormatter {
    fun maskPhone(phone: String?) = MaskUtils.mask(phone)
    fun format(phone: String?) = maskPhone(phone)
    fun formatPhone(phone: String?) = maskPhone(phone)

    /** Opens the dialer with the number. */
    fun callPhone(context: Context, phone: String?) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.orEmpty()}")))
    }

    fun dial(context: Context, phone: String?) = callPhone(context, phone)
}

/** TextFormatter under the other name callers import. */
typealias CallHelper = TextFormatter
