/*
 * Plain holder with required bag, name and addr and an optional token, not Parcelable.
 */
package com.obroto.lib.coremodel.data.parm

import com.obroto.lib.coremodel.data.bean.AddressInfo

class BagBindParm(var bag:String, var name:String, var token:String? = null, var addr:AddressInfo) {
}
