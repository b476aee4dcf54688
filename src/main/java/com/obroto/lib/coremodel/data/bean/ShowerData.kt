/*
 * Pairs one enterprise record with its shower entries, empty by default.
 */
package com.obroto.lib.coremodel.data.bean

data class ShowerData(
    var ep: EnterpriseInfo? = EnterpriseInfo(),
    var relas: List<ShowerInfo> = emptyList()
)
