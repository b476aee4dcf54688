/*
 * Requests attestation data for an id from the attestation service as a cold flow that emits
 * Loading and then the request result, holding no state.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.data.bean.AttestationData
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import api.AttestationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EpViewModel : BaseViewModel() {
    /**
     * The id is passed to the request as given, even when null.
     */
    fun attestationView(eid: String?): Flow<HttpResult2<BaseReq<AttestationData>>> = flow {
        emit(HttpResult2.Loading)
        val res = CoroutineHttp.getInstance().request(AttestationApi::class.java) {
            getAttestation(eid)
        }
        emit(res)
    }
}
