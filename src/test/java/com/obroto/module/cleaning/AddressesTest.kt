/*
 * Walks the address screens end to end against StubServer. The manager starts empty, and its add
 * button opens AddAddressActivity. The form is filled, its region is chosen through the
 * AddressPicker dialog, and a first submit with a short phone is refused before a corrected one
 * saves. The server's address/list is checked after each step. A second address is posted straight
 * to the server; the manager, reloaded by a pause and resume, makes it the default and deletes the
 * first through a confirm dialog.
 */
package com.obroto.module.cleaning

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.jalralix.android.idleUntil
import com.jalralix.android.texts
import com.obroto.module.cleaning.view.activity.address.AddAddressActivity
import com.obroto.module.cleaning.view.activity.address.AddressManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // both address rows on screen: each row stacks its views, entry words included
class AddressesTest {
    @Before
    fun setUp() {
        // Each test starts from the server's reset state; logIn then stores the token that
        // server() sends as Authorization.
        StubServer.start().reset()
        logIn()
    }

    @Test
    fun addedAddressIsListedAndDeleted() {
        val controller = Robolectric.buildActivity(AddressManagerActivity::class.java).setup()
        val manager = controller.get()
        // The empty-state view being visible shows the first list load has finished, so the click
        // below acts on a loaded screen.
        idleUntil { manager.findViewById<View>(R.id.mTvNoData)!!.visibility == View.VISIBLE }
        manager.findViewById<View>(R.id.mLlAddAddress)!!.performClick()
        // The form is built from the intent the manager actually started, so any extras the
        // manager sets reach it.
        val form = Robolectric.buildActivity(AddAddressActivity::class.java, shadowOf(manager).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.mEtName)!!.setText("张三")
        // Seven digits on purpose: the first submit must be refused with the phone toast, and
        // single() later shows that submit saved nothing.
        form.findViewById<EditText>(R.id.mEtpPhone)!!.setText("1380000")
        form.findViewById<View>(R.id.mLlAddressSelect)!!.performClick() // the picker shows once the keyboard is away
        // Advances the main looper 200 ms so the delayed picker is showing; without it the latest
        // dialog is not yet the AddressPicker and the cast fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val picker = ShadowDialog.getLatestDialog() as AddressPicker
        picker.setDefaultValue("北京市", "北京市", "海淀区") // the wheels turned to the stores' district
        // Flattens the tree root first, depth first: a group with children a and b gives [group,
        // a's views…, b's views…], so the confirm button can be found by its text rather than an
        // id.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(picker.window!!.decorView).first { (it as? TextView)?.text == "确定" }.performClick()
        form.findViewById<EditText>(R.id.mEtDetailAddress)!!.setText("1号楼")
        form.findViewById<View>(R.id.mTvSubmit)!!.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.mEtpPhone)!!.setText("13800000001")
        // Row 1 of the label list is the label saved as 公司 in the assertion below.
        form.findViewById<RecyclerView>(R.id.mRvAddressLabel)!!.getChildAt(1).performClick()
        form.findViewById<View>(R.id.mTvSubmit)!!.performClick()
        // The form finishes only after a save, so the server is read once it holds the address.
        idleUntil { form.isFinishing }
        // single() fails on zero or two entries, which also proves the refused submit stored
        // nothing.
        val saved = server("address/list").asJsonArray.single().asJsonObject
        assertEquals(listOf("张三", "13800000001", "海淀区", "1号楼", "公司"), listOf("name", "pn", "dist", "detail", "marker").map { saved[it].asString })
        assertTrue(saved["def"].asBoolean) // the first address is the default one

        // Back on the list, it reloads; a second address (added elsewhere) is made the default.
        server("address/save", """{"name":"李四","pn":"13800000002","prov":"北京市","city":"北京市","dist":"朝阳区","detail":"2号楼","marker":"家"}""")
        // Only this lifecycle step makes the manager fetch again; without it the posted address
        // never shows and the row count stays at one.
        controller.pause().resume()
        val list = manager.findViewById<RecyclerView>(R.id.mRvAddress)!!
        idleUntil { list.childCount == 2 }
        // The row shows province, city, district and detail joined with no separator.
        assertTrue("北京市北京市海淀区1号楼" in texts(list.getChildAt(0)))
        list.getChildAt(1).findViewById<View>(R.id.mLlSelect)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "设置成功" }
        // Making the second address the default clears the first's flag: in list order the first
        // is false and the second true, so exactly one is default.
        assertEquals(listOf(false, true), server("address/list").asJsonArray.map { it.asJsonObject["def"].asBoolean })
        assertEquals("李四", server("address/list").asJsonArray[1].asJsonObject["name"].asString)

        list.getChildAt(0).findViewById<View>(R.id.mLlDelete)!!.performClick()
        // The delete goes through only after the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mTvConfirm)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertEquals(listOf("李四"), server("address/list").asJsonArray.map { it.asJsonObject["name"].asString })
        // The adapter's count shows the screen dropped the row as well as the server.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
