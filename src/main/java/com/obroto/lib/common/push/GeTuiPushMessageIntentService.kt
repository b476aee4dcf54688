/*
 * Handles callbacks from the GeTui push SDK. When a client id arrives and a user is logged in, it
 * binds that user's uid as an alias through GeTuiPushHelper. The command-result callback then logs
 * the sn and code of that bind. The other callbacks only log passthrough payloads, online state
 * and notification content, and the service keeps no state besides its log tag.
 */
package com.obroto.lib.common.push

import android.content.Context
import android.util.Log
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.obroto.lib.common.app.App

/**
 * 消息回执接口
 *
 */

class GeTuiPushMessageIntentService : GTIntentService() {

    private val TAG = "GeTuiPushMessageIntentService"

    /**
     * 处理 ClientId 反馈，已登录时用用户 UID 绑定
     */
    override fun onReceiveClientId(context: Context?, clientId: String?) {
        Log.e(TAG, "接收到 ClientId：$clientId")

        // Inside run, the receiver is App, so instance resolves against it, and the service has to
        // be named explicitly as this@GeTuiPushMessageIntentService.
        App.run {
            if (instance.isLoggedIn()) {
                Log.d(TAG, "UID：${instance.getLoginData()?.al?.uid}")
                // When the login data or its uid is null, an empty string is passed to bindAlias
                // instead.
                GeTuiPushHelper.bindAlias(this@GeTuiPushMessageIntentService, instance.getLoginData()?.al?.uid ?: "")
            }
        }

    }

    /**
     * 处理命令回执（绑定别名后将触发此函数）
     */
    override fun onReceiveCommandResult(context: Context?, gtCmdMessage: GTCmdMessage?) {
        Log.d(TAG, "收到命令回执：$gtCmdMessage")

        val action = gtCmdMessage!!.action
        // 10010：绑定别名的结果
        if (action == 10010) {
            // The sn and code of the bind result are only logged here; nothing else reacts to a
            // failed bind.
            val bindMessage = gtCmdMessage as BindAliasCmdMessage
            val sn = bindMessage.sn
            val code = bindMessage.code

            Log.d(TAG, "bind alias result sn = $sn, code = $code")
        }
    }

    /**
     * 处理透传消息
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        // The payload bytes are decoded as UTF-8; a null message or payload logs a fixed
        // placeholder text instead.
        val payload = msg?.payload?.toString(Charsets.UTF_8) ?: "无数据"
        Log.d(TAG, "接收到透传消息：$payload")

        // Both ids are null when msg is null.
        val taskId = msg?.taskId
        val messageId = msg?.messageId
        Log.d(TAG, "任务ID: $taskId, 消息ID: $messageId")
    }

    /**
     * 客户端在线状态变化
     */
    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        Log.d(TAG, "客户端 " + (if (online) "在线" else "离线"))
    }

    /**
     * 通知到达
     */
    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
        Log.d(TAG, "通知到达：${msg?.content}")
    }

    /**
     * 通知点击
     */
    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
        Log.d(TAG, "通知点击：${msg?.content}")
    }

    /**
     * 接收服务进程 pid，不做处理
     */
    override fun onReceiveServicePid(context: Context?, pid: Int) {}
}
