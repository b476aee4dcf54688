/*
 * Bill requests run through BillService: each public suspend method switches to Dispatchers.Main,
 * calls a private helper that does the request on Dispatchers.IO and passes the response through
 * handleResponse, then stores the result in its own LiveData field. Callers start a method, and
 * observers read the matching field. Both save and saveBill send api.saveBill, but their results
 * go to saveResult and saveBillResult respectively.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.BillData
import com.obroto.lib.coremodel.data.bean.BillDetailData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.RechargeBillParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import datasource.BillDataSource
import service.BillService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BillDS : BaseDataSource(), BillDataSource {
    /**
     * Each field holds only the latest result, so a new call replaces the value observers saw
     * before.
     */
    override val billList = MutableLiveData<HttpResult<BaseReq<List<BillData>>>>()
    override val billDetail = MutableLiveData<HttpResult<BaseReq<BillDetailData>>>()
    override val saveResult = MutableLiveData<HttpResult<BaseReq<Long>>>()
    override val saveBillResult = MutableLiveData<HttpResult<BaseReq<Long>>>()
    override suspend fun save(data: RechargeBillParm?) {
        // LiveData value may only be set on the main thread, so the whole call runs on Main while
        // the network work in saveReq still moves to IO.
        withContext(Dispatchers.Main) {
            saveResult.value = saveReq(data)
        }
    }

    override suspend fun loadBillDetail(id: String?) {
        withContext(Dispatchers.Main) {
            billDetail.value = loadBillDetailReq(id)
        }
    }

    override suspend fun loadBills(page: Int?, size: Int?, hasCount: Boolean?, status: Int?) {
        withContext(Dispatchers.Main) {
            billList.value = loadBillReq(page, size, hasCount, status)
        }
    }

    override suspend fun saveBill(data: RechargeBillParm?) {
        withContext(Dispatchers.Main) {
            saveBillResult.value = saveBillReq(data)
        }
    }

    /**
     * A new BillService proxy is created for every request, and the IO context keeps the network
     * call off the main thread.
     */
    private suspend fun loadBillDetailReq(id: String?) = withContext(Dispatchers.IO) {
        val api = ApiClient.create(BillService::class.java)
        handleResponse(api.getBillDetail(id))
    }

    private suspend fun loadBillReq(page: Int?, size: Int?, hasCount: Boolean?, status: Int?) =
        withContext(Dispatchers.IO) {
            val api = ApiClient.create(BillService::class.java)
            handleResponse(api.getBillList(page, size, hasCount, status))
        }

    private suspend fun saveBillReq(data: RechargeBillParm?) = withContext(Dispatchers.IO) {
        val api = ApiClient.create(BillService::class.java)
        handleResponse(api.saveBill(data))
    }

    /**
     * Sends the same api.saveBill request as saveBillReq; only the LiveData that receives the
     * result differs.
     */
    private suspend fun saveReq(data: RechargeBillParm?) = withContext(Dispatchers.IO) {
        val api = ApiClient.create(BillService::class.java)
        handleResponse(api.saveBill(data))
    }
}
