/*
 * Builds a Koin ViewModel factory through a no-argument function, combining the given owner,
 * optional qualifier and optional parameter supplier with the activity's Koin scope.
 */
package com.jalralix.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.obroto.lib.coremodel.http.vmx.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import qualifier.Qualifier

/**
 * Koin ViewModel 工厂提供者
 */
private class KoinViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val scope = activity.getKoinScope()
        // Only MainViewModel is ever built, whatever owner is given, and the scope always comes
        // from the activity rather than from the owner. The scope is looked up again on each
        // invoke.
        return getViewModelFactory(
            owner,
            MainViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
