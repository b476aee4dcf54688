/*
 * Rebuilds the home fragment UI through initUi on a home refresh event; the event's content is not
 * read.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.coremodel.bus.HomeRefreshEvent

internal suspend fun HomeFragment.onHomeRefresh(event: HomeRefreshEvent) {
    initUi()
}
