/*
 * Declares the card endpoints. Cards are listed and read with GET, and bind and update post a
 * CardBindParm body. unbind and valid post a string map and expect no data back (BaseReq<Unit>).
 */
package api

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Enterprise cards held by the user. */
interface CardApi {
    @GET("card/list")
    suspend fun getCardList(@Query("size") size: Int): ApiResponse<BaseReq<List<CardInfo>>, HttpError>

    @GET("card/detail")
    suspend fun getDetail(@Query("id") id: String): ApiResponse<BaseReq<CardInfo>, HttpError>

    @POST("card/bind")
    suspend fun bind(@Body parm: CardBindParm): ApiResponse<BaseReq<Any>, HttpError>

    @POST("card/update")
    suspend fun update(@Body parm: CardBindParm): ApiResponse<BaseReq<Any>, HttpError>

    // The map is serialized as a flat JSON object of string keys and values.
    @POST("card/unbind")
    suspend fun unbind(@Body parm: Map<String, String>): ApiResponse<BaseReq<Unit>, HttpError>

    @POST("card/valid")
    suspend fun valid(@Body parm: Map<String, String>): ApiResponse<BaseReq<Unit>, HttpError>

    // Checks a card token by id and answers with the enterprise it belongs to.
    @GET("card/token/valid")
    suspend fun validToken(@Query("id") id: String): ApiResponse<BaseReq<EnterpriseInfo>, HttpError>
}
