/*
 * Wraps the product-list and QR-code calls of CommonApi as cold flows that run through the shared
 * CoroutineHttp instance. Each flow emits Loading and then whatever request returns, so a
 * collector can show progress before the outcome. No call is made until the flow is collected, and
 * each new collection repeats it.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.bean.QRCodeData
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import api.CommonApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CommonViewModel : BaseViewModel() {


    fun prdLst(
        eid: String?,
        type: Int?,
        status: Int?,
        all: Boolean?,
        did: String?,
        page: Int?,
        size: Int?,
        hasCount: Boolean?
    ): Flow<HttpResult2<BaseReq<List<ProductInfo>>>> = flow {
        // Loading state first, then the request result
        emit(HttpResult2.Loading)
        val result = CoroutineHttp.getInstance().request(CommonApi::class.java) {
            // Arguments go through unchanged, nulls included, with no checks here.
            getPrdList(
                eid, type, status, all, did, page, size, hasCount
            )
        }
        emit(result)
    }

    fun qrUse(
        id: String?
    ): Flow<HttpResult2<BaseReq<QRCodeData>>> = flow {
        emit(HttpResult2.Loading)
        val result = CoroutineHttp.getInstance().request(CommonApi::class.java) {
            qrUse(
                id
            )
        }
        emit(result)
    }
}
