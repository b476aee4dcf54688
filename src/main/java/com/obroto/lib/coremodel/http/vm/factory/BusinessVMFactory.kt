/*
 * Supplies the shared saved-state factory with a new BusinessVM, wrapping a fresh BusinessDS, each
 * time a model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.BusinessDS
import com.obroto.lib.coremodel.http.vm.BusinessVM

class BusinessVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return BusinessVM(BusinessDS())
    }
}
