/*
 * Retrofit interface for bills, called from coroutines. Each call returns an ApiResponse wrapping
 * a BaseReq on success or an HttpError on failure.
 */
package service

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** Bills. */
interface BillService {
    // Retrofit leaves out any query parameter whose value is null, so every filter here is
    // optional.
    @GET("bill/list")
    suspend fun getBillList(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("hasCount") hasCount: Boolean?,
        @Query("status") status: Int?
    ): ApiResponse<BaseReq<List<BillData>>, HttpError>

    @GET("bill/detail")
    suspend fun getBillDetail(@Query("id") id: String?): ApiResponse<BaseReq<BillDetailData>, HttpError>

    @GET("bill/channels")
    suspend fun getPayChannels(@Query("id") id: String?): ApiResponse<BaseReq<PayChannelData>, HttpError>

    // Sends the recharge parameters as the JSON body; the answer's data is a Long.
    @POST("bill/save")
    suspend fun saveBill(@Body data: RechargeBillParm?): ApiResponse<BaseReq<Long>, HttpError>
}
