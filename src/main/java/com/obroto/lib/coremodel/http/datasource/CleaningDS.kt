/*
 * Loads the product list for an eid through a ProductApi created by ApiClient on Dispatchers.IO,
 * runs the response through handleResponse and stores it in productList for observers.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import datasource.CleaningDataSource
import api.ProductApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CleaningDS : BaseDataSource(), CleaningDataSource {
    override val productList =
        MutableLiveData<HttpResult<BaseReq<List<ProductInfo>>>>()
    override suspend fun loadProductList(eid: String) {
        // Only the request runs on IO; control returns to the caller's dispatcher before the
        // assignment below.
        val result = withContext(Dispatchers.IO) {
            val api = ApiClient.create(ProductApi::class.java)
            handleResponse(
                api.getProductList(
                    eid,
                    3,
                    1,
                    false,
                    "",
                    0,
                    100,
                    false
                )
            )
        }
        // Setting value directly needs the main thread, so loadProductList must be called from a
        // coroutine running on Main.
        productList.value = result
    }
}
