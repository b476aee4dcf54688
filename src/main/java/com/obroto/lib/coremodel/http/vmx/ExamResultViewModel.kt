/*
 * Wraps one call to the saveResult endpoint of CategoryApi, at ApiConfig.baseUrl, in a cold flow
 * for the caller to collect.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.data.parm.ExamResultParam
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import api.CategoryApi
import config.ApiConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ExamResultViewModel:BaseViewModel() {
    
    /**
     * Nothing is sent until collection, and each collection sends again; one result is emitted,
     * with no loading value first.
     */
    fun saveResult(data:ExamResultParam): Flow<HttpResult2<BaseReq<Unit>>> = flow {
        val result = CoroutineHttp.getInstance().request(CategoryApi::class.java, ApiConfig.baseUrl) {
            saveResult(data)
        }
        emit(result)
    }
}
