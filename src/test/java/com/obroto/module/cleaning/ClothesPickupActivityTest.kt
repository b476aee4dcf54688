/*
 * Exercises ClothesPickupActivity, the pickup booking form, with store 1 picked and addresses
 * placed on StubServer at set distances east of it. A booking fills the default address, sets a
 * time by calling onTimePicked directly, chooses a note and clicks mLlLaundry. It then follows the
 * finished form to OrderSuccessActivity and compares that screen with the server's order. The
 * refusal test submits three times and expects, in order, the range toast with no address, the
 * range toast with a far address, then the terms toast with a near one, and no saved order.
 */
package com.obroto.module.cleaning

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.module.cleaning.view.activity.clothes.ClothesPickupActivity
import com.obroto.module.cleaning.view.activity.order.OrderSuccessActivity
import com.obroto.module.cleaning.view.dialog.AddressDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // the cells stack their views: a tall screen shows whole lists
class ClothesPickupActivityTest {
    @Before
    fun setUp() {
        StubServer.start().reset()
        logIn()
        // Store 1's location is the point the addresses' distances are measured from.
        pickStore("1")
    }

    /** An address of the user's on the server, [km] east of the store (at 116.31, 39.98). */
    private fun saveAddress(detail: String, km: Int) = server("address/save",
        """{"name":"张三","pn":"13800000001","prov":"北京市","city":"北京市","dist":"海淀区","detail":"$detail","marker":"家",
           "geo":{"type":"Point","coordinates":[${116.31 + km / 85.0},39.98]}}""")

    /** The pickup form, opened through its route as the laundry home and the store list open it. */
    private fun openForm(): ClothesPickupActivity {
        ARouter.getInstance().build("/cleaning/module/ClothesPickupActivity").navigation(App.instance)
        // ARouter starts the activity from the App context, so the intent is read from the App's
        // shadow.
        val intent = shadowOf(App.instance).nextStartedActivity
        return Robolectric.buildActivity(ClothesPickupActivity::class.java, intent).setup().get()
    }

    private fun ClothesPickupActivity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun submitShows(form: ClothesPickupActivity, message: String) {
        // Cleared first so a toast from an earlier submit can't end the wait or pass the check.
        ShadowToast.reset()
        form.click(R.id.mTvSubmit)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homePickupIsBookedAndItsCodeShown() {
        // 1 km east gives longitude 116.31 + 1/85 ≈ 116.3218, which the store accepts since this
        // booking succeeds.
        saveAddress("1号楼", 1)
        val form = openForm()
        // The label joins province, city, district and detail; its appearance shows the saved
        // address was loaded as the default.
        idleUntil { form.text(R.id.mTvDeliveryAddress) == "北京市北京市海淀区1号楼" }
        form.onTimePicked(2027, 3, 5, "10")
        // Row 0 of the message list becomes the note 洗前联系我 checked on the server order.
        form.findViewById<RecyclerView>(R.id.mRvMessage)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        form.click(R.id.mLlLaundry)
        form.click(R.id.mTvSubmit)
        idleUntil { form.isFinishing }
        val next = shadowOf(form).nextStartedActivity
        assertEquals(OrderSuccessActivity::class.java.name, next.component!!.className)
        // The order id travels as a string under INTENT_DATA_KEY and is also what the success
        // screen shows as its number.
        val id = next.getStringExtra("INTENT_DATA_KEY")!!
        val order = server("order/detail?id=$id").asJsonObject["ord"].asJsonObject
        assertEquals("洗前联系我", order["note"].asString)
        assertEquals(3, order["mode"].asInt)
        assertEquals("1号楼", order["addr"].asJsonObject["detail"].asString)
        assertEquals("张三", order["contact"].asJsonObject["name"].asString)

        val success = Robolectric.buildActivity(OrderSuccessActivity::class.java, next).setup().get()
        idleUntil { success.text(R.id.mTvOrderNumber) == id }
        // The pickup code is the server's code behind the 取件码： prefix.
        assertEquals("取件码：" + order["code"].asString, success.text(R.id.mTvCode))
        assertEquals("预约上门", success.text(R.id.mTvType))
    }

    @Test
    fun formRefusesWithoutAddressOutOfRangeOrTermsUnticked() {
        val form = openForm()
        // The hint stays while no address is filled, as the user has none yet.
        idleUntil { form.findViewById<TextView>(R.id.mTvDeliveryAddress)!!.hint == "请选择收衣地址" }
        // With no address at all, the refusal is the range toast, not a separate missing-address
        // message.
        submitShows(form, "超出门店取件范围")

        // 50 km gives longitude ≈ 116.31 + 0.588 = 116.898 and 2 km gives ≈ 116.3335; the far one
        // is saved first and lists first.
        saveAddress("远处", 50)
        saveAddress("近处", 2)
        form.click(R.id.mClSelectAddress)
        idleUntil { form.supportFragmentManager.findFragmentByTag("mAddressDialog") != null }
        val dialog = form.supportFragmentManager.findFragmentByTag("mAddressDialog") as AddressDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.mRvAddress)!!
        idleUntil { list.childCount == 2 }
        // Choosing the far address shows mTvSelectStore, and the submit below still refuses it.
        list.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.mTvSelectStore)!!.visibility)
        submitShows(form, "超出门店取件范围")

        form.click(R.id.mClSelectAddress)
        idleUntil { form.supportFragmentManager.findFragmentByTag("mAddressDialog") != null }
        // The dialog is looked up again by its tag rather than reusing the first reference.
        val again = form.supportFragmentManager.findFragmentByTag("mAddressDialog") as AddressDialog
        val list2 = again.requireView().findViewById<RecyclerView>(R.id.mRvAddress)!!
        idleUntil { list2.childCount == 2 }
        list2.getChildAt(1).performClick()
        assertEquals("北京市北京市海淀区近处", form.text(R.id.mTvDeliveryAddress))
        form.onTimePicked(2027, 3, 5, "10")
        // Address and time are now valid but the terms were not ticked, so only the terms toast
        // remains.
        submitShows(form, "请先阅读并同意服务条款")
        // None of the three refused submits created an order.
        assertTrue(server("order/list").asJsonArray.isEmpty)
    }
}
