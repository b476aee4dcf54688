package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.SignData
import com.obroto.lib.coremodel.data.parm.CancelAccountParm
import com.obroto.lib.coremodel.data.parm.LoginParm
import com.obroto.lib.coremodel.data.parm.SmsParm
import com.obroto.lib.coremodel.data.parm.UpdateAccountSettingParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import com.obroto.lib.coremodel.http.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each auth operation has its own LiveData. The suspend methods run the request on Dispatchers.IO
 * and publish the result on Dispatchers.Main, because LiveData.setValue throws when it is called
 * off the main thread. A LiveData keeps only its latest value, so a second call to the same
 * operation replaces the first result. An observer that attaches later still receives that last
 * value.
 */
class AuthDS() : BaseDataSource(), AuthDataSource {

    override fun getSmsLiveData(): MutableLiveData<HttpResult<BaseReq>> {
        return smsLiveData
    }
    /**
     * by lazy is synchronized by default, so callers on any thread get the same instance. It is
     * created on first access, so it does not matter that it is declared after its getter.
     */
    private val smsLiveData: MutableLiveData<HttpResult<BaseReq>> by lazy {
        MutableLiveData<HttpResult<BaseReq>>()
    }
    override fun getSmsDataToCancelAccountLiveData(): MutableLiveData<HttpResult<BaseReq>> {
        return smsDataToCancelAccountLiveData
    }
    private val smsDataToCancelAccountLiveData: MutableLiveData<HttpResult<BaseReq>> by lazy {
        MutableLiveData<HttpResult<BaseReq>>()
    }

    override fun getAccountSettingSmsLiveData(): MutableLiveData<HttpResult<BaseReq>> {
        return accountSettingSmsLiveData
    }
    private val accountSettingSmsLiveData: MutableLiveData<HttpResult<BaseReq>> by lazy {
        MutableLiveData<HttpResult<BaseReq>>()
    }

    override fun getLoginLiveData(): MutableLiveData<HttpResult<BaseReq<LoginData>>> {
        return loginLiveData
    }
    private val loginLiveData: MutableLiveData<HttpResult<BaseReq<LoginData>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<LoginData>>>()
    }
    override fun getLogoutLiveData(): MutableLiveData<HttpResult<BaseReq>> {
        return logoutLiveData
    }
    private val logoutLiveData: MutableLiveData<HttpResult<BaseReq>> by lazy {
        MutableLiveData<HttpResult<BaseReq>>()
    }

    override fun getSignKeyLiveData(): MutableLiveData<HttpResult<BaseReq<AccountSignData>>> {
        return signKeyLiveData
    }
    private val signKeyLiveData: MutableLiveData<HttpResult<BaseReq<AccountSignData>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<AccountSignData>>>()
    }

    override fun getCheckSignStateLiveData(): MutableLiveData<HttpResult<BaseReq<AccountSignData>>> {
        return checkSignStateLiveData
    }
    private val checkSignStateLiveData: MutableLiveData<HttpResult<BaseReq<AccountSignData>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<AccountSignData>>>()
    }

    override fun getTerminationLiveData(): MutableLiveData<HttpResult<BaseReq>> {
        return terminationLiveData
    }
    private val terminationLiveData: MutableLiveData<HttpResult<BaseReq>> by lazy {
        MutableLiveData<HttpResult<BaseReq>>()
    }

    override fun getUpdateAccountSettingLiveData(): MutableLiveData<HttpResult<BaseReq>> {
        return updateAccountSettingLiveData
    }
    private val updateAccountSettingLiveData: MutableLiveData<HttpResult<BaseReq>> by lazy {
        MutableLiveData<HttpResult<BaseReq>>()
    }

    override fun getSignListLiveData(): MutableLiveData<HttpResult<BaseReq<SignData>>> {
        return signListLiveData
    }

    private val signListLiveData: MutableLiveData<HttpResult<BaseReq<SignData>>>
            by lazy {
                MutableLiveData<HttpResult<BaseReq<SignData>>>()
            }
    override fun getCheckAccountLiveData(): MutableLiveData<HttpResult<BaseReq>> {
        return checkAccountLiveData
    }

    private val checkAccountLiveData: MutableLiveData<HttpResult<BaseReq>>
            by lazy {
                MutableLiveData<HttpResult<BaseReq>>()
            }
    override fun getCancelAccountLiveData(): MutableLiveData<HttpResult<BaseReq>> {
        return cancelAccountLiveData
    }
    private val cancelAccountLiveData: MutableLiveData<HttpResult<BaseReq>> by lazy {
        MutableLiveData<HttpResult<BaseReq>>()
    }
    override fun getCheckTokenLiveData(): MutableLiveData<HttpResult<BaseReq>> {
        return checkTokenLiveData
    }

    private val checkTokenLiveData: MutableLiveData<HttpResult<BaseReq>> by lazy {
        MutableLiveData<HttpResult<BaseReq>>()
    }

    override suspend fun getSignKey(type: Int?) {
        // The outer Main context is kept for the whole call. The request suspends while it runs on
        // IO, so the main thread is not blocked, and the assignment runs only after the result is
        // back on Main.
        withContext(Dispatchers.Main) {
            signKeyLiveData.value = getSignKeyReq<BaseReq<AccountSignData>>(type)
        }
    }

    override suspend fun checkAccount() {
        withContext(Dispatchers.Main) {
            checkAccountLiveData.value = checkAccountReq<BaseReq>()
        }
    }

    override suspend fun cancelAccount(parm: CancelAccountParm) {
        withContext(Dispatchers.Main) {
            cancelAccountLiveData.value = cancelAccountReq<BaseReq>(parm)
        }
    }

    /**
     * This takes the same SmsParm type as getSms and getAccountSettingSms, but publishes to its
     * own LiveData. Observers of one SMS flow never see another flow's result.
     */
    override suspend fun smsDataToCancelAccount(parm: SmsParm) {
        withContext(Dispatchers.Main) {
            smsDataToCancelAccountLiveData.value = smsDataToCancelAccountReq<BaseReq>(parm)
        }
    }

    private suspend fun <T> cancelAccountReq(parm: CancelAccountParm) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.instance.getService(ApiService::class.java)
        toResult(apiService.cancelAccount(parm))
    }

    override suspend fun checkToken() {
        withContext(Dispatchers.Main) {
            checkTokenLiveData.value = checkTokenReq<BaseReq>()
        }
    }


    private suspend fun <T> checkAccountReq() = withContext(Dispatchers.IO) {
        val apiService = ApiClient.instance.getService(ApiService::class.java)
       toResult(apiService.checkAccount())
   }
    override suspend fun signList(eid: String) {
        withContext(Dispatchers.Main) {
            signListLiveData.value = signListReq<BaseReq<SignData>>(eid)
        }
    }

    /**
     * isCombine may be null and is passed through to the service unchanged.
     */
    override suspend fun checkSignState(eid: String, cardNo: String, isCombine: Boolean?) {
        withContext(Dispatchers.Main) {
            checkSignStateLiveData.value = checkSignStateReq<BaseReq<AccountSignData>>(
                eid,
                cardNo,
                isCombine
            )
        }
    }

    override suspend fun login(parm: LoginParm) {
        withContext(Dispatchers.Main) {
            // getLoginLiveData() returns the same instance as loginLiveData, so this is equivalent
            // to assigning the field directly.
            getLoginLiveData().value = loginReq<BaseReq<LoginData>>(parm)
        }
    }


    /**
     * Unlike every other request here, this one builds its result with toTokenResult instead of
     * toResult. Keep the two apart if these helpers are merged.
     */
    private suspend fun <T> checkTokenReq() = withContext(Dispatchers.IO) {
        val apiService = ApiClient.instance.getService(ApiService::class.java)
        toTokenResult(apiService.checkToken())
    }

   /**
    * Logout writes only to logoutLiveData. The last value in loginLiveData stays as it is and is
    * still delivered to new observers.
    */
   override suspend fun logout() {
       withContext(Dispatchers.Main) {
           getLogoutLiveData().value = logoutReq<BaseReq>()
       }
   }

    override suspend fun getAccountSettingSms(parm: SmsParm) {
        withContext(Dispatchers.Main) {
            getAccountSettingSmsLiveData().value = getAccountSettingSmsReq<BaseReq>(parm)
        }
    }

    override suspend fun getSms(parm: SmsParm) {
        withContext(Dispatchers.Main) {
            getSmsLiveData().value = smsReq<BaseReq>(parm)
        }

    }

    private suspend fun <T> getSignKeyReq(type: Int?) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.instance.getService(ApiService::class.java)
        toResult(apiService.getSignKey(type))
    }

    private suspend fun <T> getAccountSettingSmsReq(parm: SmsParm) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.instance.getService(ApiService::class.java)
        toResult(apiService.getAccountSettingSms(parm))
    }
    private suspend fun <T> signListReq(eid: String) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.instance.getService(ApiService::class.java)
        toResult(apiService.signList(eid))
    }

    private suspend fun <T> checkSignStateReq(eid: String, cardNo: String, isCombine: Boolean?) =
        withContext(Dispatchers.IO) {
            val apiService = ApiClient.instance.getService(ApiService::class.java)
            toResult(apiService.checkSignState(eid, cardNo, isCombine))
        }

    private suspend fun <T> loginReq(parm: LoginParm) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.instance.getService(ApiService::class.java)
        toResult(apiService.login(parm))
    }


    private suspend fun <T> logoutReq() = withContext(Dispatchers.IO) {
        val apiService = ApiClient.instance.getService(ApiService::class.java)
        toResult(apiService.logout())
    }

    private suspend fun <T> updateAccountSettingReq(parm: UpdateAccountSettingParm) =
        withContext(Dispatchers.IO) {
            val apiService = ApiClient.instance.getService(ApiService::class.java)
            toResult(apiService.updateAccountSetting(parm))
        }

    private suspend fun <T> smsDataToCancelAccountReq(parm: SmsParm) =
        withContext(Dispatchers.IO) {
            val apiService = ApiClient.instance.getService(ApiService::class.java)
            toResult(apiService.smsDataToCancelAccount(parm))
        }

    private suspend fun <T> smsReq(parm: SmsParm) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.instance.getService(ApiService::class.java)
        toResult(apiService.sms(parm))
    }

    private suspend fun <T> terminationReq() = withContext(Dispatchers.IO) {
        val apiService = ApiClient.instance.getService(ApiService::class.java)
        toResult(apiService.termination())
    }

    override suspend fun updateAccountSetting(parm: UpdateAccountSettingParm) {
        withContext(Dispatchers.Main) {
            updateAccountSettingLiveData.value = updateAccountSettingReq<BaseReq>(parm)
        }
    }

    override suspend fun termination() {
        withContext(Dispatchers.Main) {
            terminationLiveData.value = terminationReq<BaseReq>()
        }
    }
}
