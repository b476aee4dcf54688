package com.obroto.lib.coremodel.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common parameters as headers to every request; Authorization is the login token read
 * per request from [tokenProvider] when one is set and not blank.
 */
class ParamsInterceptor private constructor(val params: MutableMap<String, String>) : Interceptor {

    var tokenProvider: (() -> String?)? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val headers = LinkedHashMap(params)
        tokenProvider?.invoke()?.takeIf { it.isNotBlank() }?.let { headers["Authorization"] = it }
        headers.forEach { (k, v) -> if (v.isNotEmpty()) builder.header(k, v) }
        return chain.proceed(builder.build())
    }

    class Builder {
        private val params = LinkedHashMap<String, String>()
        fun add(key: String, value: String): Builder = apply { params[key] = value }
        fun build(): ParamsInterceptor = ParamsInterceptor(params)
    }
}
