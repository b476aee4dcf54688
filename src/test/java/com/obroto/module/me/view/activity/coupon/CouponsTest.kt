/*
 * Checks the coupon tabs and a single coupon row. The first test adds coupons of status 1 and 2 on
 * StubServer and reads each tab's adapter, found through the status in its fragment's "ID_KEY"
 * argument. The second binds a coupon parsed from JSON straight into a row holder, with no screen
 * involved.
 */
package com.obroto.module.me.view.activity.coupon

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.obroto.lib.coremodel.data.bean.CouponsData
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.module.me.databinding.RvCouponsCellBinding
import com.obroto.module.me.view.adapter.CouponsAdapter
import com.obroto.module.me.view.fragment.CouponsFragment
import com.obroto.module.me.view.holder.CouponsContentHolder
import com.obroto.module.wallet.ServerUser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    @get:Rule
    val screens = ServerScreens()

    @Test
    fun eachTabListsTheCouponsOfItsStatus() {
        val user = ServerUser("13800000003")
        // The last argument of addCoupon is the status: 1 lists under the first tab, 2 under the
        // second.
        val unused = StubServer.addCoupon(user.phone, "洗衣立减2元", 2.0, 1)
        val used = StubServer.addCoupon(user.phone, "饮水立减1元", 1.0, 2)
        val coupons = screens.open(CouponsActivity::class.java)
        // Three tabs; the third is the status-9 tab read through tab(9) below.
        assertEquals(3, coupons.viewBinding.mVpCoupons.adapter!!.count)
        fun tab(status: Int) = coupons.supportFragmentManager.fragments.filterIsInstance<CouponsFragment>()
            .firstOrNull { it.arguments?.getInt("ID_KEY") == status }
            ?.view?.findViewById<RecyclerView>(com.obroto.module.me.R.id.recycler)?.adapter as CouponsAdapter?
        idleUntil { tab(1)?.getData()?.isNotEmpty() == true && tab(2)?.getData()?.isNotEmpty() == true }
        // drop(1) skips the first entry, the coupon every new account gets, leaving the coupon
        // added here.
        assertEquals(listOf(unused), tab(1)!!.getData().map { it.id }.drop(1)) // after the coupon every new account gets
        assertEquals(listOf(used), tab(2)!!.getData().map { it.id })
        // The status-9 tab exists but lists nothing, since no coupon has that status.
        assertEquals(0, tab(9)!!.getData().size)
    }

    /** A coupon whose promo lists no product types shows as a row with the default label. */
    @Test
    fun aCouponWithAnEmptyApplyListStillShows() {
        // The promo's apply list is empty, the case under test.
        val coupon = Gson().fromJson("""{"id":"cp1","status":1,"promo":{"name":"通用立减1元","discount":1.0,"fixed":true,"apply":[]}}""",
            CouponsData::class.java)
        // The holder is inflated with the application's inflater, outside any screen or adapter.
        val holder = CouponsContentHolder(RvCouponsCellBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())))
        holder.bindInfo(coupon)
        assertEquals("通用立减1元", holder.binding.mTvName.text.toString())
        // With no product types, the limit label equals what ProductType.getDescription returns
        // for -1.
        assertEquals(ProductType.getDescription(-1), holder.binding.mTvLimit.text.toString())
    }
}
