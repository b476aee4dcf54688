package com.jalralix.android

import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.bus.AccountChangedEvent

/**
 * 账户更改事件处理器
 */
private class AccountChangedHandler(
    private val activity: MainActivity
) {
    suspend operator fun invoke(event: AccountChangedEvent) {
        // Uses the scan result stored in App; the event itself supplies nothing.
        handleScanResultOf(activity, App.instance().scanResult)
    }
}
