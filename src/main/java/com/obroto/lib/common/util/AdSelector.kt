package com.obroto.lib.common.util

import com.obroto.lib.coremodel.data.bean.AdvertisementInfo

/** Picks the ad behind a link entry (the wallet's campus-card row): the first ad that follows a link (type 2). */
object AdSelector {
    fun select(ads: List<AdvertisementInfo>?): AdvertisementInfo? = ads?.firstOrNull { it.type == 2 }
}
