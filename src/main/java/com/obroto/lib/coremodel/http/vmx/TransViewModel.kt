/*
 * Wraps four TransApi calls as cold flows for a view model: each emits Loading, then sends one
 * request through the CoroutineHttp singleton and emits that request's result.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import api.TransApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TransViewModel : BaseViewModel() {
    /**
     * Loading goes out first so a collector can show progress. The request runs only once the flow
     * is collected, and it runs again on every new collection.
     */
    fun prepay(type: String, id: String): Flow<HttpResult2<BaseReq<Any>>> = flow {
        emit(HttpResult2.Loading)
        emit(CoroutineHttp.getInstance().request(TransApi::class.java){
            prepay(type, id)
        })
    }

    fun confirm(id: String): Flow<HttpResult2<BaseReq<Any>>> = flow {
        emit(HttpResult2.Loading)
        emit(CoroutineHttp.getInstance().request(TransApi::class.java){
            confirm(id)
        })
    }

    fun errorMsg(id: String): Flow<HttpResult2<BaseReq<Any>>> = flow {
        emit(HttpResult2.Loading)
        emit(CoroutineHttp.getInstance().request(TransApi::class.java){
            errorMsg(id)
        })
    }

    /**
     * Unlike the other three methods, the result type is BaseReq<*>, so the type of its payload is
     * left unknown.
     */
    fun close(id: String): Flow<HttpResult2<BaseReq<*>>> = flow {
        emit(HttpResult2.Loading)
        emit(CoroutineHttp.getInstance().request(TransApi::class.java){
            close(id)
        })
    }

}
