/*
 * On a login event, redraws the home fragment's login layout through
 * HomeFragment.refreshLoginLayout.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.coremodel.bus.LoginEvent

class LoginEventHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(event: LoginEvent) {
        HomeFragment.refreshLoginLayout(fragment)
    }
}
