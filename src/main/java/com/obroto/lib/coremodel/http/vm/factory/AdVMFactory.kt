/*
 * Supplies the shared saved-state factory with a new AdVM, wrapping a fresh AdDS, each time a
 * model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.AdDS
import com.obroto.lib.coremodel.http.vm.AdVM

class AdVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return AdVM(AdDS())
    }
}
