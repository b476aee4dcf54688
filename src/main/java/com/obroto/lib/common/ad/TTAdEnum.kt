package com.obroto.lib.common.ad

/**
 * The ad placements (code ids) the ad utils load through the Pangle / GroMore SDK.
 */
enum class TTAdEnum(val id: String) {
    SPLASH_AD("splash"),
    FEED_EXPRESS_AD("feed_express"),
    BANNER_AD("banner"),
    FULL_AD("full"),
    DOOR_LOCK_FULL_AD("door_lock_full"),
    MEDIATION_AD("mediation")
}
