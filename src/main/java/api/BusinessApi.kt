/*
 * Declares Retrofit suspend endpoints that look up enterprises around a position. The position is
 * given as lat and lng strings. businessList and nearList return lists, and business returns one
 * enterprise by id.
 */
package api
import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq
import retrofit2.http.*

/** Enterprises (stores, sites) near a place. */
interface BusinessApi {
    // Any null among lat, lng, type and isPre is omitted from the query.
    @GET("enterprise/list")
    suspend fun businessList(
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("type") type: Int?,
        @Query("isPre") isPre: Boolean?
    ): ApiResponse<BaseReq<List<EnterpriseInfo>>, HttpError>

    @GET("enterprise/detail")
    suspend fun business(@Query("id") id: String?): ApiResponse<BaseReq<EnterpriseNearInfo>, HttpError>

    // size is a non-null Int, so it is sent on every call, unlike the nullable coordinates.
    @GET("enterprise/near")
    suspend fun nearList(
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("size") size: Int
    ): ApiResponse<BaseReq<List<EnterpriseNearInfo>>, HttpError>
}
