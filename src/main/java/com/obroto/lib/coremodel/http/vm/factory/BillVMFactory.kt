/*
 * Makes BaseVMFactory produce a BillVM backed by a new BillDS each time createViewModel is called.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.BillDS
import com.obroto.lib.coremodel.http.vm.BillVM

class BillVMFactory(owner: SavedStateRegistryOwner) :BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return BillVM(BillDS())
    }
}
