/*
 * Makes BaseVMFactory produce a CleaningVM backed by a new CleaningDS each time createViewModel is
 * called, and passes the owner on to the base class.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.CleaningDS
import com.obroto.lib.coremodel.http.vm.CleaningVM

class CleaningVMFactory(owner: SavedStateRegistryOwner) :BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return CleaningVM(CleaningDS())
    }
}
