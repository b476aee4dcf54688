/*
 * Opens DeviceBookingDetailActivity for a shop passed as JSON in the INTENT_DATA_KEY extra. It
 * checks that the screen shows that shop's name and a device count of 2 loaded from StubServer,
 * under the device-list caption.
 */
package com.obroto.module.home.view.activity.business

import android.content.Intent
import android.widget.TextView
import com.google.gson.Gson
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.module.home.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class DeviceBookingDetailActivityTest {

    @Test
    fun aShopWithoutShowerPositionsListsItsDevices() {
        // This class has no ServerScreens rule, so it starts and resets StubServer itself before
        // logging in.
        StubServer.start().reset()
        val token = serverLogin("13900000051")
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBookingDetailActivity::class.java)
            .putExtra("INTENT_DATA_KEY", """{"id":"1","name":"第一校区"}""")
        val activity = Robolectric.buildActivity(DeviceBookingDetailActivity::class.java, intent).setup().get()
        val count = activity.findViewById<TextView>(R.id.mTvCount)!!
        // The count is filled in asynchronously; the test waits for it to read 2 before checking
        // the other fields.
        idleUntil { count.text.toString() == "2" }
        assertEquals("第一校区", activity.binding.tvName.text.toString())
        // The device-list caption is expected here, unlike the free-device caption that
        // NearbyBusinessActivityTest expects for its shop.
        assertEquals("可用设备列表", activity.findViewById<TextView>(R.id.mTvCountTip)!!.text.toString())
        assertEquals("2", count.text.toString())
        // Finished explicitly because no rule tears this activity down.
        activity.finish()
    }
}
