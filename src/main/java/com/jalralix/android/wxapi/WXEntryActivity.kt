/*
 * Receives WeChat callbacks for login, message sharing and mini-program launches, logs the outcome
 * and then closes itself. onCreate and onNewIntent both pass the current intent to the WeChat API
 * object, which calls back into onReq or onResp on this activity. onResp finishes the activity
 * after every response, so the activity lives only for one round trip.
 */
package com.jalralix.android.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.obroto.lib.common.util.LogUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import json.JsonUtil

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    var wxApi: IWXAPI? = null
    private val logTag = "WXEntryActivity"
    val shareWechatKey: String = "CONTANT_SHARE:wechat"  //微信分享的消息
    val shareGoodsKey: String = "CONTANT_SHARE:goods"  //商品分享的消息

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument, false, turns off the SDK's app signature check for this API object.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the newest WeChat callback when
        // the activity is reused.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        LogUtil.debug(logTag, "onReq()......")
    }

    override fun onResp(resp: BaseResp) {
        // The login response carries the authorization code, so only its error code is logged
        LogUtil.error(
            logTag,
            "onResp()-resp = " + (if (resp is SendAuth.Resp) "errCode=${resp.errCode}" else JsonUtil.toJson(resp))
        )
        // Error codes other than denied, cancelled or OK fall through here, with nothing logged
        // beyond the first line.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> {
                LogUtil.error(logTag, "onResp()-WX_AUTH_ERROR")
            }
            // A successful response of any other type, such as a mini-program launch response,
            // logs nothing more here.
            BaseResp.ErrCode.ERR_OK -> when {
                resp is SendAuth.Resp -> {
                    LogUtil.error(logTag, "onResp()-LOGIN_AUTH_WEIXIN")
                }
                resp is SendMessageToWX.Resp -> {
                    LogUtil.error(
                        WXEntryActivity::class.java.simpleName,
                        "onResp()-SHARE_WECHAT_RESULT"
                    )
                }
            }
        }
        if (resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val launchMiniProResp = resp as WXLaunchMiniProgram.Resp
        }
        // Every response closes the activity, whatever its type or error code.
        finish()
    }
}
