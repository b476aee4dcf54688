/*
 * Supplies the shared saved-state factory with a new CardVM, wrapping a fresh CardDS, each time a
 * model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.CardDS
import com.obroto.lib.coremodel.http.vm.CardVM

class CardVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return CardVM(CardDS())
    }
}
