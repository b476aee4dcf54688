/*
 * Supplies the shared saved-state factory with a new BagVM, wrapping a fresh BagDS, each time a
 * model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.BagDS
import com.obroto.lib.coremodel.http.vm.BagVM

class BagVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return BagVM(BagDS())
    }
}
