package com.jalralix.android

import com.obroto.lib.coremodel.bus.ScanPermissionEvent

/**
 * Shows the camera permission dialog for every ScanPermissionEvent; the event's fields go
 * unused.
 */
class ScanPermissionHandler(private val activity: MainActivity) {

    suspend operator fun invoke(event: ScanPermissionEvent) {
        activity.showCameraPermissionDialog()
    }
}
