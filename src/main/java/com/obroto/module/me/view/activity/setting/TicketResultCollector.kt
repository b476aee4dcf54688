/*
 * Turns each state of the ticket flow into UI on the AboutUsActivity it holds. Loading shows that
 * activity's loadingDialog, and each other state dismisses it. Success opens a WebActivity titled
 * for online service, with the returned ticket and the user's phone added as query parameters.
 * Error and Failure show their message as a toast.
 */
package com.obroto.module.me.view.activity.setting

import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.FlowCollector

internal class TicketResultCollector(
    private val activity: AboutUsActivity
) : FlowCollector<HttpResult2<BaseReq<String>>> {

    override suspend fun emit(value: HttpResult2<BaseReq<String>>) {
        handleTicketResult(value)
    }

    private fun handleTicketResult(result: HttpResult2<BaseReq<String>>) {
        when (result) {
            is HttpResult2.Loading -> {
                activity.loadingDialog?.show()
            }

            is HttpResult2.Success -> {
                activity.loadingDialog?.dismiss()
                // The ticket is placed inside the URL and is also passed as the separate ticket
                // argument.
                val ticketResp = result.data?.data
                val user = App.getInstance().getUserInfo()
                WebActivity.start(
                    context = activity,
                    title = "在线客服",
                    url = "https://ai-assistant.example/#/chat?ticket=" + ticketResp + "&userId=" + user?.phone,
                    ticket = ticketResp
                )
            }

            is HttpResult2.Error -> {
                activity.loadingDialog?.dismiss()
                ToastUtil.show(result.message)
            }

            is HttpResult2.Failure -> {
                activity.loadingDialog?.dismiss()
                ToastUtil.show(result.error)
            }
        }
    }
}
