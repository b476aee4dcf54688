/*
 * Wraps four BillService calls as cold flows for a UI layer. Each flow first emits
 * HttpResult2.Loading, then suspends on the shared CoroutineHttp instance's request call and emits
 * whatever result it returns. Nothing is sent until a collector subscribes, and every new
 * collection sends a fresh request.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.data.parm.RechargeBillParm
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import service.BillService
import kotlinx.coroutines.flow.flow

class BillViewModel: BaseViewModel() {
    /**
     * 查看账单列表
     */
    fun billLstOwner(
        page:Int?,
        size:Int?,
        hasCount:Boolean?,
        status:Int?
    ) = flow {
        // Loading goes out before the request suspends, so a collector can show progress while the
        // call is in flight.
        emit(HttpResult2.Loading)
        // The block calls getBillList unqualified, so it runs with a BillService as its receiver;
        // null paging or status arguments are passed through as given.
        val result = CoroutineHttp.getInstance().request(BillService::class.java){
            getBillList(page,size,hasCount,status)
        }
        emit(result)
    }
    /**
     * 查看账单详细
     */
    fun billViewFull(
        id:String?
    ) = flow {
        emit(HttpResult2.Loading)
        val result = CoroutineHttp.getInstance().request(BillService::class.java){
            getBillDetail(id)
        }
        emit(result)
    }
    /**
     * 获取账单支付渠道
     */
    fun billPayChannels(
        id:String?
    ) = flow {
        emit(HttpResult2.Loading)
        val result = CoroutineHttp.getInstance().request(BillService::class.java){
            getPayChannels(id)
        }
        emit(result)
    }
    /**
     * 保存账单
     */
    fun billSave(
        data: RechargeBillParm
    ) = flow {
        // The same Loading-then-result order is kept here.
        emit(HttpResult2.Loading)
        val result = CoroutineHttp.getInstance().request(BillService::class.java){
            saveBill(data)
        }
        emit(result)
    }
}
