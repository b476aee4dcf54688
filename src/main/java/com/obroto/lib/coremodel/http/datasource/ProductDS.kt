/*
 * Fetches a product list over HTTP and publishes the converted result through one LiveData.
 * getProductList runs the request through getListReq on the IO dispatcher, where handleResponse
 * converts the API response. It then switches to the Main dispatcher to assign the value, because
 * LiveData.value must be set on the main thread. Observers get the same MutableLiveData from
 * getProductListLiveData, so each call replaces the previous result.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import datasource.ProductDataSource
import api.ProductApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ProductDS : BaseDataSource(),ProductDataSource {
    private val productList = MutableLiveData<HttpResult<BaseReq<List<ProductInfo>>>>()

    override fun getProductListLiveData(): MutableLiveData<HttpResult<BaseReq<List<ProductInfo>>>> {
        return productList
    }

    override suspend fun getProductList(
        eid: String,
        type: Int,
        status: Int,
        did: String?,
        page: Int?,
        size: Int?,
        hasCount: Boolean?
    ) {
        withContext(Dispatchers.Main) {
            getProductListLiveData().value = getListReq(eid, type, status, did, page, size, hasCount)
        }
    }

    // Performs the request on the IO dispatcher and converts the response.
    private suspend fun getListReq(
        eid: String,
        type: Int,
        status: Int,
        did: String?,
        page: Int?,
        size: Int?,
        hasCount: Boolean?
    ) = withContext(Dispatchers.IO) {
        // The fourth API argument is fixed at false rather than passed in by the caller.
        handleResponse(
            ApiClient.getApi(
                ProductApi::class.java,
                ).getProductList(eid,type,status,false,did,page,size,hasCount)
        )
    }
}
