package com.obroto.lib.common.util

import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.db.entity.AdEntity

/**
 * The pop-up ads of a screen against the ad table, which counts how often each ad was shown to a
 * user: an ad may pop up [AdvertisementInfo.validTime] times ([AdEntity.sum]).
 */
object AdDataUtil {
    /** The ads still to pop up: not yet in the table, or shown fewer times than their sum. */
    fun getShowAds(ads: List<AdvertisementInfo>?, entities: List<AdEntity>?): List<AdvertisementInfo> =
        ads.orEmpty().filter { ad -> entities.orEmpty().none { it.id == ad.id && it.count >= it.sum } }

    /** The ads the table holds no row for yet. */
    fun getNewAds(ads: List<AdvertisementInfo>?, entities: List<AdEntity>?): List<AdvertisementInfo> =
        ads.orEmpty().filter { ad -> entities.orEmpty().none { it.id == ad.id } }

    /** New rows (not shown yet) for [ads] and this user. */
    fun toEntities(ads: List<AdvertisementInfo>?, userId: String): List<AdEntity> =
        ads.orEmpty().map { AdEntity(it.id, userId, 0, it.validTime, it.validTime, System.currentTimeMillis()) }

    /** The table's rows of [ads]. */
    fun getAdEntities(ads: List<AdvertisementInfo>?, entities: List<AdEntity>?): List<AdEntity> =
        entities.orEmpty().filter { e -> ads.orEmpty().any { it.id == e.id } }
}
