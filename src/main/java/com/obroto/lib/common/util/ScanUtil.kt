package com.obroto.lib.common.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.android.phone.scancode.export.ScanRequest
import com.alipay.android.phone.scancode.export.adapter.MPScan
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.obroto.lib.coremodel.bus.CleanEvent
import com.obroto.lib.coremodel.bus.EventBus

/**
 * Starts the scan screen and hands a scanned code to MainActivity, which acts on it (CleanEvent).
 */
object ScanUtil {
    fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun startScan(activity: Activity, callback: MPScanCallbackAdapter) =
        MPScan.startMPaasScanActivity(activity, ScanRequest(), callback)

    fun handleScanResult(activity: FragmentActivity, result: MPScanResult?) =
        EventBus.postSticky(activity.lifecycleScope, CleanEvent(result?.text))
}
