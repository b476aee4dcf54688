/*
 * Settles a scan the home fragment left pending when the network state changes: connected starts
 * the scanner with the fragment's scan callback, disconnected shows the permission dialog.
 */
package com.obroto.module.home.view.fragment

import com.obroto.lib.common.util.ScanLauncher
import com.obroto.lib.coremodel.bus.NetStateEvent

class NetStateEventHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(it: NetStateEvent) {
        if (it.isConnected()) {
            if (HomeFragment.isPendingScan(fragment)) {
                // Clearing the flag before acting means a repeated event cannot act on the same
                // pending scan twice.
                HomeFragment.setPendingScan(fragment, false)
                ScanLauncher.startScan(fragment.requireActivity(), HomeFragment.getScanCallback(fragment))
            }
        }else{
            // Nothing happens on either branch unless a scan was pending.
            if (HomeFragment.isPendingScan(fragment)) {
                HomeFragment.setPendingScan(fragment, false)
                fragment.showPermissionDialog()
            }
        }
    }
}
