/*
 * Wraps the work-order save calls of OrdApi as cold flows. Each overload emits Loading first, then
 * whatever CoroutineHttp.request returns, so a collector can show progress before the single
 * result arrives.
 */
package com.obroto.lib.coremodel.http.vmx

import api.OrdApi
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailInfo
import com.obroto.lib.coremodel.data.parm.WorkOrderSubmitParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OrdViewModel : BaseViewModel() {
    fun ordSave(
        parm : WorkOrderSubmitParm
    ) : Flow<HttpResult2<BaseReq<String>>> = flow {
        // Nothing runs until the flow is collected, and each new collection emits Loading again
        // and sends a new request.
        emit(HttpResult2.Loading)
        val result = CoroutineHttp.getInstance().request(OrdApi::class.java,
            block = { ordSave(parm) } )
        emit(result)
    }

    /**
     * This overload takes the detail info and types its result as BaseReq<*>, leaving the body
     * type open.
     */
    fun ordSave(
        info: WorkOrderDetailInfo
    ): Flow<HttpResult2<BaseReq<*>>> = flow {
        emit(HttpResult2.Loading)
        val result = CoroutineHttp.getInstance().request(OrdApi::class.java,
            block = { ordSave(info) } )
        emit(result)
    }
}
