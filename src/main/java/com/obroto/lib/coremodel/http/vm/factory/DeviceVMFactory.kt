/*
 * Supplies the shared saved-state factory with a new DeviceVM, wrapping a fresh DeviceDS, each
 * time a model is built.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.DeviceDS
import com.obroto.lib.coremodel.http.vm.DeviceVM

class DeviceVMFactory(owner: SavedStateRegistryOwner) : BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return DeviceVM(DeviceDS())
    }
}
