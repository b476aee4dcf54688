package com.obroto.lib.common.util

import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.MasterData

/**
 * Keeps the master data of the app (ads, the account, followed devices) on App.
 */
object MasterDataStore {
    fun save(data: MasterData?) {
        App.instance.masterData = data
        data?.account?.let { App.instance.userInfo = it }
    }
}

/** MasterDataStore under the other name callers import. */
typealias MasterStore = MasterDataStore
