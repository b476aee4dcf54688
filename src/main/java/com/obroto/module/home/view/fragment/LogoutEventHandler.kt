/*
 * A logout event triggers the same HomeFragment.refreshLoginLayout call as login, updating that
 * layout.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.coremodel.bus.LogoutEvent

class LogoutEventHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(event: LogoutEvent) {
        HomeFragment.refreshLoginLayout(fragment)
    }
}
