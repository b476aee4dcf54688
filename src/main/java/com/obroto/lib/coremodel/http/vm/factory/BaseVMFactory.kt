/*
 * Adapts the saved-state view model factory so that subclasses only construct a view model; the
 * key, requested class and saved-state handle are never passed to them.
 */
package com.obroto.lib.coremodel.http.vm.factory

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

abstract class BaseVMFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) :
    AbstractSavedStateViewModelFactory(owner, bundle) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The cast to T is unchecked, so a subclass must build the class the caller requested.
        return createViewModel() as T
    }
    abstract fun createViewModel(): ViewModel
}
