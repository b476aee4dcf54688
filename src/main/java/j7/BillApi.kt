package j7

import a4.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq
import retrofit2.http.*

/** Bills (same paths as service.BillService). */
interface BillApi {
    @GET("bill/list")
    suspend fun getBills(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("hasCount") hasCount: Boolean?,
        @Query("status") status: Int?
    ): ApiResponse<BaseReq<List<BillData>>, HttpError>

    @GET("bill/detail")
    suspend fun getBillDetail(@Query("id") id: String?): ApiResponse<BaseReq<BillDetailData>, HttpError>

    @POST("bill/save")
    suspend fun saveBill(@Body data: RechargeBillParm?): ApiResponse<BaseReq<Long>, HttpError>
}
