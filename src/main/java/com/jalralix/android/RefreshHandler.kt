/*
 * Answers each refresh event by sending the master-data request again with the loading dialog
 * shown.
 */
package com.jalralix.android

import com.obroto.lib.coremodel.bus.RefreshEvent

/**
 * 刷新请求事件处理器
 */
class RefreshHandler(
    private val activity: MainActivity
) {
    suspend operator fun invoke(event: RefreshEvent) {
        activity.sendMasterRequest(showLoading = true)
    }
}
