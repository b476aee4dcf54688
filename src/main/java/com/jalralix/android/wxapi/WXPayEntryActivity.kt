/*
 * Receives WeChat payment results, forwards them on the app's event bus as a PayResultEvent and
 * then closes. Both onCreate and onNewIntent hand the current intent to the WeChat API, which
 * calls onResp on this activity.
 */
package com.jalralix.android.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.PayResultEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null
    private val logTag: String = "WXPayEntryActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    /**
     * Incoming requests are ignored; only responses are acted on.
     */
    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp) {
        Log.d(this@WXPayEntryActivity.logTag, "errCode = ${resp.errCode} errStr:${resp.errStr}")
        // Only payment responses are posted, while other response types are just logged.
        if (resp is PayResp) {
            EventBus.post(lifecycleScope, PayResultEvent(resp))
        }
        // The activity finishes after every response, whether or not anything was posted.
        finish()
    }
}
