package com.obroto.module.me

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.UserInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import org.robolectric.shadows.ShadowDialog

/** Signs [phone] in on the stand-in server and into App (login and account), as the login screen leaves it; returns the token. */
fun meLogin(phone: String): String {
    val token = serverLogin(phone)
    val account = serverGet("user/master", token).getAsJsonObject("data").getAsJsonObject("account")
    App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"${account["id"].asString}"}}""", LoginData::class.java)
    App.instance.saveUserInfo(Gson().fromJson(account, UserInfo::class.java))
    return token
}

/** The envelope {code, msg, data} of a GET on the stand-in server. */
fun serverGet(path: String, token: String): JsonObject {
    val answer = OkHttpClient().newCall(Request.Builder().url(config.ApiConfig.baseUrl + path).header("Authorization", token).build())
        .execute().body!!.string()
    return JsonParser.parseString(answer).asJsonObject
}

/** A POST of [json] to the stand-in server, as the app sends it; returns the envelope. */
fun serverPost(path: String, token: String, json: String): JsonObject {
    val body = json.toRequestBody("application/json".toMediaType())
    val answer = OkHttpClient().newCall(Request.Builder().url(config.ApiConfig.baseUrl + path).header("Authorization", token).post(body).build())
        .execute().body!!.string()
    return JsonParser.parseString(answer).asJsonObject
}

/** A user's tap; taps are throttled process-wide by the clock, which every test starts again from the same time. */
fun Activity.click(id: Int): Boolean {
    (com.obroto.lib.common.util.ClickThrottle::class.java.getDeclaredField("lastTimes").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    return findViewById<View>(id)!!.performClick()
}
fun Activity.type(id: Int, text: String) = findViewById<TextView>(id)!!.setText(text)
fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
fun clickInDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
