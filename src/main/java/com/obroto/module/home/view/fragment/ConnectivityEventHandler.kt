package com.obroto.module.home.view.fragment

import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.ConnectivityEvent

class ConnectivityEventHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(event: ConnectivityEvent) {
        // The banner ad area is shown only while connected and hidden otherwise.
        if (event.isConnected()) {
            ViewVisibilityUtils.show(HomeFragment.getHomeAdBinding(fragment).mLlBannerAd)
        } else {
            ViewVisibilityUtils.hide(HomeFragment.getHomeAdBinding(fragment).mLlBannerAd)
        }
    }
}
