/*
 * Refreshes task state on the home fragment when a task state event arrives; the event itself is
 * not read.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.coremodel.bus.TaskStateEvent

internal suspend fun HomeFragment.onTaskStateChanged(event: TaskStateEvent) {
    refreshTaskState()
}
