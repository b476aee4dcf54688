/*
 * Opens the price list for store 1 and checks the categories and products StubServer returns. The
 * category list names 衣物 and 鞋类, and the pager shows the first category's products, with an
 * original price only on the discounted one. Clicking the second category turns the pager to page
 * 1.
 */
package com.obroto.module.cleaning

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalralix.android.idleUntil
import com.jalralix.android.texts
import com.obroto.module.cleaning.view.activity.clothes.ClothingListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ClothingListActivityTest {
    @Before
    fun setUp() {
        StubServer.start().reset()
        logIn()
    }

    @Test
    fun priceListGroupsTheLaundryProductsByCategory() {
        val intent = android.content.Intent(com.obroto.lib.common.app.App.instance, ClothingListActivity::class.java).putExtra(ClothingListActivity.ID_KEY, "1")
        val screen = Robolectric.buildActivity(ClothingListActivity::class.java, intent).setup().get()
        val types = screen.findViewById<RecyclerView>(R.id.mRvClothingType)!!
        val pager = screen.findViewById<ViewPager>(R.id.mVpClothing)!!
        // Waits for both the two category rows and a product in the pager, since they load
        // separately.
        idleUntil { types.childCount == 2 && "羽绒服" in texts(pager) }
        assertEquals(listOf("衣物", "鞋类"), texts(types))
        // A product on offer shows its original price too.
        assertTrue(texts(pager).containsAll(listOf("洗衣", "4.00", "羽绒服", "30.00", "原价￥35.00")))
        // The 4.00 product has no offer, so no original price is shown for it.
        assertFalse("原价￥4.00" in texts(pager))
        types.getChildAt(1).performClick()
        idleUntil { pager.currentItem == 1 && "运动鞋" in texts(pager) }
        assertEquals(1, pager.currentItem)
    }
}
