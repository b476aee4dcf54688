package com.obroto.lib.common.util

import android.content.Context
import android.net.Uri
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.data.enums.WebViewActivityType

/**
 * Opens the link of an ad or task in the web screen. A link that asks for a ticket (an empty
 * "ticket" query parameter, e.g. "https://h5.example/card?ticket=") is opened only after the
 * caller has fetched one; [open] then fills it in and sends it along.
 */
object AdNavigator {

    fun isLocal(url: String): Boolean = Uri.parse(url).getQueryParameter("ticket")?.isEmpty() == true

    fun open(
        ctx: Context,
        id: String?,
        url: String,
        name: String?,
        type: Int = WebViewActivityType.DEFAULT.value,
        token: String? = null
    ) {
        val link = if (token != null && isLocal(url)) url.replace("ticket=", "ticket=" + Uri.encode(token)) else url
        WebActivity.start(ctx, name, link, type, type == WebViewActivityType.POINTS_TASK.value, ticket = token)
    }
}
