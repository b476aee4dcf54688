/*
 * Gives the base factory an AreaCodeVM, passing the saved-state owner through unchanged.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.AreaCodeDS
import com.obroto.lib.coremodel.http.vm.AreaCodeVM

class AreaCodeVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {

    override fun createViewModel(): ViewModel {
        // A new AreaCodeDS is built on each call and is never shared between view models.
        return AreaCodeVM(AreaCodeDS())
    }

}
