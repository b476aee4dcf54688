/*
 * Exposes BagDS's LiveData read-only, some as properties and some through getters. Each request
 * starts in viewModelScope, so results are set on the main thread and pending calls stop when the
 * view model is cleared.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.BagBindParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.datasource.BagDS
import kotlinx.coroutines.launch

class BagVM(private val dataSource: BagDS) : ViewModel() {
    val bagListData: LiveData<HttpResult<BaseReq<*>>> = dataSource.bagListData
    val deleteBagData: LiveData<HttpResult<BaseReq<*>>> = dataSource.deleteBagData

    /**
     * These getters return the very LiveData instances the data source fills, not copies.
     */
    fun getBagInfoResult(): LiveData<HttpResult<BaseReq<*>>> = dataSource.bagInfoData
    fun getBindResult(): LiveData<HttpResult<BaseReq<*>>> = dataSource.bindData
    fun getUpdateResult(): LiveData<HttpResult<BaseReq<*>>> = dataSource.updateData

    fun fetchBagList() {
        viewModelScope.launch { dataSource.fetchBagList() }
    }

    fun getBagInfo(id: String?) {
        viewModelScope.launch { dataSource.getBagInfo(id) }
    }

    fun bind(parm: BagBindParm) {
        viewModelScope.launch { dataSource.bind(parm) }
    }

    fun update(parm: BagBindParm) {
        viewModelScope.launch { dataSource.update(parm) }
    }

    fun deleteBag(id: String) {
        viewModelScope.launch { dataSource.deleteBag(id) }
    }
}
