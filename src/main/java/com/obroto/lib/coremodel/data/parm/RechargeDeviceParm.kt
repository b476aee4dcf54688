/*
 * Holds an optional device id and its DevicePropertyInfo, both defaulting to null.
 */
package com.obroto.lib.coremodel.data.parm

import com.obroto.lib.coremodel.data.bean.DevicePropertyInfo

data class RechargeDeviceParm(
        var id:String? = null,
        var gene: DevicePropertyInfo? = null
)
