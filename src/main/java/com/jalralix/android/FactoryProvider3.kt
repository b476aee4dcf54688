/*
 * Gives the activity's default ViewModel factory through a no-argument function, looked up each
 * time it runs.
 */
package com.jalralix.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认 ViewModel 工厂提供者
 */
private class FactoryProvider3(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
