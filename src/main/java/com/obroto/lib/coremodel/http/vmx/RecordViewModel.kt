/*
 * Fetches record lists by subject and type through CategoryApi as a cold flow that emits Loading,
 * then the one result of the request.
 */
package com.obroto.lib.coremodel.http.vmx

import api.CategoryApi
import com.obroto.lib.coremodel.data.bean.RecordInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import config.ApiConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecordViewModel  : BaseViewModel() {
   fun getRecords(subject:String,type:String): Flow<HttpResult2<BaseReq<List<RecordInfo>>>> = flow {
        emit(HttpResult2.Loading)
        // Unlike the work-order calls, this passes ApiConfig.baseUrl explicitly as the base
        // address for the request.
        val result = CoroutineHttp.getInstance().request(CategoryApi::class.java, ApiConfig.baseUrl,
            { getRecords(subject,type ) })
       emit(result)
    }
}
