/*
 * Sealed outcome type, so a when over Success and Error needs no else branch.
 */
package com.obroto.lib.coremodel.data.bean

sealed class HttpResult<out T> {
    /**
     * The T : Any bound keeps a success value non-null.
     */
    class Success<T : Any>(val value: T) : HttpResult<T>()
    class Error<T> (val code: Int, val message: String?, val value: T? = null)
        : HttpResult<T>()
}
