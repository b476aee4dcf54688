package com.obroto.lib.common.util

import com.obroto.lib.coremodel.data.enums.DeviceType

/**
 * The unit of a VIP quota by device type, used where the promotion names none.
 */
object DeviceUnitUtil {
    fun getUnit(dtype: Int): String = when (dtype) {
        DeviceType.HAIR_DRIER.type -> "分钟"
        DeviceType.WATER_METER.type, DeviceType.WATER_SHOWER.type, DeviceType.WATER_PURIFIER.type, DeviceType.WATER_HOST.type -> "升"
        else -> "次"
    }
}
