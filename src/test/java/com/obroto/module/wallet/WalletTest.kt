/*
 * Drives the wallet, recharge and VIP purchase screens under Robolectric through the ServerScreens
 * rule, with a new ServerUser signed in before each test. Server state is read back through that
 * user's own requests, so tests check both what the app shows and what StubServer holds. In these
 * tests campus 2 stays unsigned until StubServer.setSigned is called. That state decides whether
 * recharge opens the agreement sheet or the recharge screen.
 */
package com.obroto.module.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.obroto.lib.pay.view.dialog.AgencyDialog
import com.obroto.module.me.view.activity.billing.MyBillDetailActivity
import com.obroto.module.wallet.view.activity.MyWalletActivity
import com.obroto.module.wallet.view.activity.RechargeActivity
import com.obroto.module.wallet.view.activity.VIPBaseSubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule
    val screens = ServerScreens()
    private lateinit var user: ServerUser

    @Before
    fun setUp() {
        // A new ServerUser logs in on the server and stores its login data in the app, so every
        // screen opened afterwards acts as this user.
        user = ServerUser("13800000001")
    }

    /**
     * Opens the wallet for campus eid and waits until the balance has loaded, so callers can read
     * binding fields straight away.
     */
    private fun openWallet(eid: String): MyWalletActivity {
        val wallet = screens.open(MyWalletActivity::class.java, Intent().putExtra("ID_KEY", eid))
        idleUntil { wallet.binding.balanceText.text.isNotEmpty() }
        return wallet
    }

    /** Recharge: the wallet's button (confirmed) leads to the products; saving makes a bill the server keeps unpaid. */
    private fun rechargeFromWallet(wallet: MyWalletActivity): Intent {
        wallet.binding.rechargeButton.performClick()
        // The confirm dialog is clicked only if one is showing; the null-checked calls let the
        // helper work whether or not a dialog appears.
        ShadowDialog.getLatestDialog()?.findViewById<View>(com.obroto.module.wallet.R.id.mTvConfirm)?.performClick()
        // Waits for the started intent, then consumes it, so a later peek on the same wallet
        // starts from none.
        idleUntil { shadowOf(wallet).peekNextStartedActivity() != null }
        return shadowOf(wallet).nextStartedActivity
    }

    @Test
    fun rechargeMakesABillThatOnlyTheServerPays() {
        val wallet = openWallet("1")
        assertEquals("第一校区", wallet.binding.businessNameText.text.toString())
        val toRecharge = rechargeFromWallet(wallet)
        assertEquals(RechargeActivity::class.java.name, toRecharge.component!!.className)

        val recharge = screens.open(RechargeActivity::class.java, toRecharge)
        idleUntil { (recharge.binding.mRvProducts.adapter?.itemCount ?: 0) > 0 && recharge.binding.mTvName.text.isNotEmpty() }
        // The phone is typed before saving; the bill id comes back as the ID_KEY extra of the bill
        // detail intent.
        recharge.binding.mEtPn.setText(user.phone)
        recharge.binding.mTvSave.performClick()
        idleUntil { shadowOf(recharge).peekNextStartedActivity() != null }
        val toBill = shadowOf(recharge).nextStartedActivity
        assertEquals(MyBillDetailActivity::class.java.name, toBill.component!!.className)
        val billId = toBill.getStringExtra("ID_KEY")!!
        // Status 1 and a zero wallet total show that saving only made an unpaid bill; no money
        // reaches the wallet until setPaid.
        assertEquals(1, user.billStatus(billId))
        assertEquals(0.0, user.walletTotal(), 0.001)

        StubServer.setPaid(billId.toLong())
        val again = openWallet("1")
        // A newly opened wallet reads the paid amount; the earlier screen is not reused.
        assertEquals("50.00", again.binding.balanceText.text.toString())
    }

    @Test
    fun signStateDecidesTheWayToRecharge() {
        // campus 2 asks for the password-free agreement: unsigned (-88) opens the sign sheet
        val wallet = openWallet("2")
        wallet.binding.rechargeButton.performClick()
        ShadowDialog.getLatestDialog()?.findViewById<View>(com.obroto.module.wallet.R.id.mTvConfirm)?.performClick()
        idleUntil { wallet.supportFragmentManager.findFragmentByTag("mAgencyDialog") != null }
        assertTrue(wallet.supportFragmentManager.findFragmentByTag("mAgencyDialog") is AgencyDialog)
        // No activity was started; the sheet takes the place of the recharge screen.
        assertEquals(null, shadowOf(wallet).peekNextStartedActivity())

        // once the agreement is signed (the server's word) the same button goes on to recharge
        StubServer.setSigned(20)
        // The signed state is read when a wallet opens, so a new wallet is opened after setSigned.
        val signed = openWallet("2")
        assertEquals(RechargeActivity::class.java.name, rechargeFromWallet(signed).component!!.className)
    }

    @Test
    fun theWalletsSheetsComeThroughARotation() {
        // build keeps the controller so recreate can rebuild the activity; screen.get() is called
        // again after each recreate to reach the new instance.
        val screen = screens.build(MyWalletActivity::class.java, Intent().putExtra("ID_KEY", "2")).setup()
        idleUntil { screen.get().binding.balanceText.text.isNotEmpty() }
        fun sheet(tag: String) = screen.get().supportFragmentManager.findFragmentByTag(tag)

        // the campus sheet closes; the campus row opens a new one
        screen.get().findViewById<View>(com.obroto.module.wallet.R.id.mClEnterpriseChange)!!.performClick()
        idleUntil { sheet("mEnterpriseDialog") != null }
        // After recreate the campus sheet is not restored; the main looper is idled before
        // checking, and the test waits for the rebuilt screen's balance before reopening the
        // sheet.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, sheet("mEnterpriseDialog"))
        idleUntil { screen.get().binding.balanceText.text.isNotEmpty() }
        screen.get().findViewById<View>(com.obroto.module.wallet.R.id.mClEnterpriseChange)!!.performClick()
        idleUntil { sheet("mEnterpriseDialog")?.view != null }

        // the agreement sheet: the rebuilt wallet, told again that it is unsigned, shows its own, which closes
        screen.get().binding.rechargeButton.performClick()
        ShadowDialog.getLatestDialog()?.findViewById<View>(com.obroto.module.wallet.R.id.mTvConfirm)?.performClick()
        idleUntil { sheet("mAgencyDialog") != null }
        screen.recreate()
        // The wait is on the sheet's view and not just the fragment, since the close button is
        // looked up inside that view.
        idleUntil { (sheet("mAgencyDialog") as? AgencyDialog)?.view != null }
        sheet("mAgencyDialog")!!.requireView().findViewById<View>(com.obroto.lib.pay.R.id.mIvClose)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, sheet("mAgencyDialog"))
    }

    @Test
    fun buyingAVipCardMakesAnUnpaidBillOfItsPrice() {
        val vip = screens.open(VIPBaseSubscribeActivity::class.java, Intent().putExtra("ID_KEY", "1").putExtra("TYPE_KEY", 9))
        // The wait on the current price makes sure the card data has loaded before submitting.
        idleUntil { vip.binding.mTvCurPrice.text.isNotEmpty() }
        vip.binding.mLlSubmit.performClick()
        idleUntil { shadowOf(vip).peekNextStartedActivity() != null }
        val toBill = shadowOf(vip).nextStartedActivity
        assertEquals(MyBillDetailActivity::class.java.name, toBill.component!!.className)
        val bill = user.get("bill/detail?id=" + toBill.getStringExtra("ID_KEY"))
        // The bill text is the failure message; it must hold payment 30.0 and status 1, unpaid.
        assertTrue(bill, bill.contains("\"payment\":30.0") && bill.contains("\"status\":1"))
    }
}
