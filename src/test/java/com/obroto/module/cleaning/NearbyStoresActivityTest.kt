/*
 * Covers how a store is chosen. NearbyStoresActivity lists stores near a simulated location, and
 * StoreSearchActivity narrows by city and business area. Either screen saves the picked store in
 * AppSettings and opens the screen named by the JumpType passed under INTENT_DATA_KEY. Nothing
 * here logs in. The last test checks that this JumpType is forwarded when search is opened before
 * any location arrives.
 */
package com.obroto.module.cleaning

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.jalralix.android.idleUntil
import com.jalralix.android.texts
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.coremodel.data.enums.JumpType
import android.view.View
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.google.gson.Gson
import com.obroto.module.cleaning.view.activity.CleaningActivity
import com.obroto.module.cleaning.view.activity.clothes.ClothesPickupActivity
import com.obroto.module.cleaning.view.activity.store.StoreSearchActivity
import org.robolectric.shadows.ShadowToast
import com.obroto.module.cleaning.view.activity.store.NearbyStoresActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class NearbyStoresActivityTest {
    @Before
    fun setUp() {
        // No logIn runs, so these screens are exercised signed out.
        StubServer.start().reset()
    }

    @Test
    fun locationListsNearStoresAndPickingOneOpensLaundryHome() {
        val app = App.instance
        // Granted before the screen is built, so its location request needs no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = android.content.Intent(app, NearbyStoresActivity::class.java).putExtra("INTENT_DATA_KEY", JumpType.CLEANING_ACTIVITY.value)
        val screen = Robolectric.buildActivity(NearbyStoresActivity::class.java, intent).setup().get()
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        for (provider in listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
            // The same fix goes to both providers so the screen gets it whichever one it listens
            // to; 39.98, 116.31 is store 1's position.
            shadowOf(manager).simulateLocation(Location(provider).apply { latitude = 39.98; longitude = 116.31 })
        }
        val list = screen.findViewById<RecyclerView>(R.id.mRvNearby)!!
        // Both the adapter count and the laid-out rows must reach 2 before a row can be clicked.
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 && list.childCount == 2 }
        assertTrue(listOf("第一校区", "第二校区").all { it in texts(list) })
        list.getChildAt(1).performClick()
        // The picked store is saved as JSON and read back here by its name field.
        assertEquals("第二校区", JsonParser.parseString(AppSettings.getSelectedStore()).asJsonObject["name"].asString)
        assertEquals(CleaningActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    /**
     * Gson builds an entity with only its name set; the picker callbacks below receive these.
     */
    private fun <T> place(name: String, type: Class<T>) = Gson().fromJson("""{"name":"$name"}""", type)

    @Test
    fun searchByCityAndBusinessAreaThenPickAStoreForThePickupForm() {
        val intent = android.content.Intent(App.instance, StoreSearchActivity::class.java).putExtra("INTENT_DATA_KEY", JumpType.CLOTHES_PICKUP_ACTIVITY.value)
        val screen = Robolectric.buildActivity(StoreSearchActivity::class.java, intent).setup().get()
        // Picking an area before a city is refused with a toast.
        screen.findViewById<View>(R.id.mTvText2)!!.performClick()
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast())
        // The pickers answer as the user picks: city, then the first business area the server lists for it.
        screen.onAddressPicked(place("北京市", ProvinceEntity::class.java), place("北京市", CityEntity::class.java), place("海淀区", CountyEntity::class.java))
        // The loaded areas are read from the private field locations by reflection, so renaming
        // that field breaks this wait.
        val areas = StoreSearchActivity::class.java.getDeclaredField("locations").apply { isAccessible = true }
        idleUntil { (areas.get(screen) as List<*>).size == 2 }
        // Index 0 and its label are passed as the option picker would pass them.
        screen.onOptionPicked(0, "第一校区商圈")
        assertEquals("第一校区商圈", screen.text(R.id.mTvText2))
        val list = screen.findViewById<RecyclerView>(R.id.mRvStore)!!
        idleUntil { list.childCount == 2 }
        // The first store of the area is picked; with CLOTHES_PICKUP_ACTIVITY as the target, it
        // opens the pickup form.
        list.getChildAt(0).performClick()
        assertEquals("第一校区", JsonParser.parseString(AppSettings.getSelectedStore()).asJsonObject["name"].asString)
        assertEquals(ClothesPickupActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchOpenedBeforeALocationKeepsThePickupFormAsTarget() {
        // No location is simulated, so the search is opened while the nearby list is still
        // waiting.
        val intent = android.content.Intent(App.instance, NearbyStoresActivity::class.java).putExtra("INTENT_DATA_KEY", JumpType.CLOTHES_PICKUP_ACTIVITY.value)
        val screen = Robolectric.buildActivity(NearbyStoresActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.mVSearch)!!.performClick()
        val search = shadowOf(screen).nextStartedActivity
        assertEquals(StoreSearchActivity::class.java.name, search.component!!.className)
        // The target JumpType is passed on unchanged to the search screen.
        assertEquals(JumpType.CLOTHES_PICKUP_ACTIVITY.value, search.getStringExtra("INTENT_DATA_KEY"))
    }
}
