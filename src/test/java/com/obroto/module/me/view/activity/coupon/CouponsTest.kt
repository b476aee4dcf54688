package com.obroto.module.me.view.activity.coupon

import android.view.View
import com.jalralix.android.idleUntil
import com.obroto.module.me.R
import com.obroto.module.me.click
import com.obroto.module.me.meLogin
import com.obroto.module.me.type
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class CouponsTest {

    @Before
    fun setUp() {
        StubServer.start().reset()
        meLogin("13900000091")
    }

    /** Three tabs (unused, used, expired); a user with no coupons sees the empty view. */
    @Test
    fun couponsShowThreeTabsAndTheEmptyList() {
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java).setup().get()
        val pager = coupons.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mVpCoupons)!!
        assertEquals(3, pager.adapter!!.count)
        val page = coupons.supportFragmentManager.fragments.first().requireView()
        idleUntil { page.findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.emptyView)!!.visibility)
    }

    /** A code goes to the server and the outcome shows in the result dialog. */
    @Test
    fun redeemCodeShowsTheResult() {
        val redeem = Robolectric.buildActivity(BenefitsRedeemActivity::class.java).setup().get()
        redeem.click(R.id.mTvSubmit)
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast())
        redeem.type(R.id.mEtCode, "d1")
        redeem.click(R.id.mTvSubmit)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mTvTitle1) != null }
        assertEquals("兑换成功", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.mTvTitle1)!!.text.toString())
    }
}
