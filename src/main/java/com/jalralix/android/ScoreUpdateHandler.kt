package com.jalralix.android

import com.obroto.lib.coremodel.bus.ScoreUpdateEvent

/**
 * Any ScoreUpdateEvent just starts the main task; its fields are never read.
 */
class ScoreUpdateHandler(private val activity: MainActivity) {

    suspend operator fun invoke(event: ScoreUpdateEvent) {
        activity.runMainTask()
    }
}
