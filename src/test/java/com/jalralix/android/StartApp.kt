package com.jalralix.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.LoginEvent
import com.obroto.module.me.meLogin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.io.File

/**
 * The README's start command (`mvn -Dtest=StartApp test`): runs the app as Android does — the
 * stand-in server, App from the manifest, the launcher intent — agrees to the privacy terms and
 * goes on to the main screen, logs in as the login screen does and shows the me tab, saving a PNG of
 * each screen under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /** Saves the screen, and the dialog over it when one is showing. */
    private fun shot(activity: Activity, name: String) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        save(activity.window.decorView, name)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { save(it.window!!.decorView, "$name-dialog") }
    }

    private fun save(view: android.view.View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN " + file.absolutePath)
    }

    @Test
    fun start() {
        StubServer.start()
        val app = App.instance
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        shot(splash, "1-splash")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.mTvOk)!!.performClick()
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shot(main, "2-main")

        // Logged in as the login screen leaves it (account on the stand-in server, login event to the main screen).
        meLogin("13800000023")
        EventBus.post((main as AppCompatActivity).lifecycleScope, LoginEvent(System.currentTimeMillis()))
        main.findViewById<View>(R.id.mLlMe)!!.performClick()
        idleUntil { "用户0023" in texts(main.window.decorView) }
        shot(main, "3-me-logged-in")
        main.findViewById<View>(R.id.mLlHome)!!.performClick()
        shot(main, "4-home-logged-in")
    }
}
