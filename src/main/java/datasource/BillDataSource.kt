/*
 * Exposes a bill list, a bill detail and two Long results as LiveData, filled by suspend calls
 * that return nothing.
 */
package datasource
import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.BillData
import com.obroto.lib.coremodel.data.bean.BillDetailData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.RechargeBillParm
import com.obroto.lib.coremodel.data.req.BaseReq

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface BillDataSource {
    val billList: MutableLiveData<HttpResult<BaseReq<List<BillData>>>>
    val billDetail: MutableLiveData<HttpResult<BaseReq<BillDetailData>>>
    /**
     * There are two Long results beside two save calls that take the same RechargeBillParm. Which
     * call posts to which result is left to the implementation.
     */
    val saveResult: MutableLiveData<HttpResult<BaseReq<Long>>>
    val saveBillResult: MutableLiveData<HttpResult<BaseReq<Long>>>
    suspend fun save(data: RechargeBillParm?)
    suspend fun loadBillDetail(id: String?)
    /**
     * All of the paging arguments are nullable.
     */
    suspend fun loadBills(page: Int?, size: Int?, hasCount: Boolean?, status: Int?)
    suspend fun saveBill(data: RechargeBillParm?)
}
