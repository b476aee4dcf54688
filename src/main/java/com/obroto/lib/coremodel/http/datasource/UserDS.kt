/*
 * Runs the user-related network calls (version check, profile update, coupon list, coupon apply)
 * and publishes each result into its own LiveData. Each call follows one path: the override
 * switches to the Main dispatcher and awaits the matching Req function. That function calls
 * UserApi on the IO dispatcher and passes the response through handleResponse. Main is needed
 * because LiveData.value may only be set on the main thread.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import datasource.UserRepository
import api.UserApi
import com.obroto.lib.coremodel.data.bean.CouponsData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.LatestVersionData
import com.obroto.lib.coremodel.data.parm.ModifyUserInfoParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserDS : BaseDataSource(), UserRepository {
    /**
     * Holds only the latest result, so each call overwrites the one before.
     */
    override val checkVersionData = MutableLiveData<HttpResult<BaseReq<LatestVersionData>>>()

    override suspend fun checkVersion(appId: String?, version: String?, type: String?) {
        // Awaiting the IO work from here suspends the coroutine instead of blocking the main
        // thread.
        withContext(Dispatchers.Main) {
            checkVersionData.value = checkVersionReq(appId, version, type)
        }
    }

    suspend fun checkVersionReq(appId: String?, version: String?, type: String?) =
        withContext(Dispatchers.IO) {
            // The service is fetched from ApiClient again on every call rather than cached in this
            // class.
            val result = ApiClient.getService(UserApi::class.java)
                .checkVersion(appId, version, type)
            handleResponse(result)
        }

    override val modifyUserInfoData = MutableLiveData<HttpResult<BaseReq<*>>>()

    suspend fun modifyUserInfoReq(body: ModifyUserInfoParm?) =
        withContext(Dispatchers.IO) {
            val result = ApiClient.getService(UserApi::class.java)
                .modifyUserInfo(body)
            handleResponse(result)
        }

    override suspend fun modifyUserInfo(body: ModifyUserInfoParm?) {
        withContext(Dispatchers.Main) {
            modifyUserInfoData.value = modifyUserInfoReq(body = body)
        }
    }

    override val couponsListData = MutableLiveData<HttpResult<BaseReq<List<CouponsData>>>>()

    /**
     * Callers can use the Req functions directly to get the handled result without updating any
     * LiveData.
     */
    suspend fun couponsListReq(type: List<Int>?, status: Int?, id: String?) =
        withContext(Dispatchers.IO) {
            val result = ApiClient.getService(UserApi::class.java)
                .couponsList(type, status, id)
            handleResponse(result)
        }

    override suspend fun couponsList(type: List<Int>?, status: Int?, id: String?) {
        withContext(Dispatchers.Main) {
            couponsListData.value = couponsListReq(type, status, id)
        }
    }

    override val couponsApplyData = MutableLiveData<HttpResult<BaseReq<*>>>()

    suspend fun couponsApplyReq(bid: String?, pid: String?) =
        withContext(Dispatchers.IO) {
            val result = ApiClient.getService(UserApi::class.java)
                .couponsApply(bid, pid)
            handleResponse(result)
        }

    override suspend fun couponsApply(bid: String?, pid: String?) {
        withContext(Dispatchers.Main) {
            // A second call made while one is pending may finish first, so the value left in
            // couponsApplyData is whichever call completes last.
            couponsApplyData.value = couponsApplyReq(bid, pid)
        }
    }

}
