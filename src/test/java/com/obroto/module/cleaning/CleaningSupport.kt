package com.obroto.module.cleaning

import android.app.Activity
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.coremodel.data.bean.LoginData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Signs a user in on the stand-in server and in the app, as the login screen leaves it. */
fun logIn(phone: String = "13800000001") {
    token = serverLogin(phone)
    App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
}

private var token = ""

/** What the server answers a path (GET, or POST with [json]), as the envelope's data. */
fun server(path: String, json: String? = null): JsonElement {
    val request = Request.Builder().url(config.ApiConfig.baseUrl + path).header("Authorization", token)
    if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
    val body = OkHttpClient().newCall(request.build()).execute().body!!.string()
    return JsonParser.parseString(body).asJsonObject["data"] ?: JsonNull.INSTANCE
}

/** The store the user picked last, as the store list saves it. */
fun pickStore(id: String) = AppSettings.setSelectedStore(server("enterprise/detail?id=$id").toString())

/** A laundry order placed on the server as the pickup form sends it; returns its id. */
fun placeOrder(note: String = "") = server("order/submit",
    """{"note":"$note","type":3,"mode":3,"rtime":${System.currentTimeMillis()},"addr":{"prov":"北京市","city":"北京市","dist":"海淀区","detail":"1号楼"},
       "station":${server("enterprise/detail?id=1")}}""").asString

fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
