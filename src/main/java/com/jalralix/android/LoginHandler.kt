/*
 * On login, links the logged-in uid to user tracking, or an empty account if there is no login
 * data. It then re-requests master data with loading shown.
 */
package com.jalralix.android

import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.bus.LoginEvent
import tracking.UserTracker

/**
 * 登录事件处理器
 */
class LoginHandler(
    private val activity: MainActivity
) {
    suspend operator fun invoke(event: LoginEvent) {
        UserTracker.bindUser(
            context = activity,
            account = App.instance().loginData?.al?.uid ?: ""
        )
        activity.sendMasterRequest(showLoading = true)
    }
}
