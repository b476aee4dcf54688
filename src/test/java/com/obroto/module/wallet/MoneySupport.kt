package com.obroto.module.wallet

import com.google.gson.Gson
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import config.ApiConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** A user of the stand-in server, signed in on the app as the login screen leaves it. */
class ServerUser(val phone: String) {
    val token = serverLogin(phone)
    val uid = Regex("\"account\":\\{\"id\":\"(\\w+)\"").find(get("user/master"))!!.groupValues[1]

    init {
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"$uid"}}""", LoginData::class.java)
    }

    fun get(path: String): String = call(Request.Builder().url(ApiConfig.baseUrl + path))

    fun post(path: String, json: String): String =
        call(Request.Builder().url(ApiConfig.baseUrl + path).post(json.toRequestBody("application/json".toMediaType())))

    private fun call(request: Request.Builder) =
        OkHttpClient().newCall(request.header("Authorization", token).build()).execute().body!!.string()

    /** A bill the server keeps for this user (products by id), as the app's bill/save makes it. */
    fun newBill(productId: String, eid: String = "1"): String =
        Regex("\"data\":(\\d+)").find(post("bill/save", """{"ep":{"id":"$eid"},"prds":[{"id":"$productId","count":1}],"cata":1}"""))!!.groupValues[1]

    /** The bill's status as the server has it (1 unpaid, 3 paid). */
    fun billStatus(id: String): Int = Regex("\"status\":(\\d+)").find(get("bill/detail?id=$id"))!!.groupValues[1].toInt()

    fun walletTotal(eid: String = "1"): Double = Regex("\"total\":([\\d.]+)").find(get("wallet/detail?eid=$eid"))!!.groupValues[1].toDouble()
}
