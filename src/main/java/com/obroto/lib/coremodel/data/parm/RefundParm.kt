/*
 * Carries a non-null eid string and an optional integer type.
 */
package com.obroto.lib.coremodel.data.parm

data class RefundParm(var eid:String="",
                var type:Int? =null
                )
