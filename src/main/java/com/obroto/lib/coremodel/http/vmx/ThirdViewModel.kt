/*
 * Exposes one article lookup as a cold flow that emits HttpResult2.Loading, then the result of a
 * ThirdService call made through CoroutineHttp.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.data.bean.HzmlArticleData
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import service.ThirdService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ThirdViewModel : BaseViewModel() {

    fun article(
        ch: String,
        openid: String
    ): Flow<HttpResult2<BaseReq<HzmlArticleData>>> {
        return flow {
            emit(HttpResult2.Loading)
            emit(
                CoroutineHttp.getInstance().request(ThirdService::class.java, "https://articles.example") {
                    article(ch, openid)
                }
            )
        }
    }
}
