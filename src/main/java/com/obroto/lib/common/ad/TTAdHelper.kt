package com.obroto.lib.common.ad

import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Readiness of the Pangle SDK for the ad utils: an ad loads at once when the SDK is ready,
 * else after startTTAdSdk has started it (ModuleInitializer has called TTAdSdk.init).
 */
class TTAdHelper {
    fun isSdkReady(): Boolean = TTAdSdk.isSdkReady()

    fun startTTAdSdk(onSuccess: () -> Unit, onFail: () -> Unit) {
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() = onSuccess()
            override fun fail(code: Int, msg: String?) = onFail()
        })
    }
}
