/*
 * Integer constants distinguishing title rows from city rows for located, hot and general entries.
 */
package com.obroto.lib.coremodel.data.bean

object CityType {
    /**
     * Title kinds take 3 to 5, and the matching city kinds take 6 to 8.
     */
    const val TYPE_LOCATE_TITLE: Int = 3
    const val TYPE_HOT_TITLE: Int = 4
    const val TYPE_TITLE: Int = 5
    const val TYPE_LOCATE_CITY: Int = 6
    const val TYPE_HOT_CITY: Int = 7
    const val TYPE_CITY: Int = 8
}
