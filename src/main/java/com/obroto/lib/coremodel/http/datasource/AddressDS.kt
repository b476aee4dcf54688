/*
 * Runs the address list, save and delete API calls on the IO dispatcher, passes each response
 * through handleResponse, and publishes the result to the matching LiveData field for observers.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import com.obroto.lib.coremodel.http.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 地址共享数据源
 */

class AddressDS : BaseDataSource() {
    /**
     * Holds only the latest list result, because each myList call replaces it.
     */
    val addressList = MutableLiveData<HttpResult<BaseReq<List<CleaningAddressInfo>>>>()
    val saveResult = MutableLiveData<HttpResult<BaseReq<Unit>>>()
    val deleteResult = MutableLiveData<HttpResult<BaseReq<Unit>>>()

    suspend fun myList() {
        val result = withContext(Dispatchers.IO) {
            handleResponse(ApiClient.getService(ApiService::class.java).myList())
        }
        // LiveData.value must be set on the main thread, so this assignment stays outside the IO
        // block and relies on the caller running on the main thread.
        addressList.value = result
    }

    suspend fun save(data: CleaningAddressInfo) {
        val result = withContext(Dispatchers.IO) {
            handleResponse(ApiClient.getService(ApiService::class.java).save(data))
        }
        saveResult.value = result
    }

    suspend fun del(id: String) {
        val result = withContext(Dispatchers.IO) {
            handleResponse(ApiClient.getService(ApiService::class.java).delete(id))
        }
        deleteResult.value = result
    }
}
