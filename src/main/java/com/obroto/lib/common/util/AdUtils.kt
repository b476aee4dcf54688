package com.obroto.lib.common.util

import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.db.entity.AdEntity

/**
 * Pop-up ads against the showings stored for them (AdEntity: count of at most sum showings).
 */
object AdUtils {
    /** The ads still to show: those with no stored entry, or shown fewer times than their limit. */
    fun filterValidAds(ads: List<AdvertisementInfo>?, entities: List<AdEntity>?): List<AdvertisementInfo> =
        ads.orEmpty().filter { ad -> entities?.firstOrNull { it.id == ad.id }?.let { it.count < it.sum } ?: true }

    /** The stored entry of each ad, or a new one (no showings yet, the ad's limit). */
    fun mergeWithRemote(ads: List<AdvertisementInfo>?, entities: List<AdEntity>?): List<AdEntity> =
        ads.orEmpty().map { ad ->
            entities?.firstOrNull { it.id == ad.id } ?: newEntity(ad, "")
        }

    /** The ads the table holds no row for yet. */
    fun getNewAds(ads: List<AdvertisementInfo>?, entities: List<AdEntity>?): List<AdvertisementInfo> =
        ads.orEmpty().filter { ad -> entities.orEmpty().none { it.id == ad.id } }

    /** New rows (not shown yet) for [ads] and this user. */
    fun toEntities(ads: List<AdvertisementInfo>?, userId: String): List<AdEntity> =
        ads.orEmpty().map { newEntity(it, userId) }

    private fun newEntity(ad: AdvertisementInfo, userId: String) =
        AdEntity(ad.id, userId, 0, ad.displayLimit, ad.validTime, System.currentTimeMillis())

    fun mergeAdEntities(ads: List<AdvertisementInfo>?, entities: List<AdEntity>?) = mergeWithRemote(ads, entities)

    /** Files the entries under the user (or house) they count for. */
    fun applyType(entities: List<AdEntity>, userId: String): List<AdEntity> = entities.onEach { it.userId = userId }

    /** The stored entries of the ads just shown. */
    fun findShownAds(ads: List<AdvertisementInfo>?, entities: List<AdEntity>?): List<AdEntity> =
        entities.orEmpty().filter { entity -> ads.orEmpty().any { it.id == entity.id } }
}

/** AdUtils under the other name callers import. */
typealias AdUtil = AdUtils
