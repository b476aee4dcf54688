/*
 * Runs the account and authentication API calls and publishes each outcome through a LiveData that
 * callers observe. Each public suspend method switches to the main dispatcher and awaits a private
 * Req helper. That helper switches to the IO dispatcher, gets ApiService from ApiClient and passes
 * the call's result through handleResponse, which is inherited from BaseDataSource. The outcome is
 * then assigned to one lazily created LiveData, which a result getter hands out. A caller obtains
 * the getter's LiveData, observes it, then invokes the suspend method that writes the same field;
 * the field names differ from the getter names.
 */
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
import datasource.AuthDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds thirteen LiveData fields, each filled by exactly one public suspend method and exposed by
 * exactly one getter; no other state is shared between calls.
 */
class AuthDS() : BaseDataSource(), AuthDataSource {

    /**
     * Exposes smsLiveData, the field that getSms fills, so observers of this getter receive SMS
     * request results.
     */
    override fun getAccountStatusResult(): MutableLiveData<HttpResult<BaseReq<*>>> {
        return smsLiveData
    }
    /**
     * Created on first access by either the getter or getSms, so both always reach the same
     * instance; lazy's default synchronized mode keeps concurrent first accesses from creating
     * two.
     */
    private val smsLiveData: MutableLiveData<HttpResult<BaseReq<*>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<*>>>()
    }
    /**
     * Returns the LiveData that smsDataToCancelAccount writes, not the one written by signList.
     */
    override fun getSignListResult(): MutableLiveData<HttpResult<BaseReq<*>>> {
        return smsDataToCancelAccountLiveData
    }
    private val smsDataToCancelAccountLiveData: MutableLiveData<HttpResult<BaseReq<*>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<*>>>()
    }

    /**
     * Returns the LiveData that getAccountSettingSms fills through this getter; checkSignState
     * writes to checkSignStateLiveData instead.
     */
    override fun getCheckSignStateResult(): MutableLiveData<HttpResult<BaseReq<*>>> {
        return accountSettingSmsLiveData
    }
    private val accountSettingSmsLiveData: MutableLiveData<HttpResult<BaseReq<*>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<*>>>()
    }

    override fun getLoginResult(): MutableLiveData<HttpResult<BaseReq<LoginData>>> {
        return loginLiveData
    }
    private val loginLiveData: MutableLiveData<HttpResult<BaseReq<LoginData>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<LoginData>>>()
    }
    override fun getLogoutResult(): MutableLiveData<HttpResult<BaseReq<*>>> {
        return logoutLiveData
    }
    private val logoutLiveData: MutableLiveData<HttpResult<BaseReq<*>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<*>>>()
    }

    /**
     * Observers here receive the sign key response written by getSignKey.
     */
    override fun getAccountSignResult(): MutableLiveData<HttpResult<BaseReq<AccountSignData>>> {
        return signKeyLiveData
    }
    private val signKeyLiveData: MutableLiveData<HttpResult<BaseReq<AccountSignData>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<AccountSignData>>>()
    }

    /**
     * Observers here receive checkSignState responses, typed as AccountSignData.
     */
    override fun getAccountSignStateResult(): MutableLiveData<HttpResult<BaseReq<AccountSignData>>> {
        return checkSignStateLiveData
    }
    private val checkSignStateLiveData: MutableLiveData<HttpResult<BaseReq<AccountSignData>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<AccountSignData>>>()
    }

    /**
     * Returns terminationLiveData, which only termination writes.
     */
    override fun getCheckAccountResult(): MutableLiveData<HttpResult<BaseReq<*>>> {
        return terminationLiveData
    }
    private val terminationLiveData: MutableLiveData<HttpResult<BaseReq<*>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<*>>>()
    }

    override fun getUpdateAccountSettingResult(): MutableLiveData<HttpResult<BaseReq<*>>> {
        return updateAccountSettingLiveData
    }
    private val updateAccountSettingLiveData: MutableLiveData<HttpResult<BaseReq<*>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<*>>>()
    }

    /**
     * Returns the SignData LiveData filled by signList.
     */
    override fun getSignResult(): MutableLiveData<HttpResult<BaseReq<SignData>>> {
        return signListLiveData
    }

    private val signListLiveData: MutableLiveData<HttpResult<BaseReq<SignData>>>
            by lazy {
                MutableLiveData<HttpResult<BaseReq<SignData>>>()
            }
    /**
     * Returns checkAccountLiveData, which only checkAccount writes.
     */
    override fun getTerminationResult(): MutableLiveData<HttpResult<BaseReq<*>>> {
        return checkAccountLiveData
    }

    private val checkAccountLiveData: MutableLiveData<HttpResult<BaseReq<*>>>
            by lazy {
                MutableLiveData<HttpResult<BaseReq<*>>>()
            }
    /**
     * Returns cancelAccountLiveData, which only cancelAccount writes.
     */
    override fun getCheckTokenResult(): MutableLiveData<HttpResult<BaseReq<*>>> {
        return cancelAccountLiveData
    }
    private val cancelAccountLiveData: MutableLiveData<HttpResult<BaseReq<*>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<*>>>()
    }
    /**
     * Returns checkTokenLiveData, which only checkToken writes; getSignKey writes to
     * signKeyLiveData instead.
     */
    override fun getSignKeyResult(): MutableLiveData<HttpResult<BaseReq<*>>> {
        return checkTokenLiveData
    }

    private val checkTokenLiveData: MutableLiveData<HttpResult<BaseReq<*>>> by lazy {
        MutableLiveData<HttpResult<BaseReq<*>>>()
    }

    /**
     * The Req helper moves the network work to IO, and this block resumes on Main before assigning
     * value, because LiveData.setValue must run on the main thread. The type is passed through
     * unchanged, including null.
     */
    override suspend fun getSignKey(type: Int?) {
        withContext(Dispatchers.Main) {
            signKeyLiveData.value = getSignKeyReq(type)
        }
    }

    override suspend fun checkAccount() {
        withContext(Dispatchers.Main) {
            checkAccountLiveData.value = checkAccountReq()
        }
    }

    override suspend fun cancelAccount(parm: CancelAccountParm?) {
        withContext(Dispatchers.Main) {
            cancelAccountLiveData.value = cancelAccountReq(parm)
        }
    }

    /**
     * Writes to the field returned by getSignListResult, so an observer of that getter sees this
     * SMS response.
     */
    override suspend fun smsDataToCancelAccount(parm: SmsParm?) {
        withContext(Dispatchers.Main) {
            smsDataToCancelAccountLiveData.value = smsDataToCancelAccountReq(parm)
        }
    }

    /**
     * Returns whatever handleResponse produces for the cancel call; that value becomes the
     * LiveData's HttpResult, so any failure handling belongs to handleResponse, not here.
     */
    private suspend fun cancelAccountReq(parm: CancelAccountParm?) = withContext(Dispatchers.IO) {
        // Each helper asks ApiClient for the service on every call rather than keeping a field, so
        // this class holds no service reference between requests.
        val apiService = ApiClient.getService(ApiService::class.java)
        handleResponse(apiService.cancelAccount(parm))
    }

    override suspend fun checkToken() {
        withContext(Dispatchers.Main) {
            checkTokenLiveData.value = checkTokenReq()
        }
    }


    /**
     * Same IO pattern with no parameters; its result goes to checkAccountLiveData.
     */
    private suspend fun checkAccountReq() = withContext(Dispatchers.IO) {
        val apiService = ApiClient.getService(ApiService::class.java)
       handleResponse(apiService.checkAccount())
   }
    /**
     * A null eid is forwarded as is to ApiService.signList.
     */
    override suspend fun signList(eid: String?) {
        withContext(Dispatchers.Main) {
            signListLiveData.value = signListReq(eid)
        }
    }

    /**
     * All three arguments may be null and reach checkSignState unchanged; the response goes to the
     * AccountSignData LiveData returned by getAccountSignStateResult.
     */
    override suspend fun checkSignState(eid: String?, cardNo: String?, isCombine: Boolean?) {
        withContext(Dispatchers.Main) {
            checkSignStateLiveData.value = checkSignStateReq(
                eid,
                cardNo,
                isCombine
            )
        }
    }

    override suspend fun login(parm: LoginParm?) {
        withContext(Dispatchers.Main) {
            // getLoginResult() returns the same instance as loginLiveData, so this is equivalent
            // to assigning the field directly.
            getLoginResult().value = loginReq(parm)
        }
    }


    /**
     * Result feeds checkTokenLiveData, which is exposed by getSignKeyResult.
     */
    private suspend fun checkTokenReq() = withContext(Dispatchers.IO) {
        val apiService = ApiClient.getService(ApiService::class.java)
        handleResponse(apiService.checkToken())
    }

   /**
    * Assigning through the getter and assigning logoutLiveData directly reach the same object.
    */
   override suspend fun logout() {
       withContext(Dispatchers.Main) {
           getLogoutResult().value = logoutReq()
       }
   }

    /**
     * getCheckSignStateResult returns accountSettingSmsLiveData, so the settings SMS response
     * lands there.
     */
    override suspend fun getAccountSettingSms(parm: SmsParm?) {
        withContext(Dispatchers.Main) {
            getCheckSignStateResult().value = getAccountSettingSmsReq(parm)
        }
    }

    /**
     * getAccountStatusResult returns smsLiveData, so this SMS response is published to observers
     * of account status.
     */
    override suspend fun getSms(parm: SmsParm?) {
        withContext(Dispatchers.Main) {
            getAccountStatusResult().value = smsReq(parm)
        }

    }

    private suspend fun getSignKeyReq(type: Int?) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.getService(ApiService::class.java)
        handleResponse(apiService.getSignKey(type))
    }

    private suspend fun getAccountSettingSmsReq(parm: SmsParm?) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.getService(ApiService::class.java)
        handleResponse(apiService.getAccountSettingSms(parm))
    }
    private suspend fun signListReq(eid: String?) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.getService(ApiService::class.java)
        handleResponse(apiService.signList(eid))
    }

    /**
     * Parameters go to the service in the same order as received: eid, cardNo, isCombine.
     */
    private suspend fun checkSignStateReq(eid: String?, cardNo: String?, isCombine: Boolean?) =
        withContext(Dispatchers.IO) {
            val apiService = ApiClient.getService(ApiService::class.java)
            handleResponse(apiService.checkSignState(eid, cardNo, isCombine))
        }

    private suspend fun loginReq(parm: LoginParm?) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.getService(ApiService::class.java)
        handleResponse(apiService.login(parm))
    }


    private suspend fun logoutReq() = withContext(Dispatchers.IO) {
        val apiService = ApiClient.getService(ApiService::class.java)
        handleResponse(apiService.logout())
    }

    /**
     * Only updateAccountSetting calls this helper, so its response reaches observers solely
     * through getUpdateAccountSettingResult.
     */
    private suspend fun updateAccountSettingReq(parm: UpdateAccountSettingParm?) =
        withContext(Dispatchers.IO) {
            val apiService = ApiClient.getService(ApiService::class.java)
            handleResponse(apiService.updateAccountSetting(parm))
        }

    private suspend fun smsDataToCancelAccountReq(parm: SmsParm?) =
        withContext(Dispatchers.IO) {
            val apiService = ApiClient.getService(ApiService::class.java)
            handleResponse(apiService.smsDataToCancelAccount(parm))
        }

    private suspend fun smsReq(parm: SmsParm?) = withContext(Dispatchers.IO) {
        val apiService = ApiClient.getService(ApiService::class.java)
        handleResponse(apiService.sms(parm))
    }

    /**
     * Its result is published through terminationLiveData, which getCheckAccountResult exposes.
     */
    private suspend fun terminationReq() = withContext(Dispatchers.IO) {
        val apiService = ApiClient.getService(ApiService::class.java)
        handleResponse(apiService.termination())
    }

    /**
     * The switch to Main is needed for the value assignment, even though the request itself runs
     * on IO.
     */
    override suspend fun updateAccountSetting(parm: UpdateAccountSettingParm?) {
        withContext(Dispatchers.Main) {
            updateAccountSettingLiveData.value = updateAccountSettingReq(parm)
        }
    }

    /**
     * Observers of getCheckAccountResult receive this call's outcome.
     */
    override suspend fun termination() {
        withContext(Dispatchers.Main) {
            terminationLiveData.value = terminationReq()
        }
    }
}
