/*
 * Collects the save request's response stream for the subscribe activity, showing its loading
 * dialog while loading and dismissing it once a success or failure arrives.
 */
package com.obroto.module.wallet.view.activity

import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

// 保存结果收集器
class SaveResultCollector(private val activity: VIPUnlockSubscribeActivity) :
    FlowCollector<ApiResponse<out BaseReq<Long>>> {
    override suspend fun emit(value: ApiResponse<out BaseReq<Long>>) {
        when (value) {
            is ApiResponse.Loading -> activity.loadingDialog?.show()
            is ApiResponse.Success -> {
                activity.loadingDialog?.dismiss()
                // The returned Long is passed on as text; if result or data is null, toString
                // gives the string null.
                LoginNavigator.toBilling(activity, value.result?.data.toString())
                // The subscribe screen is closed only after the billing navigation starts.
                activity.finish()
            }

            is ApiResponse.Failure -> {
                activity.loadingDialog?.dismiss()
                // On failure the activity stays open and only the message is shown.
                ToastUtil.show(value.message)
            }
        }
    }
}
