package com.jalralix.android

import com.obroto.lib.coremodel.bus.ResetTabsEvent

/**
 * 重置首页 Tab 事件处理器
 */
private class ResetTabsHandler(
    private val activity: MainActivity
) {
    /**
     * No event data is used; every event resets the home tabs.
     */
    suspend operator fun invoke(event: ResetTabsEvent) {
        resetHomeTabsOf(activity)
    }
}
