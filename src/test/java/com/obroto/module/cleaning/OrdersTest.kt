/*
 * Drives the order screens against orders that placeOrder puts on StubServer. StubServer then
 * moves each order to a status directly: ACCEPTED for cancelling and changing the address,
 * collected with products for billing. MyOrdersActivity is reached by its ARouter route and lists
 * newest first. OrderDetailsActivity is built from an order id, and its controller is kept where a
 * pause and resume must reload it after a server change such as a payment.
 */
package com.obroto.module.cleaning

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.enums.WorkOrderStatus
import com.obroto.lib.coremodel.data.enums.WorkOrderType
import com.obroto.module.cleaning.view.activity.order.MyOrdersActivity
import com.obroto.module.cleaning.view.activity.order.OrderDetailsActivity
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
class OrdersTest {
    @Before
    fun setUp() {
        StubServer.start().reset()
        logIn()
    }

    /**
     * Returns the controller after setup, so callers can take the screen or cycle its lifecycle.
     */
    private fun details(id: String) = Robolectric.buildActivity(OrderDetailsActivity::class.java,
        android.content.Intent(App.instance, OrderDetailsActivity::class.java).putExtra("INTENT_DATA_KEY", id)).setup()

    @Test
    fun myOrdersListsTheOrdersAndOpensOne() {
        val first = placeOrder("一")
        // Placed second, so it lists first.
        val second = placeOrder("二")
        // The route carries DELIVERY as an int extra; the started intent is read from the App's
        // shadow.
        ARouter.getInstance().build("/cleaning/module/MyOrdersActivity").withInt("INTENT_DATA_KEY", WorkOrderType.DELIVERY.type).navigation(App.instance)
        val screen = Robolectric.buildActivity(MyOrdersActivity::class.java, shadowOf(App.instance).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.mRvMyOrder)!!
        // At least two rows must be laid out, enough to reach both placed orders.
        idleUntil { list.childCount >= 2 }
        assertEquals("我的订单", screen.text(R.id.mTvTitle))
        assertEquals(second, list.getChildAt(0).findViewById<android.widget.TextView>(R.id.mTvOrderId)!!.text.toString())
        assertEquals(first, list.getChildAt(1).findViewById<android.widget.TextView>(R.id.mTvOrderId)!!.text.toString())
        // The action button of row 1, the first order, opens its details with its id.
        list.getChildAt(1).findViewById<View>(R.id.mBtnAction)!!.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(first, next.getStringExtra("INTENT_DATA_KEY"))
    }

    @Test
    fun anAssignedOrderIsCancelled() {
        val id = placeOrder()
        // Set before the details screen opens, so its first load shows the assigned status.
        StubServer.moveOrder(id, WorkOrderStatus.ACCEPTED.status)
        val screen = details(id).get()
        idleUntil { screen.text(R.id.mTvStatus) == "已指派" }
        screen.findViewById<View>(R.id.mTvCancelOrder)!!.performClick()
        idleUntil { screen.text(R.id.mTvStatus) == "已取消" }
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast())
        // The server holds the CANCELLED status too, not only the screen.
        assertEquals(WorkOrderStatus.CANCELLED.status, server("order/detail?id=$id").asJsonObject["ord"].asJsonObject["status"].asInt)
        // A cancelled order no longer offers cancelling.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mTvCancelOrder)!!.visibility)
    }

    @Test
    fun anAssignedOrderTakesAnotherAddressInTheStationsRange() {
        val id = placeOrder()
        StubServer.moveOrder(id, WorkOrderStatus.ACCEPTED.status)
        // At latitude 39.98, longitude 117.0 is 0.69° east of store 1 at 116.31, about 58.7 km at
        // the 85 km per degree used in saveAddress; 116.32 is 0.01° east, about 0.85 km.
        for ((detail, lng) in listOf("远处" to 117.0, "近处" to 116.32)) server("address/save",
            """{"name":"李四","pn":"13800000002","prov":"北京市","city":"北京市","dist":"海淀区","detail":"$detail","geo":{"type":"Point","coordinates":[$lng,39.98]}}""")
        val screen = details(id).get()
        idleUntil { screen.text(R.id.mTvStatus) == "已指派" }
        // Opens the address dialog and waits until both saved addresses are laid out; the fragment
        // is found again by tag each time.
        fun choose(position: Int) {
            screen.findViewById<View>(R.id.mLlModifyAddress)!!.performClick()
            idleUntil { (screen.supportFragmentManager.findFragmentByTag("mAddressDialog")?.view?.findViewById<RecyclerView>(R.id.mRvAddress)?.childCount ?: 0) == 2 }
            screen.supportFragmentManager.findFragmentByTag("mAddressDialog")!!.requireView().findViewById<RecyclerView>(R.id.mRvAddress)!!.getChildAt(position).performClick()
        }
        // Row 0 is the far address, which the station's range refuses without changing the order.
        choose(0)
        assertEquals("超出该站点的配送范围", ShadowToast.getTextOfLatestToast())
        choose(1)
        // Waits for both the toast and the reloaded address text.
        idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" && screen.text(R.id.mTvAddress).endsWith("近处") }
        val order = server("order/detail?id=$id").asJsonObject["ord"].asJsonObject
        assertEquals("近处", order["addr"].asJsonObject["detail"].asString)
        // The contact changes with the address, taking the saved address's name.
        assertEquals("李四", order["contact"].asJsonObject["name"].asString)
    }

    @Test
    fun aCollectedOrderIsBilledAndStaysUnpaidUntilPaid() {
        val id = placeOrder()
        // Two of p3 and one of p4 make the three pieces shown as 共3件 below; the call returns the
        // bill id.
        val bill = StubServer.collectOrder(id, mapOf("p3" to 2, "p4" to 1))
        val controller = details(id)
        val screen = controller.get()
        val products = screen.findViewById<RecyclerView>(R.id.mRvProduct)!!
        // Two product rows appear, one per product rather than one per piece.
        idleUntil { screen.text(R.id.mTvStatus) == "待付款" && products.adapter!!.itemCount == 2 }
        assertEquals("￥38.00", screen.text(R.id.mTvTotalPaid))
        assertEquals("共3件，总金额(VIP卡使用0个)", screen.text(R.id.mTvTotalCount))
        screen.findViewById<View>(R.id.mTvPay)!!.performClick()
        val pay = shadowOf(screen).nextStartedActivity
        assertTrue(pay.component!!.className.endsWith("MyBillDetailActivity"))
        // The bill id is passed as a string under ID_KEY.
        assertEquals(bill.toString(), pay.getStringExtra("ID_KEY"))

        // Paid on the bill screen; back on the order it reloads.
        StubServer.setPaid(bill)
        controller.pause().resume()
        // Once paid, the status moves to 已取件 and the pay button is hidden.
        idleUntil { screen.text(R.id.mTvStatus) == "已取件" }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mTvPay)!!.visibility)
    }
}
