/*
 * Supplies the shared saved-state factory with a new CommonVM, wrapping a fresh CommonDS, each
 * time a model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.CommonDS
import com.obroto.lib.coremodel.http.vm.CommonVM

class CommonVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return CommonVM(CommonDS())
    }
}
