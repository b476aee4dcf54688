/*
 * Rebuilds the home fragment UI through initUi on a sign expired event; the event's content is not
 * read.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.coremodel.bus.SignExpiredEvent

internal suspend fun HomeFragment.onSignExpired(event: SignExpiredEvent) {
    initUi()
}
