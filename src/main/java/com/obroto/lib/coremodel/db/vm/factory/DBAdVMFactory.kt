/*
 * Builds a DBAdVM from the AdRepository and userId given at construction, and passes the
 * SavedStateRegistryOwner on to BaseVMFactory.
 */
package com.obroto.lib.coremodel.db.vm.factory

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.obroto.lib.coremodel.db.vm.DBAdVM
import com.obroto.lib.coremodel.http.vm.factory.BaseVMFactory
import com.obroto.lib.coremodel.db.AdRepository

class DBAdVMFactory(private val repository: AdRepository,
                    owner: SavedStateRegistryOwner,
                    private val  userId: String
) : BaseVMFactory(owner) {

    /**
     * Each call constructs a new DBAdVM, and every instance shares the same repository and userId.
     */
    override fun createViewModel(): ViewModel {
        return DBAdVM(repository,userId)
    }
}
