/*
 * Sends each device-id lookup result from the attendance flow to the activity's
 * handleDeviceIdResult, which either loads device detail or shows the no-data view.
 */
package com.obroto.module.device.view.activity

import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 设备 ID 请求结果流收集器，结果交由页面处理。
 */
class DeviceIdFlowCollector(private val activity: DeviceAttendanceDetailActivity) :
    FlowCollector<HttpResult2<out BaseReq<String>?>?> {
    override suspend fun emit(value: HttpResult2<out BaseReq<String>?>?) {
        activity.handleDeviceIdResult(value)
    }
}
