/*
 * Declares the Retrofit suspend endpoints for ads. Each call returns the server's BaseReq envelope
 * inside ApiResponse, with HttpError on the error side. A caller lists an enterprise's ads page by
 * page, then fetches one ad by id.
 */
package api

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Ads of an enterprise, and one ad with its rich text. */
interface AdApi {
    // Retrofit leaves any null query value out of the URL, so passing null for page, size,
    // hasCount, type or eid omits that parameter.
    @GET("ad/list")
    suspend fun fetchAds(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("hasCount") hasCount: Boolean?,
        @Query("type") type: Int?,
        @Query("eid") eid: String?
    ): ApiResponse<BaseReq<List<AdData>>, HttpError>

    @GET("ad/detail")
    suspend fun getAd(@Query("id") id: String?): ApiResponse<BaseReq<AdData>, HttpError>
}
