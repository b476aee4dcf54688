/*
 * Declares the backend endpoints as Retrofit suspend methods that return ApiResponse with
 * HttpError as the error type, so ResponseCallAdapterFactory hands HTTP errors and connection
 * failures back as values rather than exceptions. The caller then branches on Success, ApiError,
 * ServerError, NetworkError or UnknownError. Paths are relative and are resolved against the base
 * URL of the Retrofit instance that creates the service.
 */
package com.obroto.lib.coremodel.http

import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq
import retrofit2.http.*

/**
 * Account, login and address calls of our backend. Every answer is the envelope BaseReq {code, msg, data, size, time}.
 */
interface ApiService {
    @POST("user/sms")
    suspend fun sms(@Body parm: SmsParm?): ApiResponse<BaseReq<Any>, HttpError>

    @POST("user/login")
    suspend fun login(@Body parm: LoginParm?): ApiResponse<BaseReq<LoginData>, HttpError>

    @POST("user/logout")
    suspend fun logout(): ApiResponse<BaseReq<Any>, HttpError>

    @GET("user/token/check")
    suspend fun checkToken(): ApiResponse<BaseReq<Any>, HttpError>

    // Retrofit leaves a @Query parameter out of the URL when its value is null, so type = null
    // requests sign/key with no query string.
    @GET("sign/key")
    suspend fun getSignKey(@Query("type") type: Int?): ApiResponse<BaseReq<AccountSignData>, HttpError>

    // Each null argument is dropped from the query on its own; for example eid = "e1", cardNo =
    // null, isCombine = true gives sign/state?eid=e1&isCombine=true.
    @GET("sign/state")
    suspend fun checkSignState(
        @Query("eid") eid: String?,
        @Query("cardNo") cardNo: String?,
        @Query("isCombine") isCombine: Boolean?
    ): ApiResponse<BaseReq<AccountSignData>, HttpError>

    @GET("sign/list")
    suspend fun signList(@Query("eid") eid: String?): ApiResponse<BaseReq<SignData>, HttpError>

    @POST("sign/termination")
    suspend fun termination(): ApiResponse<BaseReq<Any>, HttpError>

    @GET("user/account/check")
    suspend fun checkAccount(): ApiResponse<BaseReq<Any>, HttpError>

    @POST("user/account/cancel")
    suspend fun cancelAccount(@Body parm: CancelAccountParm?): ApiResponse<BaseReq<Any>, HttpError>

    @POST("user/account/cancel/sms")
    suspend fun smsDataToCancelAccount(@Body parm: SmsParm?): ApiResponse<BaseReq<Any>, HttpError>

    @POST("user/setting/sms")
    suspend fun getAccountSettingSms(@Body parm: SmsParm?): ApiResponse<BaseReq<Any>, HttpError>

    @POST("user/setting/update")
    suspend fun updateAccountSetting(@Body parm: UpdateAccountSettingParm?): ApiResponse<BaseReq<Any>, HttpError>

    @POST("user/arrear/transfer")
    suspend fun accTransferArrear(): ApiResponse<BaseReq<Any>, HttpError>

    @POST("user/attestation")
    suspend fun attestation(@Body parm: AttestationParm): ApiResponse<BaseReq<Any>, HttpError>

    @GET("address/list")
    suspend fun myList(): ApiResponse<BaseReq<List<CleaningAddressInfo>>, HttpError>

    @POST("address/save")
    suspend fun save(@Body data: CleaningAddressInfo): ApiResponse<BaseReq<Unit>, HttpError>

    // The id goes into the query string of this POST, not into a request body.
    @POST("address/delete")
    suspend fun delete(@Query("id") id: String): ApiResponse<BaseReq<Unit>, HttpError>
}
