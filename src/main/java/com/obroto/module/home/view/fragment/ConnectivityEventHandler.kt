/*
 * Shows the home fragment's banner ad container while connected and hides it otherwise, so ad
 * visibility follows each connectivity event.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.ConnectivityEvent

class ConnectivityEventHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(event: ConnectivityEvent) {
        if (event.isConnected()) {
            ViewVisibilityUtils.show(fragment.mHomeAd.mLlBannerAd)
        } else {
            ViewVisibilityUtils.hide(fragment.mHomeAd.mLlBannerAd)
        }
    }
}
