/*
 * Wraps two system service calls as cold flows. Each collection emits HttpResult2.Loading first,
 * then whatever CoroutineHttp's request returns for the SysService call made inside its lambda. No
 * request is sent until the flow is collected.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.data.bean.LatestVersionData
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import service.SysService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SysViewModel : BaseViewModel() {

    /**
     * appId, version and type are captured as given and passed unchanged to sysAppUpt, so
     * collecting this flow twice sends the request twice.
     */
    fun sysAppUpt(appId: String, version: String, type: String): Flow<HttpResult2<BaseReq<LatestVersionData>>> {
        return flow {
            emit(HttpResult2.Loading)
            emit(
                CoroutineHttp.getInstance().request(SysService::class.java) {
                    sysAppUpt(appId, version, type)
                }
            )
        }
    }

    /**
     * The map's keys and Boolean flags go to sysTicket exactly as supplied.
     */
    fun sysTicket(data: Map<String, Boolean>): Flow<HttpResult2<BaseReq<String>>> = flow {
        emit(HttpResult2.Loading)
        emit(
            CoroutineHttp.getInstance().request(SysService::class.java) {
                sysTicket(data)
            }
        )
    }

}
