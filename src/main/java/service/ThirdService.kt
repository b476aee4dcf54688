/*
 * Retrofit interface that fetches a channel article for an openid.
 */
package service

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Articles of a third-party channel. */
interface ThirdService {
    // Both query parameters are non-null, so both are always sent.
    @GET("article")
    suspend fun article(@Query("ch") ch: String, @Query("openid") openid: String): ApiResponse<BaseReq<HzmlArticleData>, HttpError>
}
