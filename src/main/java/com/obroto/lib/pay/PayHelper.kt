/*
 * Routes payment and signing requests for several providers through one background HandlerThread,
 * and turns each provider's reply into a message plus a success flag for the caller. A caller
 * posts a request with postMessage(type, data). The handler on the payTask thread picks a starter
 * by type, and that starter launches the provider SDK or app. Replies come back either directly
 * (Alipay payV2, OpenAuthTask.onResult) or as events collected from EventBus in the activity's
 * lifecycleScope, and each reported outcome is posted to the main thread through showMessage or
 * notifyCallback. Construction subscribes and starts the thread at once; releasePayThread stops
 * the thread.
 */
package com.obroto.lib.pay

import abc.AbcBankUtil
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import callback.PayCallback
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.MainThreadBus
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.coremodel.bus.AliPayResultEvent
import com.obroto.lib.coremodel.bus.BankAbcParamEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.UnionPayResultEvent
import com.obroto.lib.coremodel.bus.WxPayResultEvent
import com.obroto.lib.coremodel.data.bean.PayInfo
import com.obroto.lib.pay.data.ali.PayResult
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.unionpay.UPPayAssistEx
import json.JsonUtil
import kotlinx.coroutines.launch
import java.net.URLDecoder

/**
 * Starts payment and signing flows on a background "payTask" thread and reports outcomes to the
 * callback on the main thread: payment results go to onPlayComplete, signing and authorization
 * results go to onAuthComplete.
 */
class PayHelper(
    val activity: Activity,
    private var callback: PayCallback?
) : OpenAuthTask.Callback {

    private val tag = "PayHelper"
    /**
     * Created on the first WeChat payment by createWxApi and reused after that.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Set in startPayThread; releasePayThread clears only handlerThread, so this keeps pointing at
     * the stopped looper.
     */
    private var handler: Handler? = null
    private var handlerThread: HandlerThread? = null

    /**
     * Both steps run during construction, so the activity must already be an AppCompatActivity and
     * the thread is live before any postMessage call.
     */
    init {
        subscribeEvent()
        startPayThread()
    }

    private fun startPayThread() {
        handlerThread = HandlerThread("payTask").apply { start() }
        // 支付请求在 payTask 线程中按消息类型分发
        handler = object : Handler(handlerThread?.looper!!) {
            override fun handleMessage(msg: Message) {
                with(msg) {
                    // Each case reads the payload back from the map under the same key as the
                    // message type, as postMessage stores it, and an unknown type is ignored. A
                    // payload of the wrong type throws ClassCastException on this thread.
                    when (what) {
                        258 -> {
                            startAliPay(activity, (obj as HashMap<*, *>).get(258) as String)
                        }

                        259 -> {
                            startDeductAuth(activity, (obj as HashMap<*, *>).get(259) as String)
                        }

                        257 -> {
                            val map = obj as HashMap<*, *>
                            val any = map.get(257)
                            // The payload is round-tripped through JSON, so any map or object with
                            // PayInfo's field names becomes a PayInfo; a null result skips the
                            // payment without any report.
                            val data = JsonUtil.fromJson(JsonUtil.toJson(any), PayInfo::class.java)
                            if (data != null) {
                                startWxPay(data)
                            }
                        }

                        262 -> {
                            val payInfo = (obj as HashMap<*, *>).get(262) as String
                            startUnionPay(activity, payInfo)
                        }

                        // Signing info goes through the same UnionPay starter as payment info.
                        263 -> {
                            val signInfo = (obj as HashMap<*, *>).get(263) as String
                            startUnionPay(activity, signInfo)
                        }

                        272 -> {
                            val bankPayInfo = (obj as HashMap<*, *>).get(272) as String
                            startBankPay(activity, bankPayInfo)
                        }
                    }
                }
            }
        }
    }

    private fun subscribeEvent() {
        // Throws ClassCastException if the activity is not an AppCompatActivity; the collectors
        // are tied to its lifecycleScope, so they stop when it is destroyed.
        val act = activity as AppCompatActivity

        act.lifecycleScope.launch {
            EventBus.instance.collect(act.lifecycleScope, WxPayResultEvent::class.java) { event ->
                handleWxResult(event.payload as PayResp)
            }
        }

        act.lifecycleScope.launch {
            // AliPayResultEvent payloads are judged by handleUnionResult, which accepts only the
            // exact string success.
            EventBus.instance.collect(act.lifecycleScope, AliPayResultEvent::class.java) { event ->
                handleUnionResult(event.payload)
            }
        }

        act.lifecycleScope.launch {
            // UnionPayResultEvent payloads are reported as signing results through onAuthComplete.
            EventBus.instance.collect(act.lifecycleScope, UnionPayResultEvent::class.java) { event ->
                handleSignResult(event.payload)
            }
        }

        act.lifecycleScope.launch {
            // Bank replies arrive as a raw key=value string that parseBankResult splits apart.
            EventBus.instance.collect(act.lifecycleScope, BankAbcParamEvent::class.java) { event ->
                parseBankResult(event.payload)
            }
        }
    }

    // 银联
    private fun startUnionPay(activity: Activity, orderInfo: String) {
        // When the check fails, the user is told and no payment starts.
        if (!UPPayAssistEx.checkWalletInstalled(activity, "", "")) { // 检查安装银联储蓄卡支付
            showMessage(ResourceUtil.getString(R.string.not_install_union_tip), false)
            return
        }
        UPPayAssistEx.startPay(activity, null, null, orderInfo, "00")
    }

    // 微信
    private fun startWxPay(data: PayInfo) {
        LogUtil.log(tag, "wxPay()......bean = ${JsonUtil.toJson(data)}")
        // An empty or null appid is replaced with WX_APP_ID, which changes the PayInfo that was
        // passed in.
        if (TextUtils.isEmpty(data.appid)) {
            data.appid = WX_APP_ID
        }

        wxApi = createWxApi()
        PayReq().apply {
            this.appId = data.appid
            this.partnerId = data.partnerid
            this.prepayId = data.prepayid
            this.nonceStr = data.noncestr
            this.timeStamp = data.timestamp
            this.packageValue = data.`package`
            this.sign = data.sign
            LogUtil.log(tag, "wxPay()......req = ${JsonUtil.toJson(this)}")
            // sendReq only hands the request over; an outcome is reported later only if a
            // WxPayResultEvent carrying a PayResp arrives.
            wxApi?.sendReq(this)
        }
    }

    // 支付宝
    private fun startAliPay(activity: Activity, orderInfo: String) {
        val task = PayTask(activity)
        // payV2 returns only after the Alipay flow ends, so the payTask thread is blocked
        // meanwhile and requests queued behind it wait.
        val result: Map<String, String> = task.payV2(orderInfo, true)
        val resultBean = PayResult(result)

        LogUtil.log(tag, "aliPay()......orderInfo = ${orderInfo}")
        LogUtil.log(tag, "aliPay()......payResult = ${JsonUtil.toJson(resultBean)}")

        val resultInfo = resultBean.result
        val resultStatus = resultBean.resultStatus

        LogUtil.log(tag, "aliPay()......resultInfo = $resultInfo")
        LogUtil.log(tag, "aliPay()......resultStatus = $resultStatus")

        // 判断resultStatus 为"9000"则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // The success text includes the raw result string; any other status, including a
            // missing one, counts as a failure.
            showMessage("支付成功-$resultInfo", true)
        } else {
            showMessage("支付失败", false)
        }
    }

    // 农行
    private fun startBankPay(activity: Activity?, bankPayInfo: String) {
        // Any result other than true goes to the not-installed message.
        if (AbcBankUtil.isAppInstalled(activity) == true) {
            AbcBankUtil.openApp(activity, activity?.packageName, activity?.javaClass?.name, "pay", bankPayInfo);
        } else {
            showMessage("没安装农行掌银，或已安装农行掌银版本不支持", false)
        }
    }

    private fun createWxApi(): IWXAPI? {
        // The API object is created and registered only once, and later calls return the same
        // instance.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(App.instance(), WX_APP_ID, true)
            wxApi?.registerApp(WX_APP_ID)
        }
        return wxApi
    }

    // OpenAuthTask.Callback
    override fun onResult(code: Int, memo: String?, result: Bundle?) {
        // Deduct-signing replies land here because startDeductAuth passes this object as the
        // callback. Both outcomes go to onAuthComplete, and the memo is only logged.
        if (code == 9000) {
            // 签约成功
            LogUtil.log(tag, "Success: $code, Memo: $memo")
            notifyCallback("免密支付授权成功", true)
        } else {
            // 签约失败
            LogUtil.log(tag, "Failed: $code, Memo: $memo")
            notifyCallback("免密支付授权失败", false)
        }
    }

    // 农行返回结果为 key=value&key=value 格式
    private fun parseBankResult(bankPayInfo: String) {
        // Each pair splits at its first '=' only, so STT=0000&URL=a=b&FLAG gives STT→0000, URL→a=b
        // and FLAG→"". A repeated key keeps its last value, and an empty input yields a single
        // empty key.
        val params = bankPayInfo.split("&").associate {
            val splits = it.split("=", limit = 2)
            splits[0] to if (1 in 0..splits.lastIndex) splits[1] else ""
        }

        params.forEach { key, value ->
            LogUtil.log(tag, "onBankABCSignResult()......$key = $value")
        }

        // A missing STT makes the else branch pass null as the message.
        when (params["STT"]) {
            "PA500401" -> {//PA500401: 已存在成功支付的订单
                notifyCallback("已存在成功支付的订单", false)
            }

            "0000" -> {
                notifyCallback("支付成功", true)
            }

            "9999" -> {
                notifyCallback("支付未完成", false)
            }

            "AP0001" -> {
                notifyCallback("调用程序不在白名单", false)
            }

            "AP0000" -> {
                notifyCallback("调起请求异常，请重试", false)
            }

            else -> {
                notifyCallback(params["STT"], false)
            }
        }
    }

    fun releasePayThread() {
        // quit discards requests still waiting in the queue, while one already running in a
        // starter finishes.
        handlerThread?.quit()
        handlerThread = null
    }

    /**
     * Only the exact string success counts; anything else, including an empty string, is reported
     * as a failed payment.
     */
    private fun handleUnionResult(eventMsg: String) {
        if (eventMsg == "success") {
            showMessage("支付成功", true)
        } else {
            showMessage("支付失败", false)
        }
    }

    /**
     * Uses the same rule as handleUnionResult, but the outcome goes to onAuthComplete.
     */
    private fun handleSignResult(eventMsg: String) {
        if (eventMsg == "success") {
            notifyCallback("签约成功", true)
        } else {
            notifyCallback("签约失败", false)
        }
    }

    private fun handleWxResult(resp: PayResp) {
        // Any code other than ERR_OK, including a user cancel, is reported as a failure.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            showMessage("支付成功", true)
        } else {
            showMessage("支付失败", false)
        }
    }

    fun postMessage(type: Int, requestData: Any) {
        // The data is wrapped in a map keyed by the type itself, which handleMessage reads back;
        // with no handler, the request is dropped without notice.
        val message: Message = handler?.obtainMessage(type, HashMap<Int, Any>().apply {
            this[type] = requestData
        }) ?: return
        handler?.sendMessage(message)
    }

    private fun showMessage(message: String, isSuccess: Boolean) {
        // Posts to the main thread; payment outcomes use onPlayComplete, and a null callback drops
        // the result.
        MainThreadBus.instance().runOnMain {
            callback?.onPlayComplete(message, isSuccess)
        }
    }

    private fun startDeductAuth(activity: Activity, signParams: String) {
        // The signing string is URL-decoded before it is placed under sign_params.
        val bizContent = mapOf("sign_params" to URLDecoder.decode(signParams))

        // The result comes back through onResult on this same object.
        OpenAuthTask(activity).execute(
            ALI_DEMF_PID,
            OpenAuthTask.BizType.Deduct,
            bizContent,
            this,
            true
        )
    }

    private fun notifyCallback(message: String?, isSuccess: Boolean) {
        // Signing, authorization and bank outcomes use onAuthComplete, also posted to the main
        // thread.
        MainThreadBus.instance().runOnMain {
            callback?.onAuthComplete(message, isSuccess)
        }
    }

    /**
     * ALI_DEMF_PID identifies the deduct-signing request, and WX_APP_ID is both the fallback appid
     * and the id the WeChat API registers with.
     */
    companion object {
        private const val ALI_DEMF_PID = "YOUR_ALIPAY_PID"
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
    }
}
