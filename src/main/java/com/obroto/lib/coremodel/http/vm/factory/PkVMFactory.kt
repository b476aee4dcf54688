/*
 * Hands the base factory a PkVM, forwarding the saved-state owner to the base constructor.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.PkDS
import com.obroto.lib.coremodel.http.vm.PkVM

class PkVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {

    override fun createViewModel(): ViewModel {
        // Every call pairs the view model with a new PkDS.
        return PkVM(PkDS())
    }

}
