/*
 * Maps licence-class codes to vehicle categories, either by matching the code string or by
 * position in the declaration order.
 */
package com.obroto.lib.coremodel.data.enums

enum class CarModel(val code: String, val desc: String) {
    C1_C2_C3("C1", "小车"),
    A2_B2("A2", "货车"),
    A1_A3_B1("A1", "客车"),
    D_E_F("D", "摩托车");

    companion object {
        fun fromValue(code: String): CarModel? {
            for (status in values()) {
                if (status.code == code) {
                    return status
                }
            }
            return null
        }

        fun fromCode(intValue: Int): String {
            // This indexes by declaration position, not by code, so 1 gives "A2" and 4 or a
            // negative value throws ArrayIndexOutOfBoundsException.
            return values()[intValue].code
        }
    }
}
