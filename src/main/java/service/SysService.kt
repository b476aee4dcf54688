/*
 * Retrofit interface that checks the app version and opens a support ticket. Each call returns an
 * ApiResponse with either a BaseReq or an HttpError.
 */
package service

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** App version and support ticket (same paths as api.UserApi.checkVersion and WalletApi.ticket). */
interface SysService {
    @GET("sys/version")
    suspend fun sysAppUpt(
        @Query("appId") appId: String,
        @Query("version") version: String,
        @Query("type") type: String
    ): ApiResponse<BaseReq<LatestVersionData>, HttpError>

    // Posts the boolean map as a JSON object; WalletApi.ticket uses the same path.
    @POST("sys/ticket")
    suspend fun sysTicket(@Body data: Map<String, Boolean>): ApiResponse<BaseReq<String>, HttpError>
}
