/*
 * Gives each bag operation its own LiveData, so observers of one never see another's result. Every
 * function runs its request and handleResponse on Dispatchers.IO, then sets the result once back
 * on the caller's context. That context has to be the main thread, because MutableLiveData.value
 * is assigned there.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import api.BagApi
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.BagBindParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's laundry bags: list, one bag, bind, update, delete.
 */
class BagDS : BaseDataSource() {
    val bagListData = MutableLiveData<HttpResult<BaseReq<*>>>()
    val bagInfoData = MutableLiveData<HttpResult<BaseReq<*>>>()
    val bindData = MutableLiveData<HttpResult<BaseReq<*>>>()
    val updateData = MutableLiveData<HttpResult<BaseReq<*>>>()
    val deleteBagData = MutableLiveData<HttpResult<BaseReq<*>>>()

    /**
     * This is a getter, not a stored value, so the service is looked up from ApiClient on each
     * access.
     */
    private val api get() = ApiClient.getService(BagApi::class.java)

    suspend fun fetchBagList() {
        bagListData.value = withContext(Dispatchers.IO) { handleResponse(api.bagList()) }
    }

    suspend fun getBagInfo(id: String?) {
        bagInfoData.value = withContext(Dispatchers.IO) { handleResponse(api.bagInfo(id)) }
    }

    suspend fun bind(parm: BagBindParm) {
        bindData.value = withContext(Dispatchers.IO) { handleResponse(api.bind(parm)) }
    }

    suspend fun update(parm: BagBindParm) {
        updateData.value = withContext(Dispatchers.IO) { handleResponse(api.update(parm)) }
    }

    suspend fun deleteBag(id: String) {
        deleteBagData.value = withContext(Dispatchers.IO) { handleResponse(api.delete(id)) }
    }
}
