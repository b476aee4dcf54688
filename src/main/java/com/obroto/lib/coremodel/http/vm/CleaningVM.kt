/*
 * Loads products for an eid through CleaningDataSource in viewModelScope and delivers the outcome
 * through productList. productList is the data source's own LiveData, exposed read-only.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import datasource.CleaningDataSource
import kotlinx.coroutines.launch

class CleaningVM(private val dataSource: CleaningDataSource) : ViewModel() {

    val productList: LiveData<HttpResult<BaseReq<List<ProductInfo>>>> = dataSource.productList


    fun getProductList(eid: String){
        viewModelScope.launch{
            dataSource.loadProductList(eid)
        }
    }
}
