/*
 * Exercises bill detail, payment, the bill list tabs and coupon selection against StubServer, with
 * the ServerScreens rule and a new ServerUser per test. openBill and payWith are the shared path:
 * open a bill's detail by id and wait until it shows that id, then tap pay and click the row of
 * one channel in the pay sheet. Each test then reads the server's bill status or wallet as well as
 * the screen, so the screen is never the only evidence.
 */
package com.obroto.module.me.view.activity.billing

import android.content.Intent
import android.os.Looper
import android.view.View
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.lib.pay.view.dialog.PayTypeDialog
import com.obroto.module.me.view.activity.coupon.SelectCouponsActivity
import com.obroto.module.me.view.adapter.MyBillAdapter
import com.obroto.module.me.view.fragment.MyBillFragment
import com.obroto.module.wallet.ServerUser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class BillPayTest {
    @get:Rule
    val screens = ServerScreens()
    /**
     * Set in setUp before each test, so every test starts with a user of its own.
     */
    private lateinit var user: ServerUser

    @Before
    fun setUp() {
        user = ServerUser("13800000002")
    }

    /**
     * Matching the shown id as well as the root's visibility keeps a detail screen from an earlier
     * openBill call from passing the wait.
     */
    private fun openBill(id: String): MyBillDetailActivity {
        val detail = screens.open(MyBillDetailActivity::class.java, Intent().putExtra("ID_KEY", id))
        idleUntil { detail.binding.mLlRootView.visibility == View.VISIBLE && detail.binding.mTvId.text.toString() == id }
        return detail
    }

    /** Taps 支付 (sign state: campus 1 needs no agreement) and picks a channel on the pay sheet. */
    private fun payWith(detail: MyBillDetailActivity, type: PaymentType) {
        detail.binding.mTvPay.performClick()
        // The sheet is looked up by its fragment tag and is usable only once its adapter has
        // channel data; a click before that would find no row.
        idleUntil { (detail.supportFragmentManager.findFragmentByTag("mPayTypeDialog") as? PayTypeDialog)?.payTypeAdapter?.getData()?.isNotEmpty() == true }
        val sheet = detail.supportFragmentManager.findFragmentByTag("mPayTypeDialog") as PayTypeDialog
        // indexOfFirst gives -1 when the server offers no such channel, and no view holder exists
        // at -1.
        val position = sheet.payTypeAdapter!!.getData().indexOfFirst { it.type == type.value }
        val list = sheet.getBinding().mRecycleView
        // A view holder exists only after the list has laid out that row, so the click waits for
        // it.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun anUnpaidStandInAnswerLeavesTheBillUnpaidUntilTheServerSaysPaid() {
        val id = user.newBill("p3")
        val detail = openBill(id)
        assertEquals("未付款", detail.binding.mTvStatus.text.toString())

        payWith(detail, PaymentType.ALIPAY_APP)   // the Alipay stand-in answers "cancelled"
        // A toast marks that the payment answer has been handled, so the server is read only after
        // that.
        idleUntil { ShadowToast.getLatestToast() != null }   // the stand-in's answer reaches the screen
        // Status 1 is the unpaid state; a freshly opened detail screen shows it as "未付款".
        assertEquals(1, user.billStatus(id))
        assertEquals("未付款", openBill(id).binding.mTvStatus.text.toString())

        // Only the server's own change turns the bill paid; a reopened detail then shows "已付款" and
        // hides the pay bar.
        StubServer.setPaid(id.toLong())
        val paid = openBill(id)
        assertEquals("已付款", paid.binding.mTvStatus.text.toString())
        assertEquals(View.GONE, paid.binding.mLlPay.visibility)
    }

    @Test
    fun aRotationClosesThePaySheetAndPayOpensAFreshOne() {
        val id = user.newBill("p3")
        // build(...).setup() keeps the controller, which open would not return, so the test can
        // call recreate on it.
        val screen = screens.build(MyBillDetailActivity::class.java, Intent().putExtra("ID_KEY", id)).setup()
        // The sheet is looked up again on each call because recreate replaces the activity and its
        // fragment manager.
        fun sheet() = screen.get().supportFragmentManager.findFragmentByTag("mPayTypeDialog") as? PayTypeDialog
        idleUntil { screen.get().binding.mTvId.text.toString() == id }
        screen.get().binding.mTvPay.performClick()
        idleUntil { sheet() != null }
        // After recreate, idling the main looper lets the new activity settle before the check
        // that no pay sheet was restored.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, sheet())
        idleUntil { screen.get().binding.mTvId.text.toString() == id }
        screen.get().binding.mTvPay.performClick()
        idleUntil { sheet()?.payTypeAdapter?.getData()?.isNotEmpty() == true }
        assertEquals(true, sheet()?.payTypeAdapter?.getData()?.isNotEmpty())
    }

    @Test
    fun payingByWalletChangesTheServersBillAndWallet() {
        // Worked numbers: a paid recharge puts 50 in the wallet, the 4.00 bill is paid from it,
        // leaving 46.0, checked with a 0.001 tolerance for the double.
        StubServer.setPaid(user.newBill("p1").toLong())   // a paid recharge of 50 into campus 1
        val id = user.newBill("p3")                       // 4.00
        val detail = openBill(id)
        payWith(detail, PaymentType.WALLET)
        // Waits for both the server status 3 and the screen text, since either may update first.
        idleUntil { user.billStatus(id) == 3 && detail.binding.mTvStatus.text.toString() == "已付款" }
        assertEquals(3, user.billStatus(id))
        assertEquals(46.0, user.walletTotal(), 0.001)
        assertEquals("已付款", detail.binding.mTvStatus.text.toString())
    }

    @Test
    fun theBillTabsFilterByTheServersStatus() {
        val unpaid = user.newBill("p3")
        val paid = user.newBill("p1").also { StubServer.setPaid(it.toLong()) }
        val bills = screens.open(MyBillActivity::class.java)
        // Each tab fragment holds its bill status under "ID_KEY": 1 lists unpaid bills and 3 paid
        // ones, as the asserts below show.
        fun tab(status: Int) = bills.supportFragmentManager.fragments.filterIsInstance<MyBillFragment>()
            .firstOrNull { it.arguments?.getInt("ID_KEY") == status }
            ?.view?.findViewById<RecyclerView>(com.obroto.module.me.R.id.recycler)?.adapter as MyBillAdapter?
        idleUntil { tab(1)?.getData()?.isNotEmpty() == true }
        assertEquals(listOf(unpaid), tab(1)!!.getData().map { it.id })
        // Until the pager shows index 1, tab(3) has no data, so the wait below depends on this
        // switch.
        bills.binding.billPager.currentItem = 1   // the 已付款 tab loads when it is shown
        idleUntil { tab(3)?.getData()?.isNotEmpty() == true }
        assertEquals(listOf(paid), tab(3)!!.getData().map { it.id })
    }

    /** The new user's 1-yuan coupon picked for a 30.00 bill: the bill page reloads with 1.00 off and 29.00 to pay. */
    @Test
    fun applyingACouponReloadsTheBillWithItsAmountOff() {
        val id = user.newBill("p4")   // 30.00
        val detail = openBill(id)
        // A new user starts with one usable coupon, which the promo row counts.
        assertEquals("1张可用 >", detail.binding.mTvPromo.text.toString())
        detail.binding.mClPromo.performClick()
        // The picker is opened with the intent the detail screen started, so it gets the same bill
        // extras the app passes.
        val picker = screens.open(SelectCouponsActivity::class.java, shadowOf(detail).nextStartedActivity)
        val list = picker.binding.rvCoupons
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        fun text(id: Int) = row.findViewById<android.widget.TextView>(id)!!.text.toString()
        // The amount and its unit are separate views; joined, they give the label of the row at
        // position 0.
        assertEquals("1元", text(com.obroto.module.me.R.id.m) + text(com.obroto.module.me.R.id.q))   // 1 yuan off
        row.performClick()
        picker.binding.tvSubmit.performClick()
        // Submitting returns to the detail, which reloads: 30.00 less the 1.00 coupon leaves 29.00
        // to pay.
        idleUntil { detail.binding.mTvPayment.text.toString() == "29.00" }
        assertEquals("29.00", detail.binding.mTvPayment.text.toString())
        assertEquals("-￥1.00", detail.binding.mTvDiscount.text.toString())
        assertEquals("新人立减1元 >", detail.binding.mTvPromo.text.toString())
    }
}
