/*
 * Exposes a DeviceDataSource to the UI layer as a ViewModel. Each property is a LiveData read once
 * from the data source when the view model is built. Each method starts a coroutine in
 * viewModelScope that passes its arguments unchanged to the data source method of the same name.
 * The methods return nothing, so callers learn the outcome only by observing the LiveData
 * properties. Repeated calls each launch their own coroutine, with no de-duplication or ordering
 * between them.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import datasource.DeviceDataSource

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

import kotlinx.coroutines.launch

/**
 * The constructor-supplied data source is the only dependency and the only state. Every property
 * holds the LiveData reference the data source returns, not one created here.
 */
class DeviceVM(private val dataSource: DeviceDataSource): ViewModel(){


    /**
     * Backed by showerUsageModeData, so this property's name and its source's name differ; go by
     * the source name when matching a property to a call.
     */
    val basicInfo:LiveData<HttpResult<BaseReq<*>>> = dataSource.showerUsageModeData


    val nearbyDevices:LiveData<HttpResult<BaseReq<List<NearbyDeviceData>>>> = dataSource.nearbyDevicesData


    val deviceDetail:LiveData<HttpResult<BaseReq<DeviceDetailData>>> = dataSource.deviceDetailData


    val deviceEndResult:LiveData<HttpResult<BaseReq<Any>>> = dataSource.deviceEndData


    val operationResult:LiveData<HttpResult<BaseReq<*>>> = dataSource.sendDeviceActionData


    /**
     * Shares deviceReceiveData with commandResult, so any value emitted there reaches observers of
     * both properties.
     */
    val objectResult:LiveData<HttpResult<BaseReq<Any>>> = dataSource.deviceReceiveData


    val deviceDetailResult:LiveData<HttpResult<BaseReq<DeviceDetailData>>> = dataSource.deviceStatusData


    /**
     * Backed by deviceFavoriteData despite the status-like name; deviceDetailResult is the
     * property that holds deviceStatusData.
     */
    val statusResult:LiveData<HttpResult<BaseReq<*>>> = dataSource.deviceFavoriteData


    val qrCode:LiveData<HttpResult<BaseReq<QRCodeData>>> = dataSource.queryDeviceTypeData


    val showerData:LiveData<HttpResult<BaseReq<ShowerData>>> = dataSource.showerDetailData


    val stringResult:LiveData<HttpResult<BaseReq<String>>> = dataSource.workOrderSubmitData


    val workOrderResult:LiveData<HttpResult<BaseReq<*>>> = dataSource.saveOrderData


    val workOrderList:LiveData<HttpResult<BaseReq<List<WorkOrderDetailInfo>>>> = dataSource.workOrderListData


    val workOrderDetail:LiveData<HttpResult<BaseReq<WorkOrderDetailData>>> = dataSource.workOrderDetailData


    val workOrderProgress:LiveData<HttpResult<BaseReq<List<WorkOrderProgressData>>>> = dataSource.workOrderProgressData


    /**
     * Backed by cancelOrderData, not sendDeviceActionData, which operationResult holds.
     */
    val deviceAction:LiveData<HttpResult<BaseReq<*>>> = dataSource.cancelOrderData


    val settingResult:LiveData<HttpResult<BaseReq<*>>> = dataSource.setDeviceModeData


    val showerUsageResult:LiveData<HttpResult<BaseReq<*>>> = dataSource.selectUsageModeData


    /**
     * Backed by appraisedOrderData; the setDeviceModeData stream is settingResult.
     */
    val deviceModeResult:LiveData<HttpResult<BaseReq<*>>> = dataSource.appraisedOrderData


    /**
     * Same LiveData object as objectResult, read again from deviceReceiveData.
     */
    val commandResult:LiveData<HttpResult<BaseReq<Any>>> = dataSource.deviceReceiveData


    val doorLockList:LiveData<HttpResult<BaseReq<List<DoorLockInfo>>>> = dataSource.deviceShareLstData


    /**
     * Like every method below, returns as soon as the coroutine is launched. viewModelScope runs
     * on the main dispatcher and is cancelled when the ViewModel is cleared, so a call still in
     * progress at that point is cancelled with it.
     */
    fun appraisedOrder(id: String?, score: Int?, desc: String) {
        viewModelScope.launch { dataSource.appraisedOrder(id, score, desc) }
    }


    fun nearbyDevice(eid: String?, dtype: String?, lng: String?, lat: String?, size: Int?) {
        viewModelScope.launch { dataSource.nearbyDevice(eid, dtype, lng, lat, size) }
    }


    fun queryDeviceTypeById(id: String?) {
        viewModelScope.launch { dataSource.queryDeviceTypeById(id) }
    }


    fun sendDeviceAction(body: CmdParam?) {
        viewModelScope.launch { dataSource.sendDeviceAction(body) }
    }


    fun setDeviceMode(did: String?, mode: Int?, args: String?) {
        viewModelScope.launch { dataSource.setDeviceMode(did, mode, args) }
    }


    fun selectTheDeviceUsageMode(way: Int?) {
        viewModelScope.launch { dataSource.selectTheDeviceUsageMode(way) }
    }


    fun setShowerUsageMode(type: String?) {
        viewModelScope.launch { dataSource.setShowerUsageMode(type) }
    }


    fun showerDetail(eid: String?) {
        viewModelScope.launch { dataSource.showerDetail(eid) }
    }


    fun workOrderDetail(id: String?) {
        viewModelScope.launch { dataSource.workOrderDetail(id) }
    }


    /**
     * All six filters, nulls included, are forwarded as given; no defaults or paging state are
     * kept here, so the caller tracks which page comes next.
     */
    fun workOrderList(page: Int?, size: Int?, hasCount: Boolean?, uid: String?, types: List<Int>?, isPos: Boolean?) {
        viewModelScope.launch { dataSource.workOrderList(page, size, hasCount, uid, types, isPos) }
    }


    fun workOrderProgress(refId: String?, hasCount: Boolean?) {
        viewModelScope.launch { dataSource.workOrderProgress(refId, hasCount) }
    }


    fun cancelOrder(data: Map<String, String>?) {
        viewModelScope.launch { dataSource.cancelOrder(data) }
    }


    fun deviceDetail(id: String?, apply: Int?) {
        viewModelScope.launch { dataSource.deviceDetail(id, apply) }
    }


    fun deviceEnd(id: String?, rcp: Boolean?) {
        viewModelScope.launch { dataSource.deviceEnd(id, rcp) }
    }


    fun deviceFavorite(id: String?, remove: Int?) {
        viewModelScope.launch { dataSource.deviceFavorite(id, remove) }
    }


    fun deviceReceive(mac: String?, data: String?) {
        viewModelScope.launch { dataSource.deviceReceive(mac, data) }
    }


    fun deviceShareLst(uid: String?, dtype: String?) {
        viewModelScope.launch { dataSource.deviceShareLst(uid, dtype) }
    }


    /**
     * Every parameter has a default except id, and rcp defaults to false rather than null. For
     * example, deviceStart("x") forwards ("x", null, null, null, false, null) to the data source.
     */
    fun deviceStart(
        id: String?,
        upgrade: Boolean? = null,
        payType: Int? = null,
        args: String? = null,
        rcp: Boolean? = false,
        cnt: Int? = null
    ) {
        viewModelScope.launch { dataSource.deviceStart(id, upgrade, payType, args, rcp, cnt) }
    }


    fun deviceStatus(id: String?, more: Boolean?) {
        viewModelScope.launch { dataSource.deviceStatus(id, more) }
    }


    /**
     * Takes the same WorkOrderDetailInfo type that workOrderList delivers in its list, so an item
     * from that list can be passed straight back.
     */
    fun saveOrder(data: WorkOrderDetailInfo?) {
        viewModelScope.launch { dataSource.saveOrder(data) }
    }


    /**
     * Its result type, BaseReq<String>, matches stringResult, the property backed by
     * workOrderSubmitData.
     */
    fun workOrderSubmit(data: WorkOrderSubmitParm?) {
        viewModelScope.launch { dataSource.workOrderSubmit(data) }
    }

    // device platform lock
    /** The answer to deviceStart; for a door lock, the sign it is opened with. */
    val startResult: LiveData<HttpResult<BaseReq<Any>>> = dataSource.deviceStartData
}
