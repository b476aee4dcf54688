/*
 * Sends the user to the login or registration screen when a dialog is confirmed, choosing by type
 * and passing message along. Cancelling does nothing.
 */
package com.jalralix.android

import com.obroto.lib.common.util.LoginNavigator
import listener.ConfirmListener

/**
 * 确认回调，按类型跳转对应页面
 *
 * @param type 回调类型：1 或 2，其他值不处理
 * @param activity 主Activity
 * @param message 消息内容（传递给目标页面）
 */
private class DialogCallback(
    private val type: Int?,
    private val activity: MainActivity,
    private val message: String
) : ConfirmListener {

    override fun onConfirm() {
        // A null type, or any value other than 1 or 2, matches no branch, so confirming does
        // nothing.
        when (type) {
            1 -> LoginNavigator.toLogin(
                from = activity,
                strAddDeceive = null,
                account = message
            )
            2 -> LoginNavigator.toRegister(activity, message)
        }
    }

    override fun onCancel() {
        // 取消时不做处理
    }
}
