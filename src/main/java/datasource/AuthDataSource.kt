/*
 * Pairs account operations with the LiveData through which results are observed. The suspend calls
 * return nothing, so a caller learns of success or failure only by observing these getters.
 * Results typed BaseReq<*> carry a payload whose type the caller must not assume.
 */
package datasource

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

/** Login and account calls (AuthDS), as AuthVM reads them. */
interface AuthDataSource {
    /**
     * These getters return MutableLiveData, so any holder of them can post values, not only the
     * implementation.
     */
    fun getAccountStatusResult(): MutableLiveData<HttpResult<BaseReq<*>>>
    fun getSignListResult(): MutableLiveData<HttpResult<BaseReq<*>>>
    fun getCheckSignStateResult(): MutableLiveData<HttpResult<BaseReq<*>>>
    fun getLoginResult(): MutableLiveData<HttpResult<BaseReq<LoginData>>>
    fun getLogoutResult(): MutableLiveData<HttpResult<BaseReq<*>>>
    fun getAccountSignResult(): MutableLiveData<HttpResult<BaseReq<AccountSignData>>>
    fun getAccountSignStateResult(): MutableLiveData<HttpResult<BaseReq<AccountSignData>>>
    fun getCheckAccountResult(): MutableLiveData<HttpResult<BaseReq<*>>>
    fun getUpdateAccountSettingResult(): MutableLiveData<HttpResult<BaseReq<*>>>
    fun getSignResult(): MutableLiveData<HttpResult<BaseReq<SignData>>>
    fun getTerminationResult(): MutableLiveData<HttpResult<BaseReq<*>>>
    fun getCheckTokenResult(): MutableLiveData<HttpResult<BaseReq<*>>>
    fun getSignKeyResult(): MutableLiveData<HttpResult<BaseReq<*>>>

    /**
     * Every parameter is nullable, so each implementation must decide what a null parm, id or flag
     * means.
     */
    suspend fun getSms(parm: SmsParm?)
    suspend fun smsDataToCancelAccount(parm: SmsParm?)
    suspend fun getAccountSettingSms(parm: SmsParm?)
    suspend fun login(parm: LoginParm?)
    suspend fun logout()
    suspend fun getSignKey(type: Int?)
    /**
     * isCombine is a nullable Boolean, so it has three states: true, false and null.
     */
    suspend fun checkSignState(eid: String?, cardNo: String?, isCombine: Boolean?)
    suspend fun signList(eid: String?)
    suspend fun checkAccount()
    suspend fun cancelAccount(parm: CancelAccountParm?)
    suspend fun updateAccountSetting(parm: UpdateAccountSettingParm?)
    suspend fun termination()
    suspend fun checkToken()
}
