/*
 * Declares the user endpoints: the version check, the profile update posted as a JSON body, and
 * coupon listing and use. Each call suspends and returns the BaseReq envelope inside ApiResponse.
 */
package api
import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq
import retrofit2.http.*

/** User profile, app version and coupon calls. */
interface UserApi {
    // Null appId, version or type values are left out of the query.
    @GET("sys/version")
    suspend fun checkVersion(
        @Query("appId") appId: String?,
        @Query("version") version: String?,
        @Query("type") type: String?
    ): ApiResponse<BaseReq<LatestVersionData>, HttpError>

    @POST("user/update")
    suspend fun modifyUserInfo(@Body body: ModifyUserInfoParm?): ApiResponse<BaseReq<Any>, HttpError>

    // type is repeated per element, for example type=1&type=2, and a null list or status omits
    // that parameter.
    @GET("coupon/list")
    suspend fun couponsList(
        @Query("type") type: List<Int>?,
        @Query("status") status: Int?,
        @Query("id") id: String?
    ): ApiResponse<BaseReq<List<CouponsData>>, HttpError>

    // bid and pid go into the query of a POST with no body.
    @POST("coupon/apply")
    suspend fun couponsApply(@Query("bid") bid: String?, @Query("pid") pid: String?): ApiResponse<BaseReq<Any>, HttpError>
}
