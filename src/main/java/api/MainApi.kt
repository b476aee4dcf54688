package api

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Master data (ads, account, favourites) and the tasks of the home screen. */
interface MainApi {
    @GET("user/master")
    suspend fun master(): ApiResponse<BaseReq<MasterData>, HttpError>

    @GET("user/task")
    suspend fun task(): ApiResponse<BaseReq<TaskData>, HttpError>
}
