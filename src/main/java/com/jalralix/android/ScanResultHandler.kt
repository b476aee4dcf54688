/*
 * Hands the scan result stored on the App instance, not the event's data, to the activity for
 * handling.
 */
package com.jalralix.android

import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.bus.ScanResultEvent

/**
 * 扫码结果事件处理器
 */
class ScanResultHandler(
    private val activity: MainActivity
) {
    suspend operator fun invoke(event: ScanResultEvent) {
        activity.handleScanResult(App.instance().scanResult)
    }
}
