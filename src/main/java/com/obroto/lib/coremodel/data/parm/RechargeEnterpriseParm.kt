/*
 * Wraps an optional enterprise id, nested as the ep field of RechargeBillParm.
 */
package com.obroto.lib.coremodel.data.parm

data class RechargeEnterpriseParm(
        var id:String? = null
)
