/*
 * Holds one notification record whose read state derives from signStatus.
 */
package com.obroto.lib.coremodel.data.bean

class NotificationInfo {
    var appId: String? = null //应用标识
    var content: String? = null // 内容
    var extraParams: String? = null //额外参数
    var id: Long = 0
    var msgType: Int? = null //消息类型
    var sendTime: Long? = null // 发送时间
    var signStatus: Int? = null //标识状态（2 表示已读）
    var tenantId: Long = 0
    var userId: String? = null

    /**
     * A null signStatus never equals 2, so it reports unread.
     */
    fun isRead(): Boolean {
        return signStatus == 2
    }
}
