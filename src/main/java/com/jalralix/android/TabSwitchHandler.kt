package com.jalralix.android

import com.obroto.lib.common.util.MainThreadBus
import com.obroto.lib.coremodel.bus.TaskTabEvent

/**
 * Tab 切换事件处理器
 */
class TabSwitchHandler(
    private val activity: MainActivity
) {
    suspend operator fun invoke(event: TaskTabEvent) {
        // 延迟 200ms 后切换页面
        MainThreadBus.handler.postDelayed({
            // Runs on MainThreadBus's handler rather than this coroutine; false switches pages without
            // the scroll animation.
            activity.binding.mViewPager.setCurrentItem(event.tab, false)
        }, 200)
    }
}
