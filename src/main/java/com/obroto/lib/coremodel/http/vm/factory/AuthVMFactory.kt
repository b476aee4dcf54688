/*
 * Supplies the shared saved-state factory with a new AuthVM, wrapping a fresh AuthDS, each time a
 * model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.AuthDS
import com.obroto.lib.coremodel.http.vm.AuthVM

class AuthVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return AuthVM(AuthDS())
    }
}
