package api

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Work orders from the Flow view models (same paths as DeviceApi's). */
interface OrdApi {
    @POST("order/submit")
    suspend fun ordSave(@Body parm: WorkOrderSubmitParm): ApiResponse<BaseReq<String>, HttpError>

    @POST("order/save")
    suspend fun ordSave(@Body info: WorkOrderDetailInfo): ApiResponse<BaseReq<Any>, HttpError>
}
