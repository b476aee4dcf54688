/*
 * Each RerunMainTaskEvent reruns the activity's main task, and the event's fields go unused.
 */
package com.jalralix.android

import com.obroto.lib.coremodel.bus.RerunMainTaskEvent

class SubscribeEvent9Handler(private val activity: MainActivity) {

    suspend operator fun invoke(event: RerunMainTaskEvent) {
        activity.runMainTask()
    }
}
