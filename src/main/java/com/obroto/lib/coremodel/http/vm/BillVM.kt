/*
 * Exposes bill-related LiveData from BillDataSource and starts each load or save in
 * viewModelScope, so pending requests are cancelled when the ViewModel is cleared. Every public
 * function only launches a coroutine and returns at once. Results reach callers through the
 * matching LiveData property, not through return values.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obroto.lib.coremodel.data.bean.BillData
import com.obroto.lib.coremodel.data.bean.BillDetailData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.RechargeBillParm
import com.obroto.lib.coremodel.data.req.BaseReq
import datasource.BillDataSource
import kotlinx.coroutines.launch

class BillVM(private val dataSource: BillDataSource) : ViewModel() {


    val bills: LiveData<HttpResult<BaseReq<List<BillData>>>> = dataSource.billList
    val billDetail: LiveData<HttpResult<BaseReq<BillDetailData>>> = dataSource.billDetail


    fun getMyBill(page: Int?, size: Int?, hasCount: Boolean?, status: Int?) {

        viewModelScope.launch {
            dataSource.loadBills(page, size, hasCount, status)
        }

    }

    fun getMyBillDetail(id: String?) {
        viewModelScope.launch {
            dataSource.loadBillDetail(id)
        }
    }


    val saveBillResult: LiveData<HttpResult<BaseReq<Long>>> = dataSource.saveBillResult

    fun saveBill(data: RechargeBillParm?) {
        viewModelScope.launch {
            dataSource.saveBill(data)
        }
    }

    /**
     * Backed by dataSource.saveResult, which is separate from saveBillResult, so save and saveBill
     * report to different observers.
     */
    val rechargeResult: LiveData<HttpResult<BaseReq<Long>>> = dataSource.saveResult

    fun save(data: RechargeBillParm?){
        viewModelScope.launch {
            dataSource.save(data)
        }
    }

}
