/*
 * Bridges a WebView's JavaScript to the app: page navigation chosen by a numeric type, JSON
 * strings built from the login and task data held by App.instance(), and event-bus posts for
 * rewarded videos and score refreshes. Every value is read fresh on each call, so JavaScript
 * always sees the current state.
 */
package com.obroto.lib.common.interfaces

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.Logger
import com.obroto.lib.common.util.LoginNavigator
import json.JsonUtil
import bus.EventBus

class WebAppInterface(private val context: Context) {

    val tag = "WebAppInterface"

    //跳转页面，1：详情页，2：赛事页，3：主页
    @JavascriptInterface
    public fun jumpPage(type: Int, json: String) {
        // Only types 1 and 2 parse json; type 3 ignores it, and any other type does nothing.
        when (type) {
            1 -> {
                val param = JsonUtil.fromJson(json, Map::class.java)
                // The null-safe lookup means unparseable JSON or a missing key hands a null id to
                // the navigator.
                val id = param?.get("id") as String?
                LoginNavigator.openDetail(context as Activity, id)
            }

            2 -> {
                val param = JsonUtil.fromJson(json, Map::class.java)
                val id = param?.get("eid") as String?
                LoginNavigator.openEvent(context as Activity, id)
            }

            3 -> {
                LoginNavigator.openHome(context as Activity, null, null)
            }
        }
    }

    // 返回当前用户的 token 和积分
    @JavascriptInterface
    public fun sendScoreAndToken(): String {
        Logger.debug(tag, "sendScoreAndToken()")
        // Missing login or task data falls back to an empty token and score 0, so both keys are
        // always present.
        val token = App.instance().loginData?.al?.token ?: ""
        val score = App.instance().taskData?.accScoreRsp?.validScore ?: 0
        val map = mapOf("token" to token, "score" to score)
        val st = JsonUtil.toJson(map)
        Logger.debug(tag, st)
        return st
    }

    // 返回是否还有可观看的激励视频
    @JavascriptInterface
    public fun getAdvertising(): String {
        Logger.debug(tag, "getAdvertising()")
        var watchCount = 0
        val wd1 = App.instance().taskData?.accScoreRsp?.limits?.firstOrNull { it.refId == "1705776998" }
        if (wd1 != null) {
            watchCount = wd1.limit ?: 0
        }
        Logger.debug(tag, "watchCount: $watchCount")

        var count = 0
        val wd2 = App.instance().taskData?.missions?.firstOrNull { it.refId == "1705776998" }
        if (wd2 != null) {
            count = wd2.limit ?: 0
        }
        Logger.debug(tag, "count: $count")
        // A limit of -1 is replaced by the mission limit, which makes hasAd false.
        watchCount = if (watchCount == -1) count else watchCount

        // For example, watchCount 2 and count 5 give true; with no matching entries both stay 0,
        // giving false.
        val hasAd = watchCount < count && count > 0
        val map = mapOf("hasAd" to hasAd)
        val st = JsonUtil.toJson(map)
        Logger.debug(tag, st)
        return st
    }

    // 观看激励视频
    @JavascriptInterface
    public fun moveAdvertising() {
        Logger.debug(tag, "moveAdvertising()")
        // Nothing is returned to JavaScript; this event string is the only signal sent.
        EventBus.post("H5_WATCH_THE_REWARDED_VIDEO")
    }

    // 更新积分显示
    @JavascriptInterface
    public fun updateScore() {
        Logger.debug(tag, "updateScore()")
        EventBus.post("H5_REFRESH_SCORE_DATA")
    }

}
