/*
 * Gives the activity's ViewModelStore as a no-argument function, so the store is read only when
 * invoked.
 */
package com.jalralix.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Koin ViewModel Store 提供者
 */
private class KoinStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
