package com.obroto.lib.coremodel.http.vm.factory

import androidx.lifecycle.ViewModel

import com.obroto.lib.coremodel.http.datasource.MessageDS
import com.obroto.lib.coremodel.http.vm.MessageVM

/**
 * Passes no owner and no default arguments to the base, unlike the other factories.
 */
class MessageVMFactory protected constructor() : BaseVMFactory(null, null) {

    override fun createViewModel(): ViewModel {
        return MessageVM(MessageDS())
    }
}
