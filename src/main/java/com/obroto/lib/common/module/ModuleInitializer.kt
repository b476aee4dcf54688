package com.obroto.lib.common.module

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.igexin.sdk.PushManager
import com.obroto.lib.common.util.LogUtil

/**
 * Starts the third-party SDKs (ads, push). The splash calls it only after the privacy agreement,
 * so nothing of theirs runs before the user has agreed.
 */
object ModuleInitializer {
    private const val TAG = "ModuleInitializer"

    fun init(app: Application) {
        TTAdSdk.init(
            app,
            TTAdConfig.Builder()
                .appId(app.packageName)
                .appName(app.applicationInfo.loadLabel(app.packageManager).toString())
                .useMediation(true)
                .build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                LogUtil.d(TAG, "TTAdSdk ready: ${TTAdSdk.isSdkReady()}")
            }

            override fun fail(code: Int, msg: String?) {
                LogUtil.d(TAG, "TTAdSdk start failed: $code $msg")
            }
        })
        PushManager.getInstance().initialize(app)
    }
}
