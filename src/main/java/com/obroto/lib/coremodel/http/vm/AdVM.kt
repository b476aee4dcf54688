/*
 * Starts each AdDS request in viewModelScope, which runs on the main thread as AdDS requires and
 * cancels a pending request when the view model is cleared. adResult is the data source's own
 * LiveData, exposed read-only.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.datasource.AdDS
import kotlinx.coroutines.launch

class AdVM(private val dataSource: AdDS) : ViewModel() {
    val adResult: LiveData<HttpResult<BaseReq<*>>> = dataSource.adResult

    fun fetchAds(page: Int?, size: Int?, hasCount: Boolean?, type: Int?, eid: String?) {
        viewModelScope.launch { dataSource.fetchAds(page, size, hasCount, type, eid) }
    }

    fun requestAd(id: String?) {
        viewModelScope.launch { dataSource.requestAd(id) }
    }
}
