/*
 * Makes BaseVMFactory produce a VipVM from a new ProductDS and a new BillDS on each
 * createViewModel call, so one view model serves both product fetching and recharge bill creation.
 */
package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.obroto.lib.coremodel.http.datasource.BillDS
import com.obroto.lib.coremodel.http.datasource.ProductDS
import com.obroto.lib.coremodel.http.vm.VipVM

class VipVMFactory(owner: SavedStateRegistryOwner) :BaseVMFactory(owner) {
    override fun createViewModel(): ViewModel {
        return VipVM(ProductDS(),BillDS())
    }
}
