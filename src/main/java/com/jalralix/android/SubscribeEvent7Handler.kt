package com.jalralix.android

import com.obroto.lib.coremodel.bus.CameraPermissionEvent

/**
 * Shows the camera permission dialog for every CameraPermissionEvent; the event's fields go
 * unused.
 */
class SubscribeEvent7Handler(private val activity: MainActivity) {

    suspend operator fun invoke(event: CameraPermissionEvent) {
        activity.showCameraPermissionDialog()
    }
}
