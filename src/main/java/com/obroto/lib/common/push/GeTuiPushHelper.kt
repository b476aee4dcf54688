package com.obroto.lib.common.push
import android.content.Context
import com.igexin.sdk.PushManager

/** Push alias helper: binds the logged-in user's uid as the client's alias. */
object GeTuiPushHelper {
    fun bindAlias(context: Context, alias: String) {
        PushManager.getInstance().bindAlias(context, alias)
    }
}
