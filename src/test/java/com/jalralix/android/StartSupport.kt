package com.jalralix.android

import android.os.Looper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Runs the main looper until [done] holds (network answers arrive on other threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Signs a phone in on the stand-in server as the login screen does (captcha, SMS, login); returns its token. */
fun serverLogin(phone: String): String {
    val http = OkHttpClient()
    val base = config.ApiConfig.baseUrl
    fun post(path: String, json: String) = http.newCall(Request.Builder().url(base + path)
        .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
    http.newCall(Request.Builder().url(base + "captcha?seed=0.5").build()).execute().close()
    post("user/sms", """{"un":"$phone","authCode":"${StubServer.captchaOf("0.5")}","s":0.5}""")
    val answer = post("user/login", """{"un":"$phone","authCode":"${StubServer.smsCodeOf(phone)}"}""")
    return Regex("\"token\":\"(\\w+)\"").find(answer)!!.groupValues[1]
}
