/*
 * Checks the points detail screen's tabs against StubServer records. A points/add POST first
 * credits 8 points; the first tab must then list the record with its task label, and the spending
 * tab must show its empty view. The activity controller is kept in a field so tearDown can finish
 * whatever was built. A local texts helper collects the strings of visible TextViews, and page()
 * applies it to the fragment behind the pager's current item.
 */
package com.obroto.module.home.view.activity.points

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.module.home.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class PointsDetailActivityTest {
    /**
     * Null until the test builds the activity, in which case tearDown does nothing.
     */
    private var controller: ActivityController<PointsDetailActivity>? = null

    @After
    fun tearDown() {
        // Drives the built activity through the rest of its lifecycle after each test.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Walks children in order and drops any child that is not VISIBLE, together with its subtree,
     * so hidden labels are not counted; views that are neither groups nor text give nothing.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).filter { v.getChildAt(it).visibility == View.VISIBLE }.flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** The tabs list the server's point records: all of them, then only the gains, then only the (no) spendings. */
    @Test
    fun tabsListTheServersRecords() {
        StubServer.start().reset()
        val token = serverLogin("13800000011")
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
        // Seeds one 8-point record before the screen loads; close() releases the response, whose
        // body is not read.
        OkHttpClient().newCall(Request.Builder().url(config.ApiConfig.baseUrl + "points/add").header("Authorization", token)
            .post("""{"adId":"linkshangou","type":101,"addScoreType":6,"addScore":8}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().close()

        controller = Robolectric.buildActivity(PointsDetailActivity::class.java).setup()
        val activity = controller!!.get()
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mVpPointsDetail)!!
        // Indexes the fragments by pager position, which relies on the fragment manager's list
        // following tab order.
        fun page() = activity.supportFragmentManager.fragments[pager.currentItem].view
        idleUntil { "+8" in texts(page()) }
        assertTrue("任务奖励" in texts(page()))

        // Tapping the out tab should move the pager to position 2.
        activity.findViewById<View>(R.id.mLlOut)!!.performClick()
        // Waits for both the page switch and the empty view, since the records load
        // asynchronously.
        idleUntil { pager.currentItem == 2 && page()!!.findViewById<View>(R.id.mTvNoData)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page()!!.findViewById<View>(R.id.mTvNoData)!!.visibility)
    }
}
