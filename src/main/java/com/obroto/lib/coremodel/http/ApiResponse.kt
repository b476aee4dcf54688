package com.obroto.lib.coremodel.http
import java.io.IOException

/**
 * What a suspend Retrofit method returns through [ResponseCallAdapterFactory]: the body, or why
 * there is none.
 */
sealed class ApiResponse<out T, out E> {
    /** HTTP 2xx with a body. */
    data class Success<T>(val data: T) : ApiResponse<T, Nothing>()

    /** HTTP error whose body parsed as the error type. */
    data class ApiError<E>(val code: Int, val error: E) : ApiResponse<Nothing, E>()

    /** No answer: the connection failed. */
    data class NetworkError(val error: IOException) : ApiResponse<Nothing, Nothing>()

    /** The answer could not be read. */
    data class UnknownError(val error: Throwable?) : ApiResponse<Nothing, Nothing>()

    /** HTTP error without a readable error body. */
    data class ServerError(val code: Int, val detail: String?) : ApiResponse<Nothing, Nothing>()
}
