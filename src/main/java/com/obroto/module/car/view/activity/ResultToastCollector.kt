/*
 * Collects save-result responses: an HttpResult2.Error shows its message as a toast, and every
 * other result is ignored.
 */
package com.obroto.module.car.view.activity

import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.FlowCollector

object ResultToastCollector : FlowCollector<HttpResult2<out BaseReq<Unit>>> {
    override suspend fun emit(value: HttpResult2<out BaseReq<Unit>>) {
        handleResult(value)
    }

    /**
     * Not suspending, so it can also be called directly outside a flow.
     */
    fun handleResult(value: HttpResult2<out BaseReq<Unit>>){
        when(value){
            is HttpResult2.Error -> ToastUtil.show(value.message)
            else -> Unit
        }
    }

}
