/*
 * Declares the attendance endpoints. Check-ins and applications are posted as JSON bodies, while
 * rules, records and the device id are read with GET. Each result arrives in the BaseReq envelope
 * wrapped in ApiResponse.
 */
package api

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Attendance: check in, rules, records, applications. */
interface AttendanceService {
    // The param object is serialized by Retrofit's converter into the JSON request body.
    @POST("attendance/check")
    suspend fun checkIn(@Body param: CheckInParam): ApiResponse<BaseReq<AttendanceRecord>, HttpError>

    @GET("attendance/rules")
    suspend fun getRules(@Query("eid") eid: String?): ApiResponse<BaseReq<AttendanceRuleInfo>, HttpError>

    // A null date leaves the date parameter out of the query.
    @GET("attendance/records")
    suspend fun getMyRecords(@Query("date") date: String?): ApiResponse<BaseReq<AttendanceData>, HttpError>

    @POST("attendance/apply")
    suspend fun applyCheck(@Body param: ApplyCheckParam): ApiResponse<BaseReq<Any>, HttpError>

    @GET("attendance/device")
    suspend fun getDeviceId(): ApiResponse<BaseReq<String>, HttpError>
}
