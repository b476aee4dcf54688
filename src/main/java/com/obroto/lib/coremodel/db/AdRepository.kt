package com.obroto.lib.coremodel.db
import com.obroto.lib.coremodel.db.entity.AdEntity

/** The stored pop-up ad counts, read and written through [AdDao]. */
class AdRepository(private val adDao: AdDao) {
    suspend fun getList(userId: String): List<AdEntity> = adDao.getByUserId(userId)
}
