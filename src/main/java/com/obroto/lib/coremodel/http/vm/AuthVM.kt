/*
 * Bridges UI code to an AuthDataSource for account, login, SMS and signing requests. Each request
 * method starts a coroutine in viewModelScope, forwards its arguments unchanged to the matching
 * data source call and returns nothing. Results are read instead through the getters, which hand
 * out LiveData objects the data source supplied when this ViewModel was built. A caller therefore
 * observes a getter's LiveData and then triggers the matching request.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datasource.AuthDataSource
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.SignData
import com.obroto.lib.coremodel.data.parm.CancelAccountParm
import com.obroto.lib.coremodel.data.parm.LoginParm
import com.obroto.lib.coremodel.data.parm.SmsParm
import com.obroto.lib.coremodel.data.parm.UpdateAccountSettingParm
import com.obroto.lib.coremodel.data.req.BaseReq
import kotlinx.coroutines.launch

class AuthVM(private val dataSource: AuthDataSource):ViewModel() {

    /**
     * Each field is fetched once, at construction, so every call to a getter returns the same
     * object, and an observer attached once still sees the outcome of later repeated requests.
     */
    private val accountStatusResult = dataSource.getAccountStatusResult()
    private val signListResult = dataSource.getSignListResult()
    private val checkSignStateResult = dataSource.getCheckSignStateResult()
    private val loginResult = dataSource.getLoginResult()
    private val logoutResult = dataSource.getLogoutResult()
    private val accountSignResult= dataSource.getAccountSignResult()
    private val accountSignStateResult = dataSource.getAccountSignStateResult()
    private val checkAccountResult= dataSource.getCheckAccountResult()
    private val updateAccountSettingResult= dataSource.getUpdateAccountSettingResult()
    private val signResult= dataSource.getSignResult()
    private val terminationResult= dataSource.getTerminationResult()
    private val checkTokenResult= dataSource.getCheckTokenResult()
    private val signKeyResult= dataSource.getSignKeyResult()

    /**
     * Returns at once. The data source call runs inside viewModelScope, which is cancelled when
     * the ViewModel is cleared, so a request still running at that moment is abandoned. A null
     * body is passed through as is.
     */
    fun cancelAccount(body: CancelAccountParm?) {
        viewModelScope.launch {
            dataSource.cancelAccount(body)
        }
    }

    fun checkAccount(){
        viewModelScope.launch {
            dataSource.checkAccount()
        }
    }

    /**
     * The nullable eid and cardNo and the isCombine flag go to the data source untouched. Its
     * outcome is read from getCheckSignStateResult.
     */
    fun checkSignState(eid:String?,cardNo:String?,isCombine:Boolean){
        viewModelScope.launch {
            dataSource.checkSignState(eid, cardNo, isCombine)
        }
    }

    fun checkToken(){
        viewModelScope.launch {
            dataSource.checkToken()
        }
    }

    fun getAccountSettingSms(body: SmsParm?) {
        viewModelScope.launch {
            dataSource.getAccountSettingSms(body)
        }
    }

    /**
     * Getters like this one only return the stored LiveData. They start no request and have no
     * side effects.
     */
    fun getCheckSignStateResult(): LiveData<HttpResult<BaseReq<*>>> {
        return checkSignStateResult
    }

    fun getCheckTokenResult(): LiveData<HttpResult<BaseReq<*>>>{
        return checkTokenResult
    }

    fun getTerminationResult(): LiveData<HttpResult<BaseReq<*>>> {
        return terminationResult
    }

    fun getAccountSignStateResult(): LiveData<HttpResult<BaseReq<AccountSignData>>> {
        return accountSignStateResult
    }
    fun getAccountSignResult(): LiveData<HttpResult<BaseReq<AccountSignData>>>{
        return accountSignResult
    }

    fun getLoginResult(): LiveData<HttpResult<BaseReq<LoginData>>>{
        return loginResult
    }

    fun getLogoutResult(): LiveData<HttpResult<BaseReq<*>>> {
        return logoutResult
    }

    /**
     * A null type is forwarded without a check or a default.
     */
    fun getSignKey(type: Int?) {
        viewModelScope.launch {
            dataSource.getSignKey(type)
        }
    }

    fun getSignResult(): LiveData<HttpResult<BaseReq<SignData>>>{
        return signResult
    }

    fun getSms(body: SmsParm?) {
        viewModelScope.launch {
            dataSource.getSms(body)
        }
    }

    fun getAccountStatusResult(): LiveData<HttpResult<BaseReq<*>>> {
        return accountStatusResult
    }

    fun getSignListResult(): LiveData<HttpResult<BaseReq<*>>>{
        return signListResult
    }

    fun getCheckAccountResult(): LiveData<HttpResult<BaseReq<*>>>{
        return checkAccountResult
    }

    fun getUpdateAccountSettingResult(): LiveData<HttpResult<BaseReq<*>>>{
        return updateAccountSettingResult
    }

    /**
     * The login outcome reaches the caller through getLoginResult, not through this method.
     */
    fun login(body: LoginParm?) {
        viewModelScope.launch {
            dataSource.login(body)
        }
    }

    /**
     * Follows the same launch-and-forward pattern with no arguments. It is read back through
     * getLogoutResult.
     */
    fun logout(){
        viewModelScope.launch {
            dataSource.logout()
        }
    }

    fun signList(eid:String?){
        viewModelScope.launch {
            dataSource.signList(eid)
        }
    }

    fun smsDataToCancelAccount(body: SmsParm?){
        viewModelScope.launch {
            dataSource.smsDataToCancelAccount(body)
        }
    }

    fun termination(){
        viewModelScope.launch {
            dataSource.termination()
        }
    }

    /**
     * As in every request method here, the launch is not awaited, so two quick calls can run
     * concurrently. Any ordering between them is left to the data source.
     */
    fun updateAccountSetting(body: UpdateAccountSettingParm?){
        viewModelScope.launch {
            dataSource.updateAccountSetting(body)
        }
    }

}
