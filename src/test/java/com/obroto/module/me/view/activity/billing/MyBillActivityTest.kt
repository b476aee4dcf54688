/*
 * Checks the bill list screen against StubServer. Bills created through the API with meLogin's
 * token appear under the tab that matches their status, and tapping a row starts the detail screen
 * with that bill's id. Both tests measure and lay out the RecyclerView by hand so rows exist as
 * child views before they are read.
 */
package com.obroto.module.me.view.activity.billing

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.module.me.R
import com.obroto.module.me.meLogin
import com.obroto.module.me.serverPost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class MyBillActivityTest {
    @get:Rule
    val screens = ServerScreens()

    /** The unpaid tab lists the user's unpaid bill from the server; a row opens the bill's detail. */
    @Test
    fun unpaidTabListsTheBillAndOpensItsDetail() {
        StubServer.start().reset()
        val token = meLogin("13900000071")
        // Creates an unpaid bill of 12.5; its id is compared later with the extra of the started
        // detail intent.
        val billId = serverPost("bill/save", token, """{"payment":12.5,"cata":1,"note":"充值"}""")["data"].asString
        // POSITION_KEY 0 opens the screen on its first tab, whose fragment is read below.
        val bills = Robolectric.buildActivity(MyBillActivity::class.java,
            Intent(App.instance, MyBillActivity::class.java).putExtra(LoginNavigator.POSITION_KEY, 0)).setup().get()
        val list = bills.supportFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // Waits until the adapter reports at least one content item, i.e. the server's bill list
        // has arrived.
        idleUntil { ((list.adapter as? BaseRecycleAdapter<*, *>)?.getContentItemCount() ?: 0) > 0 }
        // Measuring and laying out at 1000x2000 creates child views for the rows; without it
        // getChildAt(0) has no row to read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, (list.adapter as BaseRecycleAdapter<*, *>).getContentItemCount())
        // The amount 12.5 shows with two decimals as "12.50".
        assertEquals("12.50", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.mTvAmount)!!.text.toString())
        list.getChildAt(0).performClick()
        // nextStartedActivity returns the intent the row click started, which is read for the
        // target class and the bill id.
        val detail = shadowOf(bills).nextStartedActivity
        assertEquals("com.obroto.module.me.view.activity.billing.MyBillDetailActivity", detail.component!!.className)
        assertEquals(billId, detail.getStringExtra(LoginNavigator.ID_KEY))
    }

    /** Each tab lists the bills of the status its title names: the unpaid bill under one, the paid one under another. */
    @Test
    fun eachTabListsTheBillsOfTheStatusItsTitleNames() {
        val token = meLogin("13900000072")
        serverPost("bill/save", token, """{"payment":12.5,"cata":1,"note":"充值"}""")
        // The 3.0 bill is marked paid through the server, so one bill sits in each of two
        // statuses.
        StubServer.setPaid(serverPost("bill/save", token, """{"payment":3.0,"cata":1,"note":"充值"}""")["data"].asLong)
        val bills = screens.open(MyBillActivity::class.java)
        val pager = bills.findViewById<ViewPager>(R.id.mVpBill)!!
        val tabs = bills.findViewById<TabLayout>(R.id.mTlBill)!!
        // Visits every tab in pager order and collects how many rows each one lists.
        val listed = (0 until pager.adapter!!.count).map { tab ->
            pager.currentItem = tab // a tab asks for its bills when it is shown
            val page = (pager.adapter as TabPagerAdapter).getItem(tab).requireView()
            // The refresh indicator stops once the tab's request has finished, so the rows read
            // below are the server's.
            idleUntil { !page.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.isRefreshing }
            val list = page.findViewById<RecyclerView>(R.id.recycler)!!
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            // mapNotNull skips child views that have no status text.
            val statuses = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.mTvStatus)?.text?.toString() }
            // Every row's status text must equal its tab's title, which ties each tab's filter to
            // its name.
            statuses.forEach { assertEquals(tabs.getTabAt(tab)!!.text.toString(), it) }
            statuses.size
        }
        // Five tabs: one row each under the first two, the unpaid and the paid bill, and none
        // under the other three.
        assertEquals(listOf(1, 1, 0, 0, 0), listed)
    }
}
