/*
 * Shows or hides the home fragment's banner ad container, depending on whether the incoming banner
 * ad event asks for the banner to be shown.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.common.util.ViewVisibilityHelper
import com.obroto.lib.coremodel.bus.BannerAdEvent

internal suspend fun HomeFragment.onBannerAdEvent(event: BannerAdEvent) {
    if (event.isShow()) {
        ViewVisibilityHelper.show(mHomeAd.mLlBannerAd)
    } else {
        ViewVisibilityHelper.hide(mHomeAd.mLlBannerAd)
    }
}
