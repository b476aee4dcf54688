/*
 * Drives the app end to end under Robolectric, from the launcher's splash and its agreement dialog
 * into the main screen, then through push taps, scan results, version checks and an expired login.
 * The helpers do three jobs: they build each screen through the ServerScreens rule's open, they
 * click views in the most recently shown dialog, and they put a login on App.instance. Tests that
 * need a user set the login before starting the main screen. StubServer holds the server-side
 * data, such as devices and releases, that the screens then fetch.
 */
package com.jalralix.android

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.obroto.lib.common.app.App
import com.obroto.lib.common.view.activity.GPushOpenActivity
import com.obroto.lib.common.view.activity.SplashActivity
import com.obroto.lib.coremodel.bus.CleanEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.ScanResultEvent
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.PushPageData
import com.obroto.lib.coremodel.http.vm.UserVM
import dialog.VersionUpdateDialog
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Reads App.instance on every access instead of storing it, so it always follows whichever App
     * is current.
     */
    private val app get() = App.instance
    @get:Rule
    val screens = ServerScreens()

    private fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails fast if the launcher entry stops pointing at SplashActivity, since every splash
        // test starts from that intent.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return screens.open(SplashActivity::class.java, intent)
    }

    /**
     * Always targets ShadowDialog's latest dialog, so it must run right after the intended dialog
     * is shown; the !! fails the test when that dialog lacks the view.
     */
    private fun clickInDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()

    private fun startMain(intent: Intent? = null) =
        screens.open(MainActivity::class.java, intent)

    /**
     * Builds LoginData by parsing JSON whose "al" object carries the token and uid u1, and stores
     * it on the app before any screen reads it.
     */
    private fun logIn(token: String) {
        app.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
    }

    @Test
    fun agreementLeadsToMainWithFourTabs() {
        val splash = launch()
        // R.id.mTvOk accepts the dialog the splash shows on a fresh launch.
        clickInDialog(R.id.mTvOk)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Replays the started intent into a real MainActivity, so the test continues on the screen
        // the splash chose.
        val main = startMain(next)
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager)!!
        assertEquals(4, pager.adapter!!.count)
        // Logged out: no driving tab.
        assertEquals(View.GONE, main.findViewById<View>(R.id.mLlDrivingExam)!!.visibility)
        main.findViewById<View>(R.id.mLlMe)!!.performClick()
        // With four pages, index 3 is the last one, and the "me" tab selects it.
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun aNotificationTappedOnAColdStartGoesThroughTheSplash() {
        app.pushPageData = PushPageData() // the push pages are known, so the tap is routed at once
        val intent = Intent(app, GPushOpenActivity::class.java).putExtra("id", "n1").putExtra("pushType", "1")
        val open = screens.open(GPushOpenActivity::class.java, intent)
        assertTrue(open.isFinishing)
        val next = shadowOf(open).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // The push reaches the splash as JSON under OBJECT_KEY, so its id appears there as the
        // quoted string "n1".
        assertTrue(next.getStringExtra("OBJECT_KEY")!!.contains("\"n1\""))
    }

    @Test
    fun decliningTwiceFinishes() {
        val splash = launch()
        clickInDialog(R.id.mTvCancel)
        // The first decline leaves the splash running; only the second click finishes it, and it
        // starts no screen.
        assertFalse(splash.isFinishing)
        clickInDialog(R.id.mTvCancel)
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun scannedDeviceCodeOpensDeviceScreen() {
        // serverLogin yields the token for that phone number; the device is then registered on
        // StubServer so the main screen can look it up.
        logIn(serverLogin("13800000001"))
        StubServer.addDevice("A1B2C3D4E5F6", "饮水机")
        val main = startMain()
        // The scan arrives as a sticky CleanEvent that carries the 12-character device code,
        // posted after the main screen exists.
        EventBus.postSticky(GlobalScope, CleanEvent("A1B2C3D4E5F6"))
        assertEquals("A1B2C3D4E5F6", started(main, "NavDeviceActivity")!!.getStringExtra("ID_KEY"))
    }

    /** A wallet code (the server answers its kind, 7) opens the wallet of the enterprise the code names. */
    @Test
    fun scannedWalletCodeOpensTheWalletOfItsEnterprise() {
        logIn(serverLogin("13800000004"))
        val main = startMain()
        // The scanned text goes on app.scanResult before the event is posted, because
        // ScanResultEvent itself carries only a timestamp.
        app.scanResult = "${config.ApiConfig.host}/wallet/2"
        EventBus.post(GlobalScope, ScanResultEvent(System.currentTimeMillis()))
        assertEquals("2", started(main, "MyWalletActivity")!!.getStringExtra("ID_KEY"))
    }

    /** A start asks the server for a newer version: none while the app is the latest, the update dialog once there is one. */
    @Test
    fun updateIsOfferedOnlyWhenTheServerHasANewerVersion() {
        // The first start runs against a server with no newer release. Waiting until
        // latestVersionResult holds a value proves the check finished before the test asserts that
        // no dialog appeared.
        val versionAnswer = ViewModelProvider(startMain())[UserVM::class.java].latestVersionResult
        idleUntil { versionAnswer.value != null }
        assertTrue(ShadowDialog.getShownDialogs().none { it is VersionUpdateDialog })

        // Releases version code 2, named "1.1", with a title, release notes and an APK link under
        // ApiConfig.baseUrl.
        StubServer.releaseVersion(2, "1.1", "发现新版本", "修复了已知问题", "${config.ApiConfig.baseUrl}app-1.1.apk")
        // commit writes synchronously, so the count is stored before the next start reads it.
        app.getSharedPreferences("app_settings", 0).edit().putInt("update_count", 3).commit() // from the third offer on, forced
        startMain()
        idleUntil { ShadowDialog.getShownDialogs().any { it is VersionUpdateDialog } }
        val update = ShadowDialog.getShownDialogs().filterIsInstance<VersionUpdateDialog>().single()
        // The dialog's text shows the version name prefixed with V, together with the release
        // notes.
        assertTrue(texts(update.window!!.decorView).containsAll(listOf("V1.1", "修复了已知问题")))

        // downloaded, the installer opens; the user leaves it without installing and can open it again
        update.findViewById<View>(R.id.mTvUpdateNow)!!.performClick()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL) // the test's first download
        // peekNextStartedActivity only looks and does not consume. nextStartedActivity on the next
        // line removes the intent, so the second click's intent is checked on its own.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        // After the installer is left, the dialog stays up with its button visible, so the install
        // can be started again.
        assertTrue(update.isShowing)
        assertEquals(View.VISIBLE, update.findViewById<View>(R.id.mTvUpdateNow)!!.visibility)
        update.findViewById<View>(R.id.mTvUpdateNow)!!.performClick()
        // The ?. turns a missing second start into an assertion mismatch instead of a null crash.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity?.action)
    }

    @Test
    fun loginExpiredLogsOutToLoginPage() {
        // The main screen's start must log out this user and open LoginActivity, as the test
        // name's expired token implies.
        logIn("expired-token")
        val main = startMain()
        assertTrue(started(main, "LoginActivity") != null)
        assertFalse(app.isLoggedIn())
        assertEquals(View.GONE, main.findViewById<View>(R.id.mLlDrivingExam)!!.visibility)
    }
}
