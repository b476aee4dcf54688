/*
 * Retrofit interface for notifications and agreement sign states. Each suspend call returns an
 * ApiResponse with either a BaseReq or an HttpError.
 */
package service

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Notifications and the sign states of the user's agreements. */
interface MessageService {
    @POST("notification/list")
    suspend fun queryNotifications(@Body parm: NotificationParm): ApiResponse<BaseReq<ListData<NotificationInfo>>, HttpError>

    // The body is a JSON array of notification ids.
    @POST("notification/read")
    suspend fun markRead(@Body ids: List<Long>): ApiResponse<BaseReq<Any>, HttpError>

    @GET("sign/status")
    suspend fun querySignStatus(): ApiResponse<BaseReq<List<SignStatusInfo>>, HttpError>
}
