/*
 * Checks a full refund of a campus wallet under Robolectric. It opens activities through the
 * ServerScreens rule and talks to StubServer directly through ServerUser. A bill for product p1 is
 * made and marked paid, which gives the balance the refund screen waits for. After confirming, the
 * server's wallet total must drop to zero. The wallet screen then shows the refund in progress
 * with the amount taken.
 */
package com.obroto.module.wallet

import android.content.Intent
import android.view.View
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.CollectingAccountSettingInfo
import com.obroto.lib.coremodel.data.bean.UserInfo
import com.obroto.module.wallet.view.activity.MyWalletActivity
import com.obroto.module.wallet.view.activity.RefundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class RefundTest {
    @get:Rule
    val screens = ServerScreens()

    @Test
    fun aRefundTakesTheBalanceOnTheServerAndTheWalletShowsItsProgress() {
        val user = ServerUser("13800000008")
        StubServer.setPaid(user.newBill("p1").toLong())   // 50 into campus 1
        // The user info gets a collecting account with this phone and a holder name before the
        // refund screen opens.
        App.instance.userInfo = UserInfo(phone = user.phone,
            accountSettingInfo = CollectingAccountSettingInfo(pkPn = user.phone, pkName = "张三"))
        val refund = screens.open(RefundActivity::class.java, Intent().putExtra("ID_KEY", "1"))
        idleUntil { refund.binding.mTvTotal.text.toString() == "50.00" }
        refund.binding.mTvSubmit.performClick()
        // Submit raises a confirm dialog; the refund goes ahead only after its confirm button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(com.obroto.lib.common.R.id.mTvConfirm)!!.performClick()
        idleUntil { refund.binding.mTvTotal.text.toString() == "0.00" }
        assertEquals(0.0, user.walletTotal(), 0.001)

        val wallet = screens.open(MyWalletActivity::class.java, Intent().putExtra("ID_KEY", "1"))
        idleUntil { wallet.binding.refundContentText.text.isNotEmpty() }
        assertEquals(View.VISIBLE, wallet.binding.refundingLayout.visibility)
        assertTrue(wallet.binding.refundContentText.text.toString().contains("总金额为50.00元"))
    }
}
