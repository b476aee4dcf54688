/*
 * Converts an integer status, 0 or 1, to an offline or online entry; any other value yields null
 * or the fallback text.
 */
package com.obroto.lib.coremodel.data.enums

enum class NetworkStatus(val status: Int, val description: String) {
    OFFLINE(0,"离线"),
    ONLINE(1,"在线");

    companion object {
        fun fromValue(status: Int): NetworkStatus? = values().find { it.status == status }

        fun getDescription(status: Int): String =
            fromValue(status)?.description ?: "未知状态"
    }
}
