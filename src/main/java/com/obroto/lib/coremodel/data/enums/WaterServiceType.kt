/*
 * Each water service type carries a list position, a separate numeric value and a description. The
 * array helpers follow declaration order, so getAllDescriptions()[i] pairs with
 * getAllPosition()[i]. Position lookups return null, or a fallback text, when nothing matches.
 */
package com.obroto.lib.coremodel.data.enums

//水服务类型
enum class WaterServiceType(val position: Int, val value: Int, val description: String) {
    DRINKING(0, 8, "饮水"),
    SHOWER(1, 6, "淋浴"),
    LAUNDRY(2, 10, "洗衣"),
    HAIR_DRYING(3, 20, "吹风");

    companion object {
        fun getAllDescriptions(): Array<String> {
            return values().map { it.description }.toTypedArray()
        }

        fun getAllPosition(): Array<Int> {
            return values().map { it.position }.toTypedArray()
        }

        fun fromPosition(position: Int): WaterServiceType? {
            return values().find { it.position == position }
        }

        fun getDescription(position: Int): String {
            return fromPosition(position)?.description ?: "未知类型"
        }
    }
}
