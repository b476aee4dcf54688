/*
 * Collects a ticket request's HTTP results: loading states are skipped, a success opens a
 * WebActivity chat page built from the ticket and the current user's phone, and an error shows its
 * message as a toast.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.FlowCollector

class TicketResponseCollector(private val fragment: HomeFragment) : FlowCollector<HttpResult2<out BaseReq<String?>?>> {
    override suspend fun emit(value: HttpResult2<out BaseReq<String?>?>) {
        handleTicketResponse(value)
    }

    // Opens the online support chat with the received ticket
    private fun handleTicketResponse(result2: HttpResult2<out BaseReq<String?>?>) {
        if (result2 is HttpResult2.Loading) {
            return
        }
        if (result2 is HttpResult2.Success<*>) {
            // The value is cast to BaseReq and its data to String; a null value or null data
            // leaves ticket null, which is still placed into the page address.
            val ticket = (result2.value as BaseReq<*>?)?.data as String?
            val info = App.getInstance().getUserInfo()
            // With no user info, userId is null as well.
            val userId = info?.phone
            WebActivity.start(fragment.requireActivity(),"在线客服","https://ai-assistant.example/#/chat?ticket=$ticket&userId=$userId",ticket = ticket)
        } else {
            // Results that are neither Success nor Error fall through silently.
            if (result2 is HttpResult2.Error) {
                ToastUtil.show(result2.message)
            }
        }
    }

}
