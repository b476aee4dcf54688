/*
 * Checks three ways of reaching CleaningActivity, the laundry home. The first is a custom-scheme
 * link routed by SchemaProxyActivity. The second is a sticky CleanEvent that MainActivity turns
 * into a start. The third has no picked store, and the home hands off to NearbyStoresActivity. The
 * store shown comes from pickStore in the first case and from the scanned link in the second.
 */
package com.obroto.module.cleaning

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.jalralix.android.MainActivity
import com.jalralix.android.freshStart
import com.jalralix.android.idleUntil
import com.jalralix.android.started
import com.jalralix.android.texts
import com.obroto.lib.coremodel.bus.CleanEvent
import com.obroto.lib.coremodel.bus.EventBus
import kotlinx.coroutines.GlobalScope
import com.obroto.lib.common.view.activity.SchemaProxyActivity
import com.obroto.lib.coremodel.data.enums.KongZoneType
import com.obroto.lib.coremodel.data.enums.WorkOrderType
import com.obroto.module.cleaning.view.activity.CleaningActivity
import com.obroto.module.cleaning.view.activity.order.MyOrdersActivity
import com.obroto.module.cleaning.view.activity.store.NearbyStoresActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleaningActivityTest {
    @Before
    fun setUp() {
        freshStart()
    }

    private fun openByLink(): CleaningActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ilife798://CleaningActivity"))
        // The proxy is only created, not set up; its creation has already started the target,
        // whose intent is read back below.
        val proxy = Robolectric.buildActivity(SchemaProxyActivity::class.java, link).create().get()
        return Robolectric.buildActivity(CleaningActivity::class.java, shadowOf(proxy).nextStartedActivity).setup().get()
    }

    @Test
    fun linkOpensStoreHeaderAdsAndGrids() {
        logIn()
        pickStore("1")
        val home = openByLink()
        val adShown = { texts(home.window.decorView).any { it.startsWith("洗衣八折") } }
        // Title and ad are waited on together because either may arrive after the other.
        idleUntil { home.text(R.id.mTvStoreTitle) == "第一校区" && adShown() }
        assertEquals("第一校区", home.text(R.id.mTvStoreTitle))
        assertTrue(adShown())
        // The zone grid: 我的订单 opens the laundry orders.
        val zones = home.findViewById<RecyclerView>(R.id.mRvKongZone)!!
        // The grid position is KongZoneType.MY_ORDERS.actionCode, so this relies on the cell at
        // that position being that zone.
        zones.findViewHolderForAdapterPosition(KongZoneType.MY_ORDERS.actionCode)!!.itemView.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MyOrdersActivity::class.java.name, next.component!!.className)
        // The orders screen is told through INTENT_DATA_KEY to show DELIVERY orders.
        assertEquals(WorkOrderType.DELIVERY.type, next.getIntExtra("INTENT_DATA_KEY", 0))
    }

    @Test
    fun scannedLaundryCodeOpensHomeWithThatStore() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        EventBus.postSticky(GlobalScope, CleanEvent("https://laundry.example/s/2"))
        val opened = started(main.get(), CleaningActivity::class.java.name)
        main.pause().stop().destroy()
        val home = Robolectric.buildActivity(CleaningActivity::class.java, opened).setup().get()
        // No pickStore runs in this test, so the second store's name can only come from the
        // scanned link.
        idleUntil { home.text(R.id.mTvStoreTitle) == "第二校区" }
        assertEquals("第二校区", home.text(R.id.mTvStoreTitle))
    }

    @Test
    fun withoutAStoreItSendsToNearbyStores() {
        // Neither logIn nor pickStore runs here, so no store is saved and the home redirects and
        // closes itself.
        val home = openByLink()
        assertEquals(NearbyStoresActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }
}
