package com.jalralix.android

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.core.RouteTables
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.obroto.lib.common.base.BaseFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** A blank page for the tab whose route table (me) is not registered yet. */
class BlankTab : BaseFragment<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater) = ViewBinding { FrameLayout(inflater.context) }
}

/** Routes the me tab's page to a blank page (ARouter builds a group from its class). */
class BlankTabGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        listOf("/me/module/MeFragment")
            .forEach { atlas[it] = RouteMeta.build(RouteType.FRAGMENT, BlankTab::class.java, it.lowercase(), it.split('/')[1], null, -1, Int.MIN_VALUE) }
}

/** The host's part until the me module's table joins: a blank me tab; home, driving and free water are real. */
fun standInTabsAndViewModels() {
    RouteTables.register(IRouteRoot { routes -> routes["me"] = BlankTabGroup::class.java })
}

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
