/*
 * Reacts to any account event by rerunning the home fragment's initUi.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.coremodel.bus.AccountEvent

class AccountEventHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(event: AccountEvent) {
        fragment.initUi()
    }
}
