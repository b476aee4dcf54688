/*
 * Starts area-code fetches in viewModelScope and exposes the data source's LiveData, so results
 * reach observers through those streams rather than as return values.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obroto.lib.coremodel.data.bean.AreaCodeInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq

import kotlinx.coroutines.launch

import datasource.AreaCodeDataSource

class AreaCodeVM (private val dataSource: AreaCodeDataSource) : ViewModel() {
    /**
     * Read once at construction, so both lists share the data source's objects.
     */
    val areaCodeList: LiveData<HttpResult<BaseReq<List<AreaCodeInfo>>>> = dataSource.areaCodeList
    val subAreaCodeList: LiveData<HttpResult<BaseReq<List<AreaCodeInfo>>>> = dataSource.subAreaCodeList

    fun fetchAreaCode(level: Int) {
        // These coroutines are cancelled when the view model is cleared, and repeated calls run
        // concurrently.
        viewModelScope.launch {
            dataSource.fetchAreaCodes(level)
        }
    }

    fun fetchAreaCodeSub(areaCode: Long) {
        viewModelScope.launch {
            dataSource.fetchSubAreaCodes(areaCode)
        }
    }
}
