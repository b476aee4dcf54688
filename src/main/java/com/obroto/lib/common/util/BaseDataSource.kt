package com.obroto.lib.common.util

import com.obroto.lib.coremodel.data.bean.AdData
import com.obroto.lib.coremodel.data.bean.AdInfo

/** Turns answers of the data layer into the shapes the banners show. */
object BaseDataSource {
    /** The ads of an ad/list answer as banner items (id, name, first image). */
    fun convert(data: Any?): List<AdInfo> =
        (data as? List<*>).orEmpty().filterIsInstance<AdData>().map { AdInfo(it.id, it.name, it.imgs?.firstOrNull()) }
}
