/*
 * Tests two entry points: the list of followed devices, filled from the cached master data, where
 * a tap opens NavDeviceActivity with the device id; and the add-device form, which rejects a bad
 * code with a toast and passes a valid one on to NfcActivity.
 */
package com.obroto.module.device.view.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.MasterData
import com.obroto.module.device.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeviceListActivityTest {

    @Test
    fun myDevicesAreListedAndATapOpensTheDevice() {
        // The list reads App.instance.masterData, so it is set before the activity is built.
        App.instance.masterData = Gson().fromJson(
            """{"favos":[{"id":"d1","name":"1号楼热水","status":1,"addr":{"fullAddress":"一号楼"}}]}""", MasterData::class.java)
        val activity = Robolectric.buildActivity(DeviceListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRvMyDevice)!!
        // Without an explicit measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1号楼热水", row.findViewById<TextView>(R.id.mTvName)!!.text.toString())
        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.obroto.module.device.view.activity.NavDeviceActivity", next.component!!.className)
        assertEquals("d1", next.getStringExtra("ID_KEY"))
    }

    @Test
    fun aTypedCodeIsCheckedThenBound() {
        val activity = Robolectric.buildActivity(AddDeviceActivity::class.java).setup().get()
        val field = activity.findViewById<EditText>(R.id.mEtId)!!
        val save = activity.findViewById<View>(R.id.mTvSave)!!
        // Four characters, short of the 12 to 16 the toast asks for, so no activity is started.
        field.setText("12ab")
        save.performClick()
        assertEquals("请输入12到16位的字母和数字组成的有效设备编号", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        // Twelve letters and digits, inside that range, so the code goes on to NfcActivity.
        field.setText("ABCD12345678")
        save.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.obroto.module.device.view.activity.NfcActivity", next.component!!.className)
        assertEquals("ABCD12345678", next.getStringExtra("ID_KEY"))
    }
}
