/*
 * Tests the work order detail and appraisal screens against StubServer. setUp resets the server,
 * logs in and submits one fault order of type 91 through the API. Both screens start with that
 * order's id under LoginNavigator.INTENT_DATA_KEY, built by intent(). The detail test reads fields
 * and progress rows; the appraise test checks the rating rule and the stored score and text.
 */
package com.obroto.module.me.view.activity.order

import android.content.Intent
import android.widget.RatingBar
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.module.me.R
import com.obroto.module.me.click
import com.obroto.module.me.meLogin
import com.obroto.module.me.serverGet
import com.obroto.module.me.serverPost
import com.obroto.module.me.text
import com.obroto.module.me.type
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class WorkOrderTest {
    private lateinit var token: String
    private lateinit var orderId: String

    @Before
    fun setUp() {
        // The reset comes before the login, so the token is issued by the fresh server.
        StubServer.start().reset()
        token = meLogin("13900000051")
        // Type 91 is the order type the detail screen shows as "故障报修".
        orderId = serverPost("order/submit", token, """{"did":"d1","note":"漏水","type":91,"contact":{"name":"李四","pn":"13900000051"}}""")["data"].asString
    }

    private fun intent(cls: Class<*>) = Intent(App.instance, cls).putExtra(LoginNavigator.INTENT_DATA_KEY, orderId)

    @Test
    fun detailShowsTheOrderAndItsProgress() {
        val detail = Robolectric.buildActivity(MyWorkOrderDetailActivity::class.java, intent(MyWorkOrderDetailActivity::class.java)).setup().get()
        val progress = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecyclerView)!!
        // Waits until the id is shown and the progress list has at least one row, since the
        // asserts read both.
        idleUntil { detail.text(R.id.mTvId) == orderId && (progress.adapter?.itemCount ?: 0) > 0 }
        assertEquals("故障报修", detail.text(R.id.mTvType))
        assertEquals("李四", detail.text(R.id.mTvContactName))
        // The device id is shown with its label prefix.
        assertEquals("编号：d1", detail.text(R.id.mTvDid))
        // A freshly submitted order has exactly one progress entry.
        assertEquals(1, progress.adapter!!.itemCount)
    }

    @Test
    fun appraiseNeedsARatingAndSendsIt() {
        val appraise = Robolectric.buildActivity(AppraiseActivity::class.java, intent(AppraiseActivity::class.java)).setup().get()
        // With no rating set, submit stops at the toast and sends nothing.
        appraise.click(R.id.mTvSubmit)
        assertEquals("请评分", ShadowToast.getTextOfLatestToast())
        // A rating of 4f is stored on the server as the string "4".
        appraise.findViewById<RatingBar>(R.id.mRatingBar)!!.rating = 4f
        appraise.type(R.id.mEtAppraise, "师傅很准时")
        appraise.click(R.id.mTvSubmit)
        idleUntil { appraise.isFinishing }
        assertEquals("感谢您的评价！", ShadowToast.getTextOfLatestToast())
        // Reads the order back from the server to check the stored score and text.
        val ord = serverGet("order/detail?id=$orderId", token).getAsJsonObject("data").getAsJsonObject("ord")
        assertEquals("4", ord["score"].asString)
        assertEquals("师傅很准时", ord["appraise"].asString)
    }
}
