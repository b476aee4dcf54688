/*
 * Both LiveData are taken from the data sources once, at construction. Each function only launches
 * the matching data-source call in viewModelScope, and its result arrives through those LiveData.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.parm.RechargeBillParm
import com.obroto.lib.coremodel.data.req.BaseReq
import datasource.BillDataSource
import datasource.ProductDataSource
import kotlinx.coroutines.launch

/**
 * VIP cards: the products on sale (first page of 100, on sale only, as CleaningDS asks) and the
 * bill that buys one.
 */
class VipVM(private val productDS: ProductDataSource, private val billDS: BillDataSource) : ViewModel() {
    val productsResult: LiveData<HttpResult<BaseReq<List<ProductInfo>>>> = productDS.getProductListLiveData()
    val rechargeResult: LiveData<HttpResult<BaseReq<Long>>> = billDS.saveResult

    fun fetchProducts(type: Int, productId: String, did: String?) {
        // Note the order: productId comes before type in the data-source call, the reverse of this
        // function's parameters.
        viewModelScope.launch { productDS.getProductList(productId, type, 1, did, 0, 100, false) }
    }

    fun createRechargeBill(parm: RechargeBillParm?) {
        viewModelScope.launch { billDS.save(parm) }
    }
}
