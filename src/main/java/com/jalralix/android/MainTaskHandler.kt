/*
 * Forwards each main-task event to the activity's runMainTask, without reading the event's
 * contents.
 */
package com.jalralix.android

import com.obroto.lib.coremodel.bus.MainTaskEvent

/**
 * 主任务事件处理器
 */
private class MainTaskHandler(
    private val activity: MainActivity
) {
    suspend operator fun invoke(event: MainTaskEvent) {
        activity.runMainTask()
    }
}
