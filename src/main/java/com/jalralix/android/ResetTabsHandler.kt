/*
 * Resets the activity's home tabs on each logout event, without reading the event.
 */
package com.jalralix.android

import com.obroto.lib.coremodel.bus.LogoutEvent

/**
 * 重置首页 Tab 事件处理器
 */
class ResetTabsHandler(
    private val activity: MainActivity
) {
    suspend operator fun invoke(event: LogoutEvent) {
        activity.resetHomeTabs()
    }
}
