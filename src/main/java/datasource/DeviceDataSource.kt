/*
 * Declares the device, shower and work-order calls of one feature as suspend functions that return
 * Unit, next to MutableLiveData holders for the results. Because no call returns its result, an
 * implementation has to post it into one of these holders, and a view model observes them. The
 * interface does not say which holder a call feeds; the implementation decides that. Every
 * parameter of every call is nullable, so each implementation also decides what a null sends.
 */
package datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.DeviceDetailData
import com.obroto.lib.coremodel.data.bean.DoorLockInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.NearbyDeviceData
import com.obroto.lib.coremodel.data.bean.QRCodeData
import com.obroto.lib.coremodel.data.bean.ShowerData
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailData
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailInfo
import com.obroto.lib.coremodel.data.bean.WorkOrderProgressData
import com.obroto.lib.coremodel.data.parm.CmdParam
import com.obroto.lib.coremodel.data.parm.WorkOrderSubmitParm
import com.obroto.lib.coremodel.data.req.BaseReq

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface DeviceDataSource {
    /**
     * Holders typed BaseReq<*>, and those typed BaseReq<Any>, give an observer no typed payload,
     * only the reply wrapped in HttpResult.
     */
    val setDeviceModeData: MutableLiveData<HttpResult<BaseReq<*>>>
    val showerUsageModeData: MutableLiveData<HttpResult<BaseReq<*>>>
    val workOrderSubmitData: MutableLiveData<HttpResult<BaseReq<String>>>
    val saveOrderData: MutableLiveData<HttpResult<BaseReq<*>>>
    val selectUsageModeData: MutableLiveData<HttpResult<BaseReq<*>>>
    val cancelOrderData: MutableLiveData<HttpResult<BaseReq<*>>>
    val sendDeviceActionData: MutableLiveData<HttpResult<BaseReq<*>>>
    val appraisedOrderData: MutableLiveData<HttpResult<BaseReq<*>>>
    val queryDeviceTypeData: MutableLiveData<HttpResult<BaseReq<QRCodeData>>>
    val deviceEndData: MutableLiveData<HttpResult<BaseReq<Any>>>
    val deviceReceiveData: MutableLiveData<HttpResult<BaseReq<Any>>>
    val deviceFavoriteData: MutableLiveData<HttpResult<BaseReq<*>>>
    val deviceStartData: MutableLiveData<HttpResult<BaseReq<Any>>>
    val workOrderDetailData: MutableLiveData<HttpResult<BaseReq<WorkOrderDetailData>>>
    /**
     * deviceStatusData and deviceDetailData hold the same type, so an observer tells their replies
     * apart only by the holder it watches.
     */
    val deviceStatusData: MutableLiveData<HttpResult<BaseReq<DeviceDetailData>>>
    val showerDetailData: MutableLiveData<HttpResult<BaseReq<ShowerData>>>
    val nearbyDevicesData: MutableLiveData<HttpResult<BaseReq<List<NearbyDeviceData>>>>
    val deviceDetailData: MutableLiveData<HttpResult<BaseReq<DeviceDetailData>>>
    val workOrderListData: MutableLiveData<HttpResult<BaseReq<List<WorkOrderDetailInfo>>>>
    val workOrderProgressData: MutableLiveData<HttpResult<BaseReq<List<WorkOrderProgressData>>>>
    val deviceShareLstData: MutableLiveData<HttpResult<BaseReq<List<DoorLockInfo>>>>
    suspend fun setShowerUsageMode(type: String?)
    /**
     * page, size and hasCount are the paging inputs. Any of them may be null, and how a null is
     * sent is up to the implementation.
     */
    suspend fun workOrderList(page: Int?, size: Int?, hasCount: Boolean?, uid: String?, types: List<Int>?, isPos: Boolean?)
    suspend fun nearbyDevice(eid: String?, dtype: String?, lng: String?, lat: String?, size: Int?)
    /**
     * The map is free-form, so its keys are fixed only by the implementation and whatever it
     * calls, not by this signature.
     */
    suspend fun cancelOrder(data: Map<String, String>?)
    suspend fun workOrderProgress(refId: String?, hasCount: Boolean?)
    suspend fun workOrderSubmit(data: WorkOrderSubmitParm?)
    suspend fun deviceEnd(id: String?, rcp: Boolean?)
    suspend fun selectTheDeviceUsageMode(way: Int?)
    suspend fun deviceShareLst(uid: String?, dtype: String?)
    suspend fun deviceStart(id: String?, upgrade: Boolean?, payType: Int?, args: String?, rcp: Boolean?, cnt: Int?)
    suspend fun deviceDetail(id: String?, apply: Int?)
    suspend fun setDeviceMode(did: String?, mode: Int?, args: String?)
    suspend fun queryDeviceTypeById(id: String?)
    suspend fun workOrderDetail(id: String?)
    suspend fun deviceStatus(id: String?, more: Boolean?)
    suspend fun deviceReceive(mac: String?, data: String?)
    suspend fun showerDetail(eid: String?)
    suspend fun saveOrder(data: WorkOrderDetailInfo?)
    suspend fun sendDeviceAction(body: CmdParam?)
    suspend fun appraisedOrder(id: String?, score: Int?, desc: String?)
    suspend fun deviceFavorite(id: String?, remove: Int?)
}
