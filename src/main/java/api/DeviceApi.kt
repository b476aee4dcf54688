/*
 * Declares the device and work-order endpoints. Device calls identify a device by id, did or mac
 * and pass their options as query parameters, with only sendDeviceAction posting a body. Work
 * orders are listed, read, followed through their progress, submitted, saved, cancelled and
 * appraised. Each call suspends and returns the BaseReq envelope inside ApiResponse.
 */
package api

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Devices, their commands, and work orders. */
interface DeviceApi {
    @GET("device/detail")
    suspend fun deviceDetail(@Query("id") id: String?, @Query("apply") apply: Int?): ApiResponse<BaseReq<DeviceDetailData>, HttpError>

    @GET("device/status")
    suspend fun deviceStatus(@Query("id") id: String?, @Query("more") more: Boolean?): ApiResponse<BaseReq<DeviceDetailData>, HttpError>

    // A POST with no body: id, upgrade, payType, args, rcp and cnt go into the query, and each
    // null one is omitted, so a call with only id sends just id.
    @POST("device/start")
    suspend fun deviceStart(
        @Query("id") id: String?,
        @Query("upgrade") upgrade: Boolean?,
        @Query("payType") payType: Int?,
        @Query("args") args: String?,
        @Query("rcp") rcp: Boolean?,
        @Query("cnt") cnt: Int?
    ): ApiResponse<BaseReq<Any>, HttpError>

    @POST("device/end")
    suspend fun deviceEnd(@Query("id") id: String?, @Query("rcp") rcp: Boolean?): ApiResponse<BaseReq<Any>, HttpError>

    // The device data string is sent as a query parameter, not as a body.
    @POST("device/receive")
    suspend fun deviceReceive(@Query("mac") mac: String?, @Query("data") data: String?): ApiResponse<BaseReq<Any>, HttpError>

    // remove is an Int flag sent as given; a null value omits it.
    @POST("device/favorite")
    suspend fun deviceFavorite(@Query("id") id: String?, @Query("remove") remove: Int?): ApiResponse<BaseReq<Any>, HttpError>

    @POST("device/mode")
    suspend fun setDeviceMode(@Query("did") did: String?, @Query("mode") mode: Int?, @Query("args") args: String?): ApiResponse<BaseReq<Any>, HttpError>

    @POST("device/usage/mode")
    suspend fun selectTheDeviceUsageMode(@Query("way") way: Int?): ApiResponse<BaseReq<Any>, HttpError>

    @POST("device/shower/mode")
    suspend fun setShowerUsageMode(@Query("type") type: String?): ApiResponse<BaseReq<Any>, HttpError>

    @GET("device/shower")
    suspend fun showerDetail(@Query("eid") eid: String?): ApiResponse<BaseReq<ShowerData>, HttpError>

    @GET("device/nearby")
    suspend fun nearbyDevice(
        @Query("eid") eid: String?,
        @Query("dtype") dtype: String?,
        @Query("lng") lng: String?,
        @Query("lat") lat: String?,
        @Query("size") size: Int?
    ): ApiResponse<BaseReq<List<NearbyDeviceData>>, HttpError>

    @GET("device/qr")
    suspend fun queryDeviceTypeById(@Query("id") id: String?): ApiResponse<BaseReq<QRCodeData>, HttpError>

    // The CmdParam object is serialized into the JSON request body.
    @POST("device/action")
    suspend fun sendDeviceAction(@Body body: CmdParam?): ApiResponse<BaseReq<Any>, HttpError>

    @GET("device/share/list")
    suspend fun deviceShareLst(@Query("uid") uid: String?, @Query("dtype") dtype: String?): ApiResponse<BaseReq<List<DoorLockInfo>>, HttpError>

    // The sign string goes into the "Sign" header alongside the did query parameter.
    @GET("device/door/password")
    suspend fun getDoorShowPwd(@Query("did") did: String?, @Header("Sign") sign: String?): ApiResponse<BaseReq<String>, HttpError>

    // Retrofit repeats a List query value once per element, so types [1, 2] becomes
    // types=1&types=2, and a null list sends no types parameter.
    @GET("order/list")
    suspend fun workOrderList(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("hasCount") hasCount: Boolean?,
        @Query("uid") uid: String?,
        @Query("types") types: List<Int>?,
        @Query("isPos") isPos: Boolean?
    ): ApiResponse<BaseReq<List<WorkOrderDetailInfo>>, HttpError>

    @GET("order/detail")
    suspend fun workOrderDetail(@Query("id") id: String?): ApiResponse<BaseReq<WorkOrderDetailData>, HttpError>

    @GET("order/progress")
    suspend fun workOrderProgress(@Query("refId") refId: String?, @Query("hasCount") hasCount: Boolean?): ApiResponse<BaseReq<List<WorkOrderProgressData>>, HttpError>

    // Submitting returns a String in the envelope, whereas saveOrder returns Any.
    @POST("order/submit")
    suspend fun workOrderSubmit(@Body data: WorkOrderSubmitParm?): ApiResponse<BaseReq<String>, HttpError>

    @POST("order/save")
    suspend fun saveOrder(@Body data: WorkOrderDetailInfo?): ApiResponse<BaseReq<Any>, HttpError>

    // The string map is posted as a flat JSON object.
    @POST("order/cancel")
    suspend fun cancelOrder(@Body data: Map<String, String>?): ApiResponse<BaseReq<Any>, HttpError>

    // id, score and desc are query parameters on a POST with no body.
    @POST("order/appraise")
    suspend fun appraisedOrder(@Query("id") id: String?, @Query("score") score: Int?, @Query("desc") desc: String?): ApiResponse<BaseReq<Any>, HttpError>
}
