/*
 * Runs MainActivity's home and free-water tabs and the sign-in screen against StubServer, checking
 * what they show and what they change on the server. setUp marks the app as launched before and
 * logs a phone in. server() reads endpoints with the same token, so tests can seed data such as a
 * favourite device or check recorded scores. Helpers read the visible texts under a view or in the
 * latest dialog that is still showing. The timed-task test depends on order: the task is opened,
 * the activity leaves the foreground, time passes, and only the return scores it.
 */
package com.obroto.module.home.view.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalralix.android.MainActivity
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.jalralix.android.started
import com.jalralix.android.texts
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.module.home.R
import com.obroto.module.home.view.activity.points.SignInActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule
    val screens = ServerScreens()
    private lateinit var token: String

    @Before
    fun setUp() {
        // Not the first launch: the points system may show.
        AppSettings.appLaunchCount = 2
        token = serverLogin("13800000009")
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
    }

    /**
     * GET with the test's token; the whole body is returned whatever the status.
     */
    private fun server(path: String) = OkHttpClient().newCall(Request.Builder().url(config.ApiConfig.baseUrl + path)
        .header("Authorization", token).build()).execute().body!!.string()

    /** Whether a text shown under [v] holds [part] (task rows read "name（done/limit）"). */
    private fun shows(v: View?, part: String) = texts(v).any { it.contains(part) }

    private fun startMain(): ActivityController<MainActivity> =
        screens.build(MainActivity::class.java).setup()

    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /**
     * Empty when no dialog was shown or the latest one is dismissed, so a stale dialog's text does
     * not count.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    @Test
    fun homeTabShowsTheServersDevicesPointsAndTasks() {
        // Makes d1 a favourite before the home tab loads, so it appears among the common devices.
        server("device/favorite?id=d1")
        val main = startMain().get()
        val home = home(main)
        // Waits for both the device list and the task list, which load separately.
        idleUntil { shows(home.view, "1号楼热水") && shows(home.view, "闪购领积分") }
        assertTrue(shows(home.view, "1号楼热水"))
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.mTvNoData)!!.visibility)
        // Only the video task is matched in its progress form, 0 of 5; the others are matched by
        // name alone.
        assertTrue(listOf("看视频领积分（0/5）", "浏览活动页", "闪购领积分").all { shows(home.view, it) })
        assertEquals("0", home.requireView().findViewById<TextView>(R.id.mTvPoints)!!.text.toString())
    }

    @Test
    fun aUserWithNoDevicesIsToldSo() {
        // The empty label starts with no text, so waiting for non-empty text waits for the load to
        // finish.
        val noData = home(startMain().get()).requireView().findViewById<TextView>(R.id.mTvNoData)!!
        idleUntil { noData.text.isNotEmpty() }
        assertEquals("暂无常用设备", noData.text.toString())
        assertTrue(noData.isShown)
    }

    @Test
    fun helpCentreOpensTheSupportPageWithTheServersTicket() {
        val main = startMain().get()
        home(main).requireView().findViewById<View>(R.id.mLlHelpCenter)!!.performClick()
        // Finds the started web screen by class name, then searches the string form of every extra
        // for the server-issued ticket.
        val opened = started(main, "WebActivity")
        assertTrue(opened!!.extras!!.keySet().any { opened!!.extras!!.get(it).toString().contains("ticket=ticket-") })
    }

    @Test
    fun freeWaterTabListsTheTasksAndOpensSignIn() {
        val main = startMain().get()
        // Jumps to the third tab without animation, then idles the main looper so its fragment is
        // attached before it is looked up.
        main.findViewById<androidx.viewpager.widget.ViewPager>(com.jalralix.android.R.id.mViewPager)!!.setCurrentItem(2, false)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FreeWaterFragment>().single()
        val special = tab.requireView().findViewById<RecyclerView>(R.id.mRvSpecialTask)!!
        val day = tab.requireView().findViewById<RecyclerView>(R.id.mRvDayTask)!!
        idleUntil { shows(special, "闪购领积分") && shows(day, "浏览活动页") }
        // Each task must appear only in its own list: the shopping task under special tasks and
        // the browsing task under daily tasks.
        assertTrue(shows(special, "闪购领积分") && !shows(special, "浏览活动页") && !shows(day, "闪购领积分"))
        tab.requireView().findViewById<View>(R.id.mIvSign)!!.performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** A timed task (a shopping link) scores once the user comes back after its valid time, and the reward shows. */
    @Test
    fun timedTaskScoresOnReturnAndShowsTheReward() {
        val controller = startMain()
        val home = home(controller.get())
        val tasks = home.requireView().findViewById<RecyclerView>(R.id.mRvTask)!!
        idleUntil { shows(tasks, "闪购领积分") }
        val row = (0 until tasks.childCount).map { tasks.getChildAt(it) as ViewGroup }.first { shows(it, "闪购领积分") }
        // The row's "去完成" button starts the task.
        val button = ArrayList<View>().also { row.findViewsWithText(it, "去完成", View.FIND_VIEWS_WITH_TEXT) }.single()
        // Starting the task must open the shopping link as the Intent's data string.
        button.performClick()
        assertEquals("taobao://shangou", shadowOf(controller.get()).nextStartedActivity.dataString)
        // Leaves the foreground, as a user switching apps would.
        controller.pause().stop()
        // Away longer than the task's valid time (1 s).
        Thread.sleep(2100)
        // Real time has passed 2.1 s and Robolectric's clock now moves 3 s, both past the 1 s
        // valid time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        // Coming back runs restart and resume, where the score must be granted and the reward
        // dialog shown.
        controller.restart().resume()
        idleUntil { "+8" in dialogTexts() }
        assertTrue("继续领积分" in dialogTexts())
        // The server must also record the 8 points.
        assertTrue(server("user/task").contains("\"validScore\":\"8\""))
    }

    /** Opening sign-in checks today in once; opening it again does not check in twice. */
    @Test
    fun signInChecksTodayInOnce() {
        // The first opening should check the user in and show a +5 dialog.
        val first = screens.build(SignInActivity::class.java).setup()
        idleUntil { "+5" in dialogTexts() }
        assertTrue(server("user/task").contains("\"validScore\":\"5\""))
        val grid = first.get().findViewById<RecyclerView>(R.id.mRvSignIn)!!
        // The grid holds seven day cells.
        assertEquals(7, grid.adapter!!.itemCount)
        first.pause().stop().destroy()

        // Clears Robolectric's dialog record so the +5 check below cannot see the first screen's
        // dialog.
        ShadowDialog.reset()
        val again = screens.build(SignInActivity::class.java).setup()
        // Waits for the second screen's content, then lets 300 ms pass and idles, so a delayed
        // check-in would have run by the assertions.
        idleUntil { again.get().findViewById<View>(R.id.mLlRootView)!!.visibility == View.VISIBLE }
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The score is still 5, so no second check-in reached the server.
        assertTrue(server("user/task").contains("\"validScore\":\"5\""))
        assertTrue("+5" !in dialogTexts())
    }
}
