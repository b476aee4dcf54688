package com.obroto.lib.coremodel.http.base

/**
 * Result of a Flow view model's request: Loading first, then one of the others.
 */
sealed class HttpResult2<out T> {
    object Loading : HttpResult2<Nothing>()

    data class Success<T>(val code: Int? = null, val data: T? = null) : HttpResult2<T>() {
        val value: T? get() = data
    }

    data class Error<T>(val code: Int = -1, val message: String?, val data: T? = null) : HttpResult2<T>()

    data class Failure(val error: String?) : HttpResult2<Nothing>() {
        val exception: String? get() = error
    }
}
