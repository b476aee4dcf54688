/*
 * Refreshes the login layout when a pay password change reports a logged-in user, and in every
 * case ends a pull-to-refresh still in progress.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.coremodel.bus.PayPwdChangedEvent

class PayPwdChangedEventHandler(private val fragment: HomeFragment) {
    suspend fun invoke(it: PayPwdChangedEvent) {
        if (it.isLoggedIn()) {
            HomeFragment.refreshLoginLayout(fragment)
        }
        if (HomeFragment.getBinding(fragment).refreshLayout.isRefreshing()) {
            HomeFragment.getBinding(fragment).refreshLayout.finishRefresh()
        }
    }
}
