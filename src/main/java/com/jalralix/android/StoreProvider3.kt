/*
 * Gives the activity's ViewModelStore through a no-argument function, read fresh each time it
 * runs.
 */
package com.jalralix.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel Store 提供者
 */
private class StoreProvider3(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
