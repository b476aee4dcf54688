/*
 * Declares the bag endpoints. Bags are listed or read by id, and bind and update post the same
 * BagBindParm body.
 */
package api

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** The user's laundry bags. */
interface BagApi {
    @GET("bag/list")
    suspend fun bagList(): ApiResponse<BaseReq<List<BagInfo>>, HttpError>

    @GET("bag/detail")
    suspend fun bagInfo(@Query("id") id: String?): ApiResponse<BaseReq<BagInfo>, HttpError>

    @POST("bag/bind")
    suspend fun bind(@Body parm: BagBindParm): ApiResponse<BaseReq<Any>, HttpError>

    @POST("bag/update")
    suspend fun update(@Body parm: BagBindParm): ApiResponse<BaseReq<Any>, HttpError>

    // Unlike bind and update, delete sends no body: the non-null id travels as a query parameter
    // on a POST.
    @POST("bag/delete")
    suspend fun delete(@Query("id") id: String): ApiResponse<BaseReq<Any>, HttpError>
}
