/*
 * Exercises the device booking screen against StubServer under Robolectric. setUp logs a phone in,
 * stores the token in App and grants fine and coarse location, so the screen may read the
 * simulated fix fed later. The first test goes from the home tab's device entry to the booking
 * screen, feeds a location, and waits for shop names. It then picks card use through a confirm
 * dialog and reads the user's mode back from the server over HTTP. The second test checks that
 * recreating the activity leaves exactly one booking fragment.
 */
package com.obroto.module.home.view.activity

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.google.gson.Gson
import com.jalralix.android.MainActivity
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.jalralix.android.texts
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.module.home.R
import com.obroto.module.home.view.fragment.DeviceBookingFragment
import com.obroto.module.home.view.fragment.HomeFragment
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeviceBookingActivityTest {
    @get:Rule
    val screens = ServerScreens()
    /**
     * Kept for direct server requests that must act as the same user as the app.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        token = serverLogin("13800000011")
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** From the home tab: located, the booking screen lists the server's shops; choosing card use sets the shower mode on the server. */
    @Test
    fun bookingListsNearbyShopsAndSetsCardUse() {
        val main = screens.open(MainActivity::class.java)
        // Clicks the home fragment's device entry; single() fails unless MainActivity holds
        // exactly one HomeFragment.
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .requireView().findViewById<View>(R.id.mLlDevice)!!.performClick()
        // Skips any other starts MainActivity queued until it reaches the booking screen's Intent.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == DeviceBookingActivity::class.java.name }

        val page = screens.open(DeviceBookingActivity::class.java, intent)
        val lm = App.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Uses network if enabled, else GPS, else passive, so the simulated fix goes through a
        // provider LocationManager knows.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER).firstOrNull { it in lm.getProviders(true) }
            ?: LocationManager.PASSIVE_PROVIDER
        shadowOf(lm).simulateLocation(Location(provider).apply { latitude = 39.9; longitude = 116.3 })
        val list = page.findViewById<View>(R.id.mRvBusiness)!!
        // Waits for one shop to appear, then checks that the other is listed as well.
        idleUntil { "第二校区" in texts(list) }
        assertTrue("第一校区" in texts(list))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.mLlTitle)!!.visibility)

        page.findViewById<View>(R.id.mClCard)!!.performClick()
        // Confirms in the latest dialog; the confirm button id comes from the common library's
        // resources.
        ShadowDialog.getLatestDialog().findViewById<View>(com.obroto.lib.common.R.id.mTvConfirm)!!.performClick()
        // No mark shows until the server has answered; then only the chosen one.
        idleUntil { page.findViewById<View>(R.id.mIvPassword)!!.visibility == View.GONE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.mIvPassword)!!.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.mIvCard)!!.visibility)
        // Reads user/master with the test's token to check that the choice was stored on the
        // server and not just drawn; the body doubles as the assertion message.
        val master = OkHttpClient().newCall(Request.Builder().url(config.ApiConfig.baseUrl + "user/master")
            .header("Authorization", token).build()).execute().body!!.string()
        assertTrue(master, master.contains("\"showerMode\":\"1\""))
    }

    /** Recreated (e.g. turned), the booking screen still holds a single booking list. */
    @Test
    fun recreatedBookingScreenKeepsOneBookingList() {
        val controller = screens.build(DeviceBookingActivity::class.java).setup()
        // Recreating replays a configuration change; restoring the saved fragment while onCreate
        // also adds a fresh one would give two.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<DeviceBookingFragment>().size)
    }
}
