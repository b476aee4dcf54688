/*
 * Handles a finished scan by storing its text on the App singleton, posting a ScanResultEvent on
 * the fragment's lifecycle scope and then closing the scanning activity.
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
import com.obroto.lib.coremodel.bus.ScanResultEvent

class ScanCallback2(private val fragment: HomeFragment) : MPScanCallbackAdapter() {

    override fun onScanFinish(
        mpScanContext: Context?,
        mpScanResult: MPScanResult?,
        mpScanStarter: MPScanStarter?
    ): Boolean {
        // A null scan result leaves scanResult null, because the safe call yields null.
        App.getInstance().scanResult = mpScanResult?.text

        // The event carries only a timestamp, so the text is stored first; the following cast
        // throws if the scan context is null or not an Activity.
        EventBus.post(fragment.lifecycleScope, ScanResultEvent(System.currentTimeMillis()))
        (mpScanContext as Activity).finish()
        return true
    }
}
