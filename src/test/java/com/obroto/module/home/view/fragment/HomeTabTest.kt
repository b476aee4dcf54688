package com.obroto.module.home.view.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalralix.android.MainActivity
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.jalralix.android.standInTabsAndViewModels
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.module.home.R
import com.obroto.module.home.view.activity.points.SignInActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val started = mutableListOf<ActivityController<*>>()
    private lateinit var token: String

    @After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    @Before
    fun setUp() {
        StubServer.start().reset()
        standInTabsAndViewModels()
        // Not the first launch: the points system may show.
        AppSettings.appLaunchCount = 2
        token = serverLogin("13800000009")
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
    }

    private fun server(path: String) = OkHttpClient().newCall(Request.Builder().url(config.ApiConfig.baseUrl + path)
        .header("Authorization", token).build()).execute().body!!.string()

    private fun texts(v: View?): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Whether a text shown under [v] holds [part] (task rows read "name（done/limit）"). */
    private fun shows(v: View?, part: String) = texts(v).any { it.contains(part) }

    private fun startMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup()

    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    @Test
    fun helpCentreOpensTheSupportPageWithTheServersTicket() {
        val main = startMain().get()
        home(main).requireView().findViewById<View>(R.id.mLlHelpCenter)!!.performClick()
        var opened: Intent? = null
        idleUntil {
            opened = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className?.endsWith("WebActivity") == true }
            opened != null
        }
        assertTrue(opened!!.extras!!.keySet().any { opened!!.extras!!.get(it).toString().contains("ticket=ticket-") })
    }

    /** Opening sign-in checks today in once; opening it again does not check in twice. */
    @Test
    fun signInChecksTodayInOnce() {
        val first = Robolectric.buildActivity(SignInActivity::class.java).also { started += it }.setup()
        idleUntil { "+5" in dialogTexts() }
        assertTrue(server("user/task").contains("\"validScore\":\"5\""))
        val grid = first.get().findViewById<RecyclerView>(R.id.mRvSignIn)!!
        assertEquals(7, grid.adapter!!.itemCount)
        first.pause().stop().destroy()
        started -= first

        ShadowDialog.reset()
        val again = Robolectric.buildActivity(SignInActivity::class.java).also { started += it }.setup()
        idleUntil { again.get().findViewById<View>(R.id.mLlRootView)!!.visibility == View.VISIBLE }
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(server("user/task").contains("\"validScore\":\"5\""))
        assertTrue("+5" !in dialogTexts())
    }
}
