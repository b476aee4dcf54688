/*
 * Bundles the nested recharge parameter objects into one bill request; every property is mutable,
 * nullable and defaults to null.
 */
package com.obroto.lib.coremodel.data.parm

data class RechargeBillParm(
        var ep: RechargeEnterpriseParm? =null,
        var prds:List<RechargeProdParm>? = null,
        var owner: RechargeUserParm? = null,
        var contact: RechargeUserParm? = null,
        var cata:Int? = null,
        var note:String? =null,
        var dev: RechargeDeviceParm? = null,
        var payment:Double? = null
)
