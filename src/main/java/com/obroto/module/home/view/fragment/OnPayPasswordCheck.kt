/*
 * Rebuilds the home fragment UI through initUi on a pay password check event; the event's content
 * is not read.
 */
package com.obroto.module.home.view.fragment

internal suspend fun HomeFragment.onPayPasswordCheck(event: com.obroto.lib.coremodel.bus.PayPasswordCheckEvent) {
    initUi()
}
