/*
 * Supplies MessageVM instances to the base factory, which receives the saved-state owner
 * unchanged.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.MessageDS
import com.obroto.lib.coremodel.http.vm.MessageVM

class MessageVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {

    override fun createViewModel(): ViewModel {
        // Each view model gets its own freshly built MessageDS.
        return MessageVM(MessageDS())
    }
}
