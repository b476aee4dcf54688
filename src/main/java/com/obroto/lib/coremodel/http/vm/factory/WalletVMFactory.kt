/*
 * Supplies the shared saved-state factory with a new WalletVM, wrapping a fresh WalletDS, each
 * time a model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.WalletDS
import com.obroto.lib.coremodel.http.vm.WalletVM

class WalletVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return WalletVM(WalletDS())
    }
}
