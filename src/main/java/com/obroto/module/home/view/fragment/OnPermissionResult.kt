/*
 * Completes or abandons a scan that was waiting on a permission result, acting only while
 * pendingScan is set.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.coremodel.bus.PermissionResultEvent

internal suspend fun HomeFragment.onPermissionResult(event: PermissionResultEvent) {
    if (event.isGranted()) {
        // pendingScan is cleared before acting, so a later permission event does nothing unless a
        // new scan is pending.
        if (pendingScan) {
            pendingScan = false
            startScan(requireActivity(), scanCallback)
        }
    } else {
        if (pendingScan) {
            pendingScan = false
            showPermissionDialog()
        }
    }
}
