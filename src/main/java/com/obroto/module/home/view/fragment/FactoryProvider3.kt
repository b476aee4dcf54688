/*
 * Supplies a ViewModel factory on demand by asking the owner producer for its default factory,
 * falling back to the given fragment's default factory.
 */
package com.obroto.module.home.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FactoryProvider3(
    private val ownerProducer: Function0<Any>,
    private val thisViewModels: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // If the produced owner does not implement HasDefaultViewModelProviderFactory, the as?
        // cast gives null and the fragment's factory is returned instead.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
