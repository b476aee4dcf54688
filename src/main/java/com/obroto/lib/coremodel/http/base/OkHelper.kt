/*
 * Lazily creates and keeps one OkHttpClient with 10-second read, write and connect timeouts and
 * its own ParamsInterceptor, built separately from ApiClient's. getClient is synchronized, so
 * concurrent first calls create only one client. setHeaders writes into that interceptor's params
 * map, and every request from this client picks up those values.
 */
package com.obroto.lib.coremodel.http.base

import android.content.Context
import com.obroto.lib.coremodel.http.interceptor.ParamsInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object OkHelper {

    private val logging by lazy {
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    private val basicParams: ParamsInterceptor by lazy {
        ParamsInterceptor.Builder()
            .add("ApplicationType", "1,1")
            .build()
    }

    private var client: OkHttpClient? = null

    @JvmStatic
    @Synchronized
    fun getClient(context: Context): OkHttpClient {
        // The Context is accepted but the client is cached after the first call, so later contexts
        // have no effect.
        return client ?: createClient(context).also { client = it }
    }

    fun setHeaders(versionCode: String?, authorization: String?) {
        val params = basicParams.params
        // A null or blank token leaves any earlier Authorization value in place rather than
        // clearing it.
        if (!authorization.isNullOrBlank()) {
            params["Authorization"] = authorization
        }
        params["VersionCode"] = versionCode ?: ""
        params["user-agent"] = "Android_sampleapp_$versionCode"
    }

    fun createClient(context: Context): OkHttpClient {
        return OkHttpClient().newBuilder()
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .addInterceptor(basicParams)
            .build()
    }
}
