/*
 * Fetches area code lists over HTTP and publishes each result to a LiveData for observers. Each
 * public fetch switches to the main dispatcher and calls a private helper, which runs the request
 * on the IO dispatcher and wraps the response with handleResponse. Top-level results and sub-area
 * results go to separate LiveData, so the two fetches don't overwrite each other.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.AreaCodeInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import datasource.AreaCodeDataSource
import api.AreaCodeApi

class AreaCodeDS : BaseDataSource(), AreaCodeDataSource {
    override val areaCodeList =
        MutableLiveData<HttpResult<BaseReq<List<AreaCodeInfo>>>>()
    override val subAreaCodeList =
        MutableLiveData<HttpResult<BaseReq<List<AreaCodeInfo>>>>()

    override suspend fun fetchAreaCodes(level: Int) {
        withContext(
            Dispatchers.Main
        ) {
            // Assigning value rather than postValue must happen on the main thread, which the
            // surrounding withContext ensures, while the request itself suspends on IO.
            areaCodeList.value = requestAreaCodes(level)
        }
    }

    override suspend fun fetchSubAreaCodes(areaCode: Long) {
        withContext(
            Dispatchers.Main
        ) {
            subAreaCodeList.value = requestSubAreaCodes(areaCode)
        }
    }

    /**
     * ApiClient.create is called on each request, both here and for sub-areas.
     */
    private suspend fun requestAreaCodes(
        level: Int
    ): HttpResult<BaseReq<List<AreaCodeInfo>>> = withContext(Dispatchers.IO) {
        handleResponse(ApiClient.create(AreaCodeApi::class.java).getAreaCodes(level))
    }

    private suspend fun requestSubAreaCodes(
        areaCode: Long
    ): HttpResult<BaseReq<List<AreaCodeInfo>>> = withContext(Dispatchers.IO) {
        handleResponse(ApiClient.create(AreaCodeApi::class.java).getSubAreaCodes(areaCode))
    }
}
