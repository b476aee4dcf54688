/*
 * Holds one process-wide Retrofit setup for suspend-style calls and maps each ApiResponse into an
 * HttpResult2. ApiClient.init supplies the base URL and OkHttpClient; until both are set, any
 * request throws IllegalStateException. request resolves a service through a per-URL Retrofit
 * cache, runs the caller's block against it, then passes the result to handleResponse.
 * handleResponse turns negative business codes into errors and, for one code, posts a
 * LoginExpiredEvent on the EventBus.
 */
package com.obroto.lib.coremodel.http.base

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.http.ResponseCallAdapterFactory
import android.text.TextUtils
import android.util.Log
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.LoginExpiredEvent
import com.obroto.lib.coremodel.data.HttpErrorType
import com.obroto.lib.coremodel.data.bean.HttpError
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.GsonProvider
import kotlinx.coroutines.GlobalScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

class CoroutineHttp private constructor() {

    private val tag = "CoroutineHttp"
    private var baseUrl: String? = null
    private var client: OkHttpClient? = null

    /**
     * Keyed by the resolved base URL; entries are only valid for the client they were built with.
     */
    private val retrofitCache = ConcurrentHashMap<String, Retrofit>()

    fun setBaseUrl(baseUrl: String): CoroutineHttp {
        this.baseUrl = baseUrl
        return this
    }

    fun setClient(client: OkHttpClient): CoroutineHttp {
        this.client = client
        // Clearing is required because each cached Retrofit holds the old client; setBaseUrl needs
        // no clear since the cache key already includes the URL.
        retrofitCache.clear()
        return this
    }

    fun <S : Any> createService(serviceClass: Class<S>, baseUrlOverride: String?): S {
        val retrofit = getRetrofit(baseUrlOverride)
        return retrofit.create(serviceClass)
    }

    private fun getRetrofit(baseUrlOverride: String?): Retrofit {
        // A per-call override takes precedence over the default URL, so one client can serve
        // several hosts, each with its own cache entry.
        val finalBase = baseUrlOverride ?: baseUrl ?: throw IllegalStateException("BaseUrl not set")
        val finalClient = client ?: throw IllegalStateException("OkHttpClient not set")

        return retrofitCache[finalBase] ?: run {
            val new = Retrofit.Builder()
                .baseUrl(finalBase)
                .client(finalClient)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson()))
                .addCallAdapterFactory(ResponseCallAdapterFactory())
                .build()
            // putIfAbsent returns an existing instance if another thread stored one first, so all
            // callers end up sharing the Retrofit that won the race.
            retrofitCache.putIfAbsent(finalBase, new) ?: new
        }
    }

    /**
     * The block runs with the service as its receiver, so callers write e.g.
     * request(Api::class.java) { fetchUser(id) } and get a mapped HttpResult2 back.
     */
    suspend fun <S : Any, R> request(
        serviceClass: Class<S>,
        baseUrlOverride: String? = null,
        block: suspend S.() -> ApiResponse<BaseReq<R>, HttpError>
    ): HttpResult2<BaseReq<R>> {
        val service = createService(serviceClass, baseUrlOverride)
        val resp = block(service)
        return handleResponse(resp)
    }

    fun <R> handleResponse(
        response: ApiResponse<BaseReq<R>, HttpError>
    ): HttpResult2<BaseReq<R>> {
        Log.e(tag, "handleResponseX()")
        // The when must cover each ApiResponse subtype; only Success can yield
        // HttpResult2.Success.
        return when (response) {
            is ApiResponse.Success -> {
                Log.e(tag, "handleResponseX() Success")
                try {
                    val base = response.data
                    if (base is BaseReq<*>) {
                        Log.e(tag, "handleResponseX() code = ${base.code}")
                        // Any negative code is a failure: code -3 gives Error(-3, msg, data) with
                        // no event, while code 0 gives Success(0, data).
                        if (base.code < 0) {
                            //签名验证失败
                            if (base.code == -99) {
                                Log.e(tag, "handleResponseX() 签名验证失败，请重新登录！")
                                // The event is posted on GlobalScope, so listeners run
                                // independently of the caller's coroutine.
                                EventBus.post(GlobalScope, LoginExpiredEvent(System.currentTimeMillis()))
                                HttpResult2.Error(base.code, base.msg, response.data)
                            } else {
                                HttpResult2.Error(base.code, base.msg, response.data)
                            }
                        } else {
                            HttpResult2.Success(base.code, response.data)
                        }
                    } else {
                        // Data that is not a BaseReq is passed through as success without a code.
                        HttpResult2.Success(data = response.data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(tag, "handleResponseX() Success-ERROR")
                    // An exception while reading the body becomes an error carrying only the
                    // exception message.
                    HttpResult2.Error(message = e.localizedMessage)
                }
            }
            is ApiResponse.ApiError -> {
                Log.e(tag, "handleResponseX() ApiError-response = $response")
                val statusMessage = response.error.statusMessage
                // The server's status message is shown when present; otherwise a fixed fallback
                // text is used.
                val errorMsg = if (TextUtils.isEmpty(statusMessage))  "服务器开小差了，请稍后重试！"
                else statusMessage
                HttpResult2.Error(HttpErrorType.API, errorMsg)
            }
            is ApiResponse.NetworkError -> {
                Log.e(tag, "handleResponseX() NetworkError = ${response.error}")
                // Network, unknown and server errors each get a distinct HttpErrorType with fixed
                // text, and the raw error is only logged.
                HttpResult2.Error(HttpErrorType.NETWORK, "网络错误，请检查网络连接！")
            }
            is ApiResponse.UnknownError -> {
                Log.e(tag, "handleResponseX() UnknownError = ${response.error}")
                HttpResult2.Error(HttpErrorType.UNKNOWN, "服务器开小差了，请稍后重试！")
            }
            is ApiResponse.ServerError -> {
                Log.e(tag, "handleResponseX() ServerError = ${response.detail}")
                HttpResult2.Error(HttpErrorType.SERVER, "服务器开小差了，请稍后重试！")
            }
        }
    }

    /** 单例 */
    companion object {
        /**
         * Volatile plus the second null check inside synchronized lets getInstance skip locking
         * after creation while still building only one instance.
         */
        @Volatile private var instance: CoroutineHttp? = null
        fun getInstance(): CoroutineHttp =
            instance ?: synchronized(this) {
                instance ?: CoroutineHttp().also { instance = it }
            }
    }
}
