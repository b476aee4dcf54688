/*
 * Supplies a ViewModel factory on demand by asking the owner producer for its default factory,
 * falling back to the given fragment's default factory.
 */
package com.obroto.module.home.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FactoryProvider6(
    private val ownerProducer: Function0<Any>,
    private val thisViewModels: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner without HasDefaultViewModelProviderFactory makes the as? cast null, so the
        // fragment's own factory is used.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
