/*
 * Supplies the shared saved-state factory with a new AddressVM, wrapping a fresh AddressDS, each
 * time a model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.AddressDS
import com.obroto.lib.coremodel.http.vm.AddressVM

class AddressVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return AddressVM(AddressDS())
    }
}
