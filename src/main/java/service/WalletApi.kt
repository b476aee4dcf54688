/*
 * Retrofit interface for the wallet, its detail and contacts, refunds, support tickets and bill
 * payment. Every method is a suspend call returning an ApiResponse with either a BaseReq or an
 * HttpError, and Retrofit drops null query values.
 */
package service

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*
import com.obroto.lib.coremodel.data.req.WalletReq

/** Wallet, refunds, contacts and paying a bill. */
interface WalletApi {
    @GET("wallet/my")
    suspend fun myWallet(@Query("eid") eid: String?, @Query("all") all: Boolean?): ApiResponse<BaseReq<WalletReq>, HttpError>

    @GET("wallet/detail")
    suspend fun myWalletDetail(
        @Query("id") id: String?,
        @Query("eid") eid: String?,
        @Query("pn") pn: String?
    ): ApiResponse<BaseReq<WalletInfo>, HttpError>

    @GET("wallet/contact")
    suspend fun contact(@Query("phone") phone: String?): ApiResponse<BaseReq<List<ContactInfo>>, HttpError>

    @POST("wallet/refund")
    suspend fun refund(@Body data: RefundParm): ApiResponse<BaseReq<Any>, HttpError>

    /**
     * Same path and body as SysService.sysTicket.
     */
    @POST("sys/ticket")
    suspend fun ticket(@Body data: Map<String, Boolean>): ApiResponse<BaseReq<String>, HttpError>

    /**
     * Same path as BillService.getPayChannels, but the answer is the same PayChannelData.
     */
    @GET("bill/channels")
    suspend fun channelOrder(@Query("id") id: String?): ApiResponse<BaseReq<PayChannelData>, HttpError>

    /**
     * These pay calls are POSTs that send their arguments only as query parameters, with no body.
     */
    @POST("pay/prepay")
    suspend fun prepayOrder(@Query("type") type: String?, @Query("id") id: String?): ApiResponse<BaseReq<Any>, HttpError>

    @POST("pay/close")
    suspend fun closeOrder(@Query("id") id: String?): ApiResponse<BaseReq<Any>, HttpError>

    @GET("pay/status")
    suspend fun statusOrder(@Query("id") id: String?): ApiResponse<BaseReq<Any>, HttpError>

    @POST("pay/confirm")
    suspend fun confirmOrder(@Query("id") id: String?): ApiResponse<BaseReq<Any>, HttpError>
}
