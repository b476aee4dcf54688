/*
 * Collects the master-data request flow and reacts to each state. Loading shows the activity's
 * update dialog, and success, failure and error dismiss it, but only when showLoading is true.
 * Success stores the server time and master data and loads the ad banner. Either outcome then
 * posts PayPwdChangedEvent, true or false, on the activity's lifecycle scope.
 */
package com.jalralix.android

import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.util.MasterDataStore
import com.obroto.lib.common.util.ServerTimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.PayPwdChangedEvent
import com.obroto.lib.coremodel.data.bean.MasterData
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Master 请求结果收集器
 * 处理请求的加载/成功/失败状态
 */
class MasterResultCollector(
    private val showLoading: Boolean,
    private val activity: MainActivity
) : FlowCollector<HttpResult2<BaseReq<MasterData>>> {

    override suspend fun emit(value: HttpResult2<BaseReq<MasterData>>) =
        handleResult(value)

    /** 处理请求结果 */
    private suspend fun handleResult(result: HttpResult2<BaseReq<MasterData>>) {
        when (result) {
            is HttpResult2.Loading -> {
                if (showLoading) {
                    activity.updateDialog?.show()
                }
            }
            is HttpResult2.Success -> {
                if (showLoading) {
                    activity.updateDialog?.dismiss()
                }
                // Any exception from storing data or loading the banner is printed and swallowed,
                // so the success event below is still posted.
                try {
                    ServerTimeUtil.setServerTime(result.data?.time)
                    MasterDataStore.save(result.data?.data)
                    activity.loadAdBanner()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                EventBus.post(activity.lifecycleScope, PayPwdChangedEvent(true))
            }
            is HttpResult2.Failure, is HttpResult2.Error -> {
                if (showLoading) {
                    activity.updateDialog?.dismiss()
                }
                // Failure carries its text in error and Error in message. The safe casts pick
                // whichever one applies.
                ToastUtil.show((result as? HttpResult2.Failure)?.error ?: (result as? HttpResult2.Error)?.message)
                EventBus.post(activity.lifecycleScope, PayPwdChangedEvent(false))
            }
        }
    }
}
