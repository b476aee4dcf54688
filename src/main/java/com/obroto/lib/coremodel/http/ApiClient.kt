/*
 * Builds and caches Retrofit service proxies for the app's base URL, all sharing one OkHttpClient
 * whose ParamsInterceptor adds common parameters to each request. init must run first: it hands
 * the token provider to ApiConfig and the interceptor, writes the version headers, and points the
 * CoroutineHttp singleton at the same client. getService and its three aliases look up a cache
 * keyed first by the current base URL and then by interface class. setHeaders and
 * isAuthorizationEmpty read and write the same interceptor params map that every request carries.
 */
package com.obroto.lib.coremodel.http

import android.text.TextUtils
import com.obroto.lib.coremodel.http.interceptor.ParamsInterceptor
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import config.ApiConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 实现 ApiClient：
 * BasicParams + retrofit 配置 + 单例服务缓存
 * 不做业务数据解析。
 */
object ApiClient {

    /** 日志拦截器 */
    private val logging by lazy {
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /** 公共参数拦截器 */
    private val basicParams: ParamsInterceptor by lazy {
        // Built lazily once, so params written through setHeaders persist across all later
        // requests on okHttpClient.
        ParamsInterceptor.Builder()
            .add("ApplicationType", "1,1")
            .build()
    }

    /** OkHttpClient */
    private val okHttpClient: OkHttpClient by lazy {
        // The client is created on first use and reused by every Retrofit built here and, through
        // init, by CoroutineHttp.
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(basicParams)
            .build()
    }

    /**
     * Set up once at start (App): the version header, where the login token is read for every
     * request, and the Flow stack (CoroutineHttp) on the same client and base URL.
     */
    fun init(versionCode: String?, tokenProvider: () -> String?) {
        ApiConfig.tokenProvider = tokenProvider
        // Both ApiConfig and the interceptor get the same provider, so the token is read at
        // request time rather than captured once.
        basicParams.tokenProvider = tokenProvider
        // Passing null clears Authorization to an empty string, so isAuthorizationEmpty returns
        // true until setHeaders is called with a token.
        setHeaders(versionCode, null)
        CoroutineHttp.getInstance().setBaseUrl(ApiConfig.baseUrl).setClient(okHttpClient)
    }

    val instance: ApiClient get() = this

    fun <T : Any> create(apiClass: Class<T>): T = getService(apiClass)

    fun <T : Any> getApi(apiClass: Class<T>): T = getService(apiClass)

    fun <T : Any> apiService(apiClass: Class<T>): T = getService(apiClass)

    /** 动态切换 baseUrl 时缓存多个 service */
    private val serviceCache: MutableMap<String, MutableMap<Class<*>, Any>> = LinkedHashMap()

    /** ===== Header 设置（不对业务分层，仅构造 header） ===== */
    fun setHeaders(
        versionCode: String?,
        authorization: String?,
    ) {
        basicParams.params["VersionCode"] = versionCode ?: ""
        basicParams.params["Authorization"] = authorization ?: ""
        // The template inserts versionCode unchanged, so versionCode "12" gives
        // "Android_sampleapp_12", while a null gives "Android_sampleapp_null" even though
        // VersionCode is stored as "".
        basicParams.params["user-agent"] = "Android_sampleapp_$versionCode"
    }

    /** ===== baseUrl 构建 retrofit ===== */
    fun createRetrofit(baseUrl: String): Retrofit {
        // Each call builds a new Retrofit, so getOrCreateService calls this once per missing
        // service class.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson()))
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .build()
    }

    /** 泛型获取接口服务（带 baseUrl 缓存） */
    fun <T : Any> getService(apiClass: Class<T>): T {
        return getOrCreateService(apiClass)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrCreateService(apiClass: Class<T>): T {
        // The base URL is read on every call, so after ApiConfig switches URL a new inner map is
        // created and older services stay cached under their old URL.
        val baseUrl = ApiConfig.baseUrl()
        return synchronized(ApiClient::class.java) {
        val services =
            serviceCache.getOrPut(baseUrl) { mutableMapOf() }

        // Both locks use the same monitor, so the inner synchronized re-enters it; the second null
        // check means a service already stored is never replaced.
        if (services[apiClass] == null) {
            synchronized(ApiClient::class.java) {
                val t = createRetrofit(baseUrl).create(apiClass)
                if (services[apiClass] == null) {
                    services[apiClass] = t
                }
                t
            }
        } else {
            services[apiClass] as T
        }
        }
    }

    /**
     * Returns true when the key is absent or its value is an empty string.
     */
    fun isAuthorizationEmpty(): Boolean {
        return TextUtils.isEmpty(
            if (basicParams.params.containsKey("Authorization"))
                basicParams.params["Authorization"]
            else null
        )
    }
}
