/*
 * Runs each ad request on Dispatchers.IO, passes the answer through handleResponse, and assigns
 * the result to adResult after returning to the caller's context. Because that assignment is
 * setValue, these functions must be called from the main thread. Both requests share adResult, so
 * observers keep the result of whichever finishes last.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import api.AdApi
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ads: a page of an enterprise's ads, or one ad; both answer through adResult.
 */
class AdDS : BaseDataSource() {
    val adResult = MutableLiveData<HttpResult<BaseReq<*>>>()

    suspend fun fetchAds(page: Int?, size: Int?, hasCount: Boolean?, type: Int?, eid: String?) {
        adResult.value = withContext(Dispatchers.IO) {
            handleResponse(ApiClient.getService(AdApi::class.java).fetchAds(page, size, hasCount, type, eid))
        }
    }

    suspend fun requestAd(id: String?) {
        adResult.value = withContext(Dispatchers.IO) {
            handleResponse(ApiClient.getService(AdApi::class.java).getAd(id))
        }
    }
}
