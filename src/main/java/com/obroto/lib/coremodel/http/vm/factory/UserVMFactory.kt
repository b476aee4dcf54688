/*
 * Supplies the shared saved-state factory with a new UserVM, wrapping a fresh UserDS, each time a
 * model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.UserDS
import com.obroto.lib.coremodel.http.vm.UserVM

class UserVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return UserVM(UserDS())
    }
}
