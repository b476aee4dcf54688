package com.obroto.lib.coremodel.http.interceptor

import okhttp3.logging.HttpLoggingInterceptor

// Creates the logging interceptor with the library's default logger
internal class HttpLoggingInterceptorInitializer : () -> HttpLoggingInterceptor {
    /**
     * The default level is NONE, so nothing is logged until a level is set.
     */
    override fun invoke(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
    }
}
