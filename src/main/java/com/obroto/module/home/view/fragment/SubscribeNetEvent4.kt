package com.obroto.module.home.view.fragment

import com.obroto.lib.common.util.ScanHelper
import com.obroto.lib.coremodel.bus.PermissionResultEvent

internal suspend fun HomeFragment.subscribeNetEvent4(event: PermissionResultEvent) {
    // Acts only if a scan is pending, and clears the flag first so a repeated event does nothing.
    if (event.isGranted()) {
        if (mIsScanPending) {
            mIsScanPending = false
            ScanHelper.startScan(requireActivity(), mScanCallback)
        }
    } else {
        if (mIsScanPending) {
            mIsScanPending = false
            showPermissionDialog()
        }
    }
}
