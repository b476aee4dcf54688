/*
 * Redeems codes on the benefits screen against StubServer. An unknown code opens a dialog whose
 * title says the code is invalid. A registered code opens a dialog whose confirm button starts the
 * coupons screen, and the server then lists the coupon for the user.
 */
package com.obroto.module.me.view.activity.coupon

import android.view.View
import android.widget.TextView
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.obroto.module.wallet.ServerUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class RedeemTest {
    @get:Rule
    val screens = ServerScreens()

    @Test
    fun aRedeemCodeGivesItsCouponAndOpensTheCoupons() {
        val user = ServerUser("13800000007")
        // Registers one code for a 5.0 coupon; the server knows no other code, so "NOSUCHCODE"
        // fails.
        StubServer.addRedeemCode("GIFT2024", "新人立减5元", 5.0)
        val redeem = screens.open(BenefitsRedeemActivity::class.java)
        redeem.viewBinding.codeEdit.setText("NOSUCHCODE")
        redeem.viewBinding.submitText.performClick()
        // The dialog appears only after the server answers, so the test waits for its title view.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(com.obroto.module.me.R.id.mTvTitle2) != null }
        assertEquals("兑换码无效", ShadowDialog.getLatestDialog().findViewById<TextView>(com.obroto.module.me.R.id.mTvTitle2)!!.text.toString())
        // Closes the error dialog before the second attempt.
        ShadowDialog.getLatestDialog().dismiss()

        redeem.viewBinding.codeEdit.setText("GIFT2024")
        redeem.viewBinding.submitText.performClick()
        // Waits until the latest dialog shows a visible confirm button.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(com.obroto.module.me.R.id.mTvConfirm)?.visibility == View.VISIBLE }
        ShadowDialog.getLatestDialog().findViewById<View>(com.obroto.module.me.R.id.mTvConfirm)!!.performClick()
        assertEquals(CouponsActivity::class.java.name, shadowOf(redeem).nextStartedActivity.component!!.className)
        // The coupon is checked in the server's list, not on the screen.
        assertTrue(user.get("coupon/list").contains("新人立减5元"))
    }
}
