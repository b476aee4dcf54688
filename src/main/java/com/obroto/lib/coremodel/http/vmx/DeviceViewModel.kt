/*
 * Wraps the door show-password call of DeviceApi as a cold flow through the shared CoroutineHttp
 * instance, emitting Loading and then the request's result once collected.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import api.DeviceApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeviceViewModel : BaseViewModel() {


    fun getDoorShowPwd(
        did: String?, sign: String?,
    ): Flow<HttpResult2<BaseReq<String>>> = flow {
        // Loading state first, then the request result
        emit(HttpResult2.Loading)
        val result = CoroutineHttp.getInstance().request(DeviceApi::class.java) {
            // did and sign are forwarded as given, nulls included, and the payload comes back as a
            // bare String inside BaseReq.
            getDoorShowPwd(
                did,
                sign,
            )
        }
        emit(result)
    }

}
