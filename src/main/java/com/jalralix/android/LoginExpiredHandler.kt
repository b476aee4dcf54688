/*
 * Handles an expired login by showing a toast, logging out and opening the login page. It then
 * resets the session and the activity's home tabs, in that order.
 */
package com.jalralix.android

import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.bus.LoginExpiredEvent

/**
 * 登录失效事件处理器
 */
class LoginExpiredHandler(
    private val activity: MainActivity
) {
    suspend operator fun invoke(event: LoginExpiredEvent) {
        ToastUtil.show("登录失效，请重新登录！")
        App.instance().logout()
        LoginNavigator.toLoginPage(activity)
        App.instance().resetSession()
        activity.resetHomeTabs()
    }
}
