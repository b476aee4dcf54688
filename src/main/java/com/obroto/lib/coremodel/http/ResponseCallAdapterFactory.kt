/*
 * Wraps each Retrofit Call so its outcome is always delivered as a successful Response that
 * carries an ApiResponse. get() accepts only return types of the form Call<ApiResponse<T, E>>,
 * which is how Retrofit presents a suspend method declared to return ApiResponse<T, E>. It gives T
 * to the converter as the body type and keeps E for parsing error bodies. ResponseCall forwards
 * every call to the real one and maps the result in toApiResponse or onFailure.
 */
package com.obroto.lib.coremodel.http
import com.google.gson.JsonParseException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets suspend Retrofit methods return [ApiResponse] instead of throwing.
 */
class ResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try the next registered factory, so methods with other
        // return types are left alone.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResponse::class.java || responseType !is ParameterizedType) return null
        // For ApiResponse<BaseReq<LoginData>, HttpError> this gives bodyType BaseReq<LoginData>
        // and errorType HttpError.
        val bodyType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        return ResponseCallAdapter<Any, Any>(bodyType, errorType)
    }

    private class ResponseCallAdapter<T : Any, E : Any>(
        private val bodyType: Type,
        private val errorType: Type
    ) : CallAdapter<T, Call<ApiResponse<T, E>>> {
        override fun responseType(): Type = bodyType
        override fun adapt(call: Call<T>): Call<ApiResponse<T, E>> = ResponseCall(call, errorType)
    }

    private class ResponseCall<T : Any, E : Any>(
        private val delegate: Call<T>,
        private val errorType: Type
    ) : Call<ApiResponse<T, E>> {

        override fun enqueue(callback: Callback<ApiResponse<T, E>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResponseCall, Response.success(toApiResponse(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // An IOException, such as a timeout or a refused connection, means no answer
                    // arrived; every other throwable becomes UnknownError.
                    val result: ApiResponse<T, E> = when (t) {
                        is IOException -> ApiResponse.NetworkError(t)
                        else -> ApiResponse.UnknownError(t)
                    }
                    callback.onResponse(this@ResponseCall, Response.success(result))
                }
            })
        }

        private fun toApiResponse(response: Response<T>): ApiResponse<T, E> {
            val body = response.body()
            if (response.isSuccessful) {
                // A 2xx answer with no body, which Retrofit gives for 204 and 205, is reported as
                // UnknownError rather than Success.
                return if (body != null) ApiResponse.Success(body)
                else ApiResponse.UnknownError(JsonParseException("empty body"))
            }
            val errorText = response.errorBody()?.string()
            val error: E? = try {
                // An error body that is blank, or that does not parse as errorType, leaves error
                // null instead of throwing.
                if (errorText.isNullOrBlank()) null else GsonProvider.gson().fromJson<E>(errorText, errorType)
            } catch (e: Exception) {
                null
            }
            // Example: a 500 whose body parses gives ApiError(500, error), while a 502 with an
            // HTML page gives ServerError(502, page text). The status message is used only when
            // there is no error body at all.
            return if (error != null) ApiResponse.ApiError(response.code(), error)
            else ApiResponse.ServerError(response.code(), errorText ?: response.message())
        }

        override fun clone(): Call<ApiResponse<T, E>> = ResponseCall(delegate.clone(), errorType)
        /**
         * Only the response is mapped here; an exception thrown by delegate.execute() reaches the
         * caller unchanged.
         */
        override fun execute(): Response<ApiResponse<T, E>> = Response.success(toApiResponse(delegate.execute()))
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
