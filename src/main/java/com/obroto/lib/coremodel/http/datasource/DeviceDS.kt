/*
 * Wraps DeviceApi's device and work-order calls in pairs of suspend functions and publishes their
 * results through LiveData. Each public ...Req function switches to the IO dispatcher, gets a
 * DeviceApi service from ApiClient, makes one call and returns whatever the inherited
 * handleResponse makes of it. Each DeviceDataSource override calls its ...Req partner inside
 * withContext(Main) and stores the returned HttpResult in the matching MutableLiveData field, so
 * observers see one new value per call. A caller that wants the result directly can call a ...Req
 * function and bypass the LiveData.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import datasource.DeviceDataSource
import api.DeviceApi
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
import com.obroto.lib.coremodel.http.ApiClient
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

/**
 * The only state is the LiveData fields, one per call. When two calls to the same method overlap,
 * both write to the same field and whichever finishes last is the value left behind.
 */
class DeviceDS : BaseDataSource(), DeviceDataSource {

    /**
     * Each field keeps only the latest HttpResult of its call. LiveData hands that last value to
     * an observer that subscribes later, so a late observer still receives an earlier result. The
     * star-projected BaseReq<*> fields accept any payload type.
     */
    override val setDeviceModeData = MutableLiveData<HttpResult<BaseReq<*>>>()
    override val showerUsageModeData = MutableLiveData<HttpResult<BaseReq<*>>>()
    /**
     * Only this field fixes its payload as String, so workOrderSubmitReq's inferred result must be
     * BaseReq<String> for the assignment in workOrderSubmit to compile.
     */
    override val workOrderSubmitData = MutableLiveData<HttpResult<BaseReq<String>>>()
    override val saveOrderData = MutableLiveData<HttpResult<BaseReq<*>>>()
    override val selectUsageModeData = MutableLiveData<HttpResult<BaseReq<*>>>()
    override val cancelOrderData = MutableLiveData<HttpResult<BaseReq<*>>>()
    override val sendDeviceActionData = MutableLiveData<HttpResult<BaseReq<*>>>()
    override val appraisedOrderData = MutableLiveData<HttpResult<BaseReq<*>>>()
    override val queryDeviceTypeData = MutableLiveData<HttpResult<BaseReq<QRCodeData>>>()
    override val deviceEndData = MutableLiveData<HttpResult<BaseReq<Any>>>()
    override val deviceReceiveData = MutableLiveData<HttpResult<BaseReq<Any>>>()
    override val deviceFavoriteData = MutableLiveData<HttpResult<BaseReq<*>>>()
    override val deviceStartData = MutableLiveData<HttpResult<BaseReq<Any>>>()
    override val workOrderDetailData = MutableLiveData<HttpResult<BaseReq<WorkOrderDetailData>>>()
    override val deviceStatusData = MutableLiveData<HttpResult<BaseReq<DeviceDetailData>>>()
    override val showerDetailData = MutableLiveData<HttpResult<BaseReq<ShowerData>>>()
    override val nearbyDevicesData = MutableLiveData<HttpResult<BaseReq<List<NearbyDeviceData>>>>()
    override val deviceDetailData = MutableLiveData<HttpResult<BaseReq<DeviceDetailData>>>()
    /**
     * Each field's type must match what handleResponse returns for the paired API call. Changing a
     * DeviceApi return type therefore means changing the field here too.
     */
    override val workOrderListData =
        MutableLiveData<HttpResult<BaseReq<List<WorkOrderDetailInfo>>>>()
    override val workOrderProgressData =
        MutableLiveData<HttpResult<BaseReq<List<WorkOrderProgressData>>>>()
    override val deviceShareLstData = MutableLiveData<HttpResult<BaseReq<List<DoorLockInfo>>>>()

    /**
     * The Main context is required because setting MutableLiveData.value off the main thread
     * throws. The network work runs on IO inside setShowerUsageModeReq, and this function resumes
     * on Main once it returns.
     */
    override suspend fun setShowerUsageMode(type: String?) {
        withContext(Main) {
            showerUsageModeData.value = setShowerUsageModeReq(type)
        }
    }

    /**
     * All six arguments pass through unchanged and in the same order. This layer adds no defaults
     * or checks, so nulls reach DeviceApi as they are.
     */
    override suspend fun workOrderList(
        page: Int?, size: Int?, hasCount: Boolean?, uid: String?, types: List<Int>?, isPos: Boolean?
    ) {
        withContext(Main) {
            workOrderListData.value = workOrderListReq(
                page, size, hasCount, uid, types, isPos
            )
        }
    }

    override suspend fun nearbyDevice(eid: String?, dtype: String?, lng: String?, lat: String?, size: Int?) {
        withContext(Main) {
            nearbyDevicesData.value = nearbyDeviceReq(eid, dtype, lng, lat, size)
        }
    }


    /**
     * run makes the DeviceApi instance the innermost implicit receiver, so nearbyDevice(...)
     * inside it binds to the API method, not to this class's override of the same name. Moving the
     * call out of run would bind it to the override instead. The same applies to every ...Req
     * function below. A service is requested from ApiClient on each call.
     */
    suspend fun nearbyDeviceReq(eid: String?, dtype: String?, lng: String?, lat: String?, size: Int?) =
        withContext(IO) {
            ApiClient.apiService(DeviceApi::class.java).run {
                handleResponse(nearbyDevice(eid, dtype, lng, lat, size))
            }
        }

    /**
     * The result type is inferred from handleResponse; queryDeviceTypeById stores it in a field
     * typed BaseReq<QRCodeData>.
     */
    suspend fun queryDeviceTypeByIdReq(id: String?) =
        withContext(IO) {
            ApiClient.apiService(DeviceApi::class.java).run {
                handleResponse(queryDeviceTypeById(id))
            }
        }

    suspend fun saveOrderReq(data: WorkOrderDetailInfo?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(saveOrder(data))
        }
    }

    suspend fun selectTheDeviceUsageModeReq(way: Int?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(selectTheDeviceUsageMode(way))
        }
    }

    /**
     * The CmdParam is forwarded as the request body without being inspected or copied here.
     */
    suspend fun sendDeviceActionReq(body: CmdParam?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(sendDeviceAction(body))
        }
    }

    suspend fun setDeviceModeReq(did: String?, mode: Int?, args: String?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(setDeviceMode(did, mode, args))
        }
    }

    suspend fun setShowerUsageModeReq(type: String?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(setShowerUsageMode(type))
        }
    }

    /**
     * The map is forwarded as given; an empty or null map is not rejected at this layer.
     */
    override suspend fun cancelOrder(data: Map<String, String>?) {
        withContext(Main) {
            cancelOrderData.value = cancelOrderReq(data)
        }
    }


    suspend fun showerDetailReq(eid: String?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(showerDetail(eid))
        }
    }

    /**
     * refId and hasCount go to the API unchanged; nothing here reads or validates them.
     */
    override suspend fun workOrderProgress(refId: String?, hasCount: Boolean?) {
        withContext(Main) {
            workOrderProgressData.value = workOrderProgressReq(refId, hasCount)
        }
    }

    suspend fun workOrderDetailReq(id: String?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(workOrderDetail(id))
        }
    }

    override suspend fun workOrderSubmit(data: WorkOrderSubmitParm?) {
        withContext(Main) {
            workOrderSubmitData.value = workOrderSubmitReq(data)
        }
    }

    /**
     * Parameter order here must match both the workOrderList override and DeviceApi.workOrderList.
     * The two Booleans, hasCount and isPos, could be swapped and it would still compile.
     */
    suspend fun workOrderListReq(
        page: Int?,
        size: Int?,
        hasCount: Boolean?,
        uid: String?,
        types: List<Int>?,
        isPos: Boolean?
    ) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(workOrderList(page, size, hasCount, uid, types, isPos))
        }
    }


    /**
     * deviceEnd, deviceStart and deviceReceive publish BaseReq<Any> rather than a star projection.
     * The inferred result of each ...Req must therefore be assignable to BaseReq<Any>.
     */
    override suspend fun deviceEnd(id: String?, rcp: Boolean?) {
        withContext(Main) {
            deviceEndData.value = deviceEndReq(id, rcp)
        }
    }

    suspend fun workOrderProgressReq(refId: String?, hasCount: Boolean?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(workOrderProgress(refId, hasCount))
        }
    }

    override suspend fun selectTheDeviceUsageMode(way: Int?) {
        withContext(Main) {
            selectUsageModeData.value = selectTheDeviceUsageModeReq(way)
        }
    }

    suspend fun workOrderSubmitReq(data: WorkOrderSubmitParm?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(workOrderSubmit(data))
        }
    }

    override suspend fun deviceShareLst(uid: String?, dtype: String?) {
        withContext(Main) {
            deviceShareLstData.value = deviceShareLstReq(uid, dtype)
        }
    }

    /**
     * The six arguments are positional and come in same-typed pairs: id/args are String,
     * upgrade/rcp are Boolean, and payType/cnt are Int. Swapping either member of a pair still
     * compiles, so the order here, in deviceStartReq and in DeviceApi must be kept in step by
     * hand.
     */
    override suspend fun deviceStart(
        id: String?,
        upgrade: Boolean?,
        payType: Int?,
        args: String?,
        rcp: Boolean?,
        cnt: Int?
    ) {
        withContext(Main) {
            deviceStartData.value = deviceStartReq(id, upgrade, payType, args, rcp, cnt)
        }
    }

    override suspend fun deviceDetail(id: String?, apply: Int?) {
        withContext(Main) {
            deviceDetailData.value = deviceDetailReq(id, apply)
        }
    }

    override suspend fun setDeviceMode(did: String?, mode: Int?, args: String?) {
        withContext(Main) {
            setDeviceModeData.value = setDeviceModeReq(did, mode, args)
        }
    }

    override suspend fun queryDeviceTypeById(id: String?) {
        withContext(Main) {
            queryDeviceTypeData.value = queryDeviceTypeByIdReq(id)
        }
    }

    override suspend fun workOrderDetail(id: String?) {
        withContext(Main) {
            workOrderDetailData.value = workOrderDetailReq(id)
        }
    }

    /**
     * deviceStatus and deviceDetail both yield DeviceDetailData but publish to separate fields. An
     * observer of one does not see results of the other.
     */
    override suspend fun deviceStatus(id: String?, more: Boolean?) {
        withContext(Main) {
            deviceStatusData.value = deviceStatusReq(id, more)
        }
    }

    suspend fun appraisedOrderReq(id: String?, score: Int?, desc: String?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(appraisedOrder(id, score, desc))
        }
    }

    /**
     * Whether a null map becomes an empty body or an error depends on DeviceApi and
     * handleResponse, not on this function.
     */
    suspend fun cancelOrderReq(data: Map<String, String>?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(cancelOrder(data))
        }
    }

    override suspend fun deviceReceive(mac: String?, data: String?) {
        withContext(Main) {
            deviceReceiveData.value = deviceReceiveReq(mac, data)
        }
    }

    /**
     * apply is an Int passed straight through; this class gives it no meaning.
     */
    suspend fun deviceDetailReq(id: String?, apply: Int?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(deviceDetail(id, apply))
        }
    }

    suspend fun deviceEndReq(id: String?, rcp: Boolean?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(deviceEnd(id, rcp))
        }
    }

    override suspend fun showerDetail(eid: String?) {
        withContext(Main) {
            showerDetailData.value = showerDetailReq(eid)
        }
    }

    /**
     * remove is forwarded as an Int; any mapping from add or remove to a number belongs to the
     * caller.
     */
    suspend fun deviceFavoriteReq(id: String?, remove: Int?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(deviceFavorite(id, remove))
        }
    }

    override suspend fun saveOrder(data: WorkOrderDetailInfo?) {
        withContext(Main) {
            saveOrderData.value = saveOrderReq(data)
        }
    }

    /**
     * mac and data are forwarded as strings without format checks.
     */
    suspend fun deviceReceiveReq(mac: String?, data: String?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(deviceReceive(mac, data))
        }
    }

    suspend fun deviceShareLstReq(uid: String?, dtype: String?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(deviceShareLst(uid, dtype))
        }
    }

    /**
     * Same argument order as the deviceStart override; the call inside run binds to
     * DeviceApi.deviceStart, not to the override.
     */
    suspend fun deviceStartReq(
        id: String?, upgrade: Boolean?, payType: Int?, args: String?, rcp: Boolean?, cnt: Int?
    ) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(deviceStart(id, upgrade, payType, args, rcp, cnt))
        }
    }

    suspend fun deviceStatusReq(id: String?, more: Boolean?) = withContext(IO) {
        ApiClient.apiService(DeviceApi::class.java).run {
            handleResponse(deviceStatus(id, more))
        }
    }

    /**
     * Each call replaces the previous value of sendDeviceActionData, so observers that need every
     * action's outcome must read each value as it arrives.
     */
    override suspend fun sendDeviceAction(body: CmdParam?) {
        withContext(Main) {
            sendDeviceActionData.value = sendDeviceActionReq(body)
        }
    }

    override suspend fun appraisedOrder(id: String?, score: Int?, desc: String?) {
        withContext(Main) {
            appraisedOrderData.value = appraisedOrderReq(id, score, desc)
        }
    }

    /**
     * Like the other overrides, this suspends until the network call finishes. The favorite result
     * is visible only after resuming on Main.
     */
    override suspend fun deviceFavorite(id: String?, remove: Int?) {
        withContext(Main) {
            deviceFavoriteData.value = deviceFavoriteReq(id, remove)
        }
    }

}
