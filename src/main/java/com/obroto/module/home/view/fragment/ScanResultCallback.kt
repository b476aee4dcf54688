/*
 * Completes a scan by storing the decoded text on the App singleton, posting a TimeStampEvent on
 * the fragment's lifecycle scope, then finishing the scanning activity.
 */
package com.obroto.module.home.view.fragment

import android.app.Activity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.TimeStampEvent

class ScanResultCallback(private val fragment: HomeFragment) : MPScanCallbackAdapter() {
    override fun onScanFinish(
        context: Context?,
        scanResult: MPScanResult?,
        MPScanStarter: MPScanStarter?
    ): Boolean {
        val app = App.getInstance()
        // A null scan result stores null, overwriting any earlier text.
        app.scanResult = scanResult?.text
        // The event carries only the current time in milliseconds; the scanned text itself stays
        // on App.
        EventBus.instance.post(fragment.lifecycleScope, TimeStampEvent(System.currentTimeMillis()))
        (context as Activity).finish()
        return true
    }
}
