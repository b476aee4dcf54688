/*
 * Checks that the nearby shops screen lists StubServer's shops for a device kind once a location
 * fix arrives. It also checks that tapping a shop row opens DeviceBookingDetailActivity with that
 * shop's free device count. setUp signs a phone in and grants location permissions before any
 * activity exists. The test gives two devices type 6, builds the screen and feeds a simulated
 * location. It then finds the tab fragment whose ID_KEY argument is 6 and clicks the row naming
 * the shop. The started Intent is reopened through the rule to check the detail page.
 */
package com.obroto.module.home.view.activity.business

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.jalralix.android.texts
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.module.home.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class NearbyBusinessActivityTest {
    @get:Rule
    val screens = ServerScreens()

    @Before
    fun setUp() {
        val token = serverLogin("13800000010")
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Located, a kind's tab lists the server's shops with devices of that kind; a shop opens its detail with its free shower places. */
    @Test
    fun nearbyShopsOpenTheirDetail() {
        // Gives devices d1 and d2 type 6, the same value the tab fragment is looked up by below.
        listOf("d1", "d2").forEach { StubServer.setDeviceType(it, 6) }
        val controller = screens.build(NearbyBusinessActivity::class.java, Intent(App.instance, NearbyBusinessActivity::class.java).putExtra("ID_KEY", 1)).setup()
        val lm = App.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Uses network if enabled, else GPS, else passive, so the fix goes through a provider
        // LocationManager knows.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER).firstOrNull { it in lm.getProviders(true) }
            ?: LocationManager.PASSIVE_PROVIDER
        shadowOf(lm).simulateLocation(Location(provider).apply { latitude = 39.9; longitude = 116.3 })
        val activity = controller.get()
        idleUntil { "第一校区" in texts(activity.window.decorView) }
        // Several tab fragments may be attached; the one whose ID_KEY argument is 6 matches the
        // type set above.
        val list = activity.supportFragmentManager.fragments.first { it.arguments?.getInt("ID_KEY") == 6 }.requireView().findViewById<RecyclerView>(R.id.mRvBusiness)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { "第一校区" in texts(it) }.performClick()
        // Consumes the Intent that the row click started.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceBookingDetailActivity::class.java.name, detail.component!!.className)

        // Opened from that Intent, so the detail page gets the shop data the list put into it.
        val page = screens.open(DeviceBookingDetailActivity::class.java, detail)
        idleUntil { page.findViewById<TextView>(R.id.mTvName)!!.text.toString() == "第一校区" }
        // This caption and a count of 2 show the free-place path, not the device-list caption that
        // DeviceBookingDetailActivityTest expects.
        assertEquals("商家空闲设备数", page.findViewById<TextView>(R.id.mTvCountTip)!!.text.toString())
        assertEquals("2", page.findViewById<TextView>(R.id.mTvCount)!!.text.toString())
    }
}
