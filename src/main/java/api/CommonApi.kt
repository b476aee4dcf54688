/*
 * Declares shared endpoints: the points history and points award, the push page config, the ad
 * switch, the product list and QR code use. Each is a Retrofit suspend call returning the BaseReq
 * envelope inside ApiResponse.
 */
package api

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Points, push pages, ad switch, products and QR codes. */
interface CommonApi {
    @GET("points/list")
    suspend fun pointsDetailList(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("hasCount") hasCount: Boolean?,
        @Query("src") src: Int?
    ): ApiResponse<BaseReq<MutableList<PointsDetailInfo>>, HttpError>

    // Besides the JSON body, the sign string is sent as the "Sign" HTTP header.
    @POST("points/add")
    suspend fun scoreReq(@Body param: AddScoreParm, @Header("Sign") sign: String): ApiResponse<BaseReq<Any>, HttpError>

    @GET("push/config")
    suspend fun pushConfigListReq(): ApiResponse<BaseReq<MutableList<PushPageData>>, HttpError>

    // A POST with neither body nor parameters.
    @POST("ad/switch")
    suspend fun adSwitchReq(): ApiResponse<BaseReq<Any>, HttpError>

    // Same path as ProductApi.getProductList, but every parameter here is nullable, and each null
    // is left out of the query.
    @GET("product/list")
    suspend fun getPrdList(
        @Query("eid") eid: String?,
        @Query("type") type: Int?,
        @Query("status") status: Int?,
        @Query("all") all: Boolean?,
        @Query("did") did: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("hasCount") hasCount: Boolean?
    ): ApiResponse<BaseReq<List<ProductInfo>>, HttpError>

    @POST("qr/use")
    suspend fun qrUse(@Query("id") id: String?): ApiResponse<BaseReq<QRCodeData>, HttpError>
}
