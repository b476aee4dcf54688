/*
 * Wraps an optional user id, used by RechargeBillParm for both owner and contact.
 */
package com.obroto.lib.coremodel.data.parm

data class RechargeUserParm(
        var id:String? = null
)
