package com.obroto.module.me.view.activity.billing

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.me.R
import com.obroto.module.me.meLogin
import com.obroto.module.me.serverPost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class MyBillActivityTest {

    /** The unpaid tab lists the user's unpaid bill from the server; a row opens the bill's detail. */
    @Test
    fun unpaidTabListsTheBillAndOpensItsDetail() {
        StubServer.start().reset()
        val token = meLogin("13900000071")
        val billId = serverPost("bill/save", token, """{"payment":12.5,"cata":1,"note":"充值"}""")["data"].asString
        val bills = Robolectric.buildActivity(MyBillActivity::class.java,
            Intent(App.instance, MyBillActivity::class.java).putExtra(LoginNavigator.POSITION_KEY, 0)).setup().get()
        val list = bills.supportFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.recycler)!!
        idleUntil { ((list.adapter as? BaseRecycleAdapter<*, *>)?.getContentItemCount() ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, (list.adapter as BaseRecycleAdapter<*, *>).getContentItemCount())
        assertEquals("12.50", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.mTvAmount)!!.text.toString())
        list.getChildAt(0).performClick()
        val detail = shadowOf(bills).nextStartedActivity
        assertEquals("com.obroto.module.me.view.activity.billing.MyBillDetailActivity", detail.component!!.className)
        assertEquals(billId, detail.getStringExtra(LoginNavigator.ID_KEY))
    }
}
