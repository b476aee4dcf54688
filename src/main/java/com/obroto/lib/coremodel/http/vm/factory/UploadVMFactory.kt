/*
 * Supplies the shared saved-state factory with a new UploadVM, wrapping a fresh UploadDS, each
 * time a model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.UploadDS
import com.obroto.lib.coremodel.http.vm.UploadVM

class UploadVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return UploadVM(UploadDS())
    }
}
