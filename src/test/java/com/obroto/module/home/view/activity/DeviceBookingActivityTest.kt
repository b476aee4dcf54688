package com.obroto.module.home.view.activity

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.jalralix.android.MainActivity
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.module.home.R
import com.obroto.module.home.view.fragment.HomeFragment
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
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class DeviceBookingActivityTest {
    private val started = mutableListOf<ActivityController<*>>()
    private lateinit var token: String

    @After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    @Before
    fun setUp() {
        StubServer.start().reset()
        token = serverLogin("13800000011")
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun texts(v: View?): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** From the home tab: located, the booking screen lists the server's shops; choosing card use sets the shower mode on the server. */
    @Test
    fun bookingListsNearbyShopsAndSetsCardUse() {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .requireView().findViewById<View>(R.id.mLlDevice)!!.performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == DeviceBookingActivity::class.java.name }

        val page = Robolectric.buildActivity(DeviceBookingActivity::class.java, intent).also { started += it }.setup().get()
        val lm = App.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER).firstOrNull { it in lm.getProviders(true) }
            ?: LocationManager.PASSIVE_PROVIDER
        shadowOf(lm).simulateLocation(Location(provider).apply { latitude = 39.9; longitude = 116.3 })
        val list = page.findViewById<View>(R.id.mRvBusiness)!!
        idleUntil { "第二校区" in texts(list) }
        assertTrue("第一校区" in texts(list))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.mLlTitle)!!.visibility)

        page.findViewById<View>(R.id.mClCard)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.obroto.lib.common.R.id.mTvConfirm)!!.performClick()
        // Both marks show until the server has answered; then only the chosen one.
        idleUntil { page.findViewById<View>(R.id.mIvPassword)!!.visibility == View.GONE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.mIvPassword)!!.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.mIvCard)!!.visibility)
        val master = OkHttpClient().newCall(Request.Builder().url(config.ApiConfig.baseUrl + "user/master")
            .header("Authorization", token).build()).execute().body!!.string()
        assertTrue(master, master.contains("\"showerMode\":\"1\""))
    }
}
