package com.jalralix.android

import com.obroto.lib.common.util.EventBus2
import com.obroto.lib.coremodel.bus.TaskTabEvent

/**
 * Tab 切换事件处理器
 */
class TabSwitchHandler(
    private val activity: MainActivity
) {
    suspend operator fun invoke(event: TaskTabEvent) {
        // 延迟 200ms 后切换页面
        EventBus2.handler.postDelayed({
            // Runs on EventBus2's handler rather than this coroutine; false switches pages without
            // the scroll animation.
            activity.binding.mViewPager.setCurrentItem(event.tab, false)
        }, 200)
    }
}
