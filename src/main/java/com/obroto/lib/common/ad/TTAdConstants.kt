/*
 * Holds fixed lists of integer ad IDs per ad slot, and the NFC, scan and platform entries reuse
 * the base lists, so they hold the same IDs.
 */
package com.obroto.lib.common.ad

/**
 * The lists are read-only, and 512 in PLATFORM_BANNER is the only ID not in ALL.
 */
object TTAdConstants {
    //广告ID(区分平台）
    val ALL = listOf(
        2,
        32,
        128,
        256
    )
    //Feed流
    val FEED_COMMON = listOf(2)
    //banner
    val BANNER = listOf(2)
    //全屏视频
    val Full_COMMON = listOf(32)
    //全屏视频（激励不花金币）
    val FULL_COMMON_FREE_WATER = listOf<Int>()
    //激励视频（积分系统）
    val POINTS_SYSTEM = listOf(128)
    //激励视频（除广告默认id外）
    val REWARD_VIDEO = listOf<Int>()
    //激励视频（开屏广告）
    val SPLASH_SCREEN = listOf(256);
    //平台广告
    val PLATFORM_BANNER = listOf(512)
    //开屏广告（扫码平台）
    val SCAN_SPLASH_AD = SPLASH_SCREEN
    //banner（扫码平台）
    val SCAN_BANNER_AD = BANNER
    //激励视频（平台积分系统）
    val PLATFORM_POINTS_SYSTEM = POINTS_SYSTEM
    //NFC 与扫码进入设备页后的广告
    val NFC_SPLASH_AD = SPLASH_SCREEN
    /**
     * Full-screen reuses Full_COMMON (32) and feed reuses FEED_COMMON (2).
     */
    val NFC_FULL_AD = Full_COMMON
    val NFC_FEED_EXPRESS_AD = FEED_COMMON
    val NFC_BANNER_AD = BANNER
    /**
     * Scan entries reuse the same base lists as the NFC ones.
     */
    val SCAN_FULL_AD = Full_COMMON
    val SCAN_FEED_EXPRESS_AD = FEED_COMMON
}
