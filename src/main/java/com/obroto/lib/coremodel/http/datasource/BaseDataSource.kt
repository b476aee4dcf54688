package com.obroto.lib.coremodel.http.datasource

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.HttpErrorType
import com.obroto.lib.coremodel.data.bean.HttpError
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2

/**
 * Base of the LiveData data sources: maps a Retrofit answer to [HttpResult] the way
 * CoroutineHttp maps it to HttpResult2 (code < 0 is an error, -99 asks for a new login).
 */
open class BaseDataSource {

    fun <R> handleResponse(response: ApiResponse<BaseReq<R>, HttpError>): HttpResult<BaseReq<R>> {
        return when (val result = CoroutineHttp.getInstance().handleResponse(response)) {
            is HttpResult2.Success -> result.data?.let { HttpResult.Success(it) }
                ?: HttpResult.Error(HttpErrorType.EMPTY, null)
            is HttpResult2.Error -> HttpResult.Error(result.code, result.message, result.data)
            else -> HttpResult.Error(HttpErrorType.UNKNOWN, null)
        }
    }
}
