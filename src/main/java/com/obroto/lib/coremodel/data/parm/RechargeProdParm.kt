/*
 * Pairs an optional product id with its optional integer count.
 */
package com.obroto.lib.coremodel.data.parm

data class RechargeProdParm(
        var id:String? = null,
        var count:Int? =null
)
