/*
 * Rebuilds the home fragment UI through initUi on a home data change; the event's content is not
 * read.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.coremodel.bus.HomeDataChangedEvent

internal suspend fun HomeFragment.onHomeDataChanged(event: HomeDataChangedEvent) {
    initUi()
}
