/*
 * Exposes two account requests as cold flows; each collection emits Loading, then runs the
 * ApiService call through the CoroutineHttp singleton and emits whatever result it returns.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.http.ApiService

import com.obroto.lib.coremodel.data.parm.AttestationParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccViewModel : BaseViewModel() {

    /**
     *  acc 转账欠费
     */
    fun accTransferArrear(): Flow<HttpResult2<BaseReq<Any>>> {
        // Nothing is sent until the flow is collected, and each new collector triggers a fresh
        // request.
        return flow {
            this.emit(HttpResult2.Loading)
            val result = CoroutineHttp.getInstance()
                .request(ApiService::class.java) {
                    accTransferArrear()
                }
            this.emit(result)
        }
    }

    fun attestation (parm: AttestationParm) : Flow<HttpResult2<BaseReq<Any>>>{
        return  flow {
            this.emit(HttpResult2.Loading)
            // The parm is captured and passed unchanged into the service call inside the request
            // block.
            val result = CoroutineHttp.getInstance()
                .request(ApiService::class.java) {
                    attestation(parm)
                }
            this.emit(result)
        }
    }

}
