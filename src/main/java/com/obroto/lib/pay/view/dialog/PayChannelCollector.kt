/*
 * Turns each state of the pay-channel request flow into changes on the owning PayTypeDialog, using
 * the loading dialog, adapter and binding that the dialog exposes. Loading shows the spinner, and
 * every other state hides it. A successful response is narrowed to the dialog's supportedPayTypes
 * before it is shown, while Error and Failure only show a toast and leave the dialog open.
 */
package com.obroto.lib.pay.view.dialog

import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.PayChannelData
import com.obroto.lib.coremodel.data.bean.PayChannelInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.FlowCollector

class PayChannelCollector(private val dialog: PayTypeDialog) : FlowCollector<HttpResult2<out BaseReq<PayChannelData>>> {
    override suspend fun emit(value: HttpResult2<out BaseReq<PayChannelData>>) {
        handleChannelResult(value)
    }

    private suspend fun handleChannelResult(result: HttpResult2<out BaseReq<PayChannelData>>) {
        when (result) {
            is HttpResult2.Loading -> {
                dialog.loadingDialog?.show()
            }

            is HttpResult2.Success -> {
                dialog.loadingDialog?.dismiss()
                val data: List<PayChannelInfo>? = result.data?.data?.channels
                // Keeps only channels whose type is in supportedPayTypes; for example, channels of
                // types [21, 30] keep just the 21 entry.
                val supportChannels: List<PayChannelInfo>? = data?.filter { channelInfo -> dialog.supportedPayTypes.contains(channelInfo.type) }
                // Only an empty filtered list closes the dialog. A response with no channel list
                // gives null, which takes the else branch and reaches refreshData as null.
                if (supportChannels != null && supportChannels.isEmpty()) {
                    ViewVisibilityUtils.hide(dialog.dialogBinding.mClRootView)
                    ToastUtil.show("没有可用的支付方式")
                    dialog.dismiss()
                } else {
                    ViewVisibilityUtils.show(dialog.dialogBinding.mClRootView)
                    dialog.payTypeAdapter?.refreshData(supportChannels, dialog.dialogBinding.mEmptyView, dialog.dialogBinding.mRecycleView)
                }
            }

            is HttpResult2.Error -> {
                dialog.loadingDialog?.dismiss()
                ToastUtil.show(result.message)
            }

            is HttpResult2.Failure -> {
                dialog.loadingDialog?.dismiss()
                ToastUtil.show(result.error)
            }
        }
    }
}
