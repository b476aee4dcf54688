/*
 * Maps a stored push notification setting to an entry.
 */
package com.obroto.lib.coremodel.data.enums

enum class PushNotificationState(val value: Int, val description: String) {
    DEFAULT(0,"默认"),
    ENABLED(1,"打开"),
    DISABLED(2,"关闭");

    companion object {
        /**
         * Never returns null, unlike the other lookups: an unmatched value such as 5 falls back to
         * DEFAULT.
         */
        fun fromValue(value: Int): PushNotificationState {
            return values().firstOrNull { it.value == value }
                ?: PushNotificationState.DEFAULT
        }
    }
}
