/*
 * Declares the payment endpoints for a bill. prepay, confirm and close are POSTs, and errorMsg is
 * a GET. Each carries the non-null bill id as a query parameter and returns an untyped payload
 * (Any) in the BaseReq envelope.
 */
package api

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Payment of a bill (same paths as service.WalletApi's). */
interface TransApi {
    // Both type and id are required and are sent as query parameters.
    @POST("pay/prepay")
    suspend fun prepay(@Query("type") type: String, @Query("id") id: String): ApiResponse<BaseReq<Any>, HttpError>

    @POST("pay/confirm")
    suspend fun confirm(@Query("id") id: String): ApiResponse<BaseReq<Any>, HttpError>

    @GET("pay/error")
    suspend fun errorMsg(@Query("id") id: String): ApiResponse<BaseReq<Any>, HttpError>

    @POST("pay/close")
    suspend fun close(@Query("id") id: String): ApiResponse<BaseReq<Any>, HttpError>
}
