/*
 * Turns an owner producer into a ViewModelStore producer; the cast throws ClassCastException when
 * the produced object is not a ViewModelStoreOwner.
 */
package com.obroto.module.home.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelsStore(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
