/*
 * Checks when TTAdManager allows ads, by three rules: a per-user placement bitmask, a first-launch
 * gate on AppSettings.appLaunchCount, and a recommendation setting held for a time window. It then
 * checks that SplashActivity either goes straight to MainActivity or waits for the ad request.
 * setUp places every test past the first launch unless the test lowers the count.
 */
package com.obroto.lib.common.ad

import android.os.Looper
import com.jalralix.android.MainActivity
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.view.activity.SplashActivity
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.LoginInfo
import com.obroto.lib.coremodel.data.bean.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TTAdManagerTest {
    private val day = TimeUnit.DAYS.toMillis(1)
    private val now get() = System.currentTimeMillis()

    @Before
    fun setUp() {
        // A count of 2 is past the first launch, so only the mask and the recommendation rules
        // decide.
        AppSettings.appLaunchCount = 2
    }

    @Test
    fun adShowBitmaskPicksThePlacements() {
        assertTrue(TTAdManager.isShowAd(TTAdConstants.SPLASH_SCREEN, adshow = 1))
        // 256 or 2 is 258; the splash bit is still found among other bits, while mask 2 alone
        // misses it.
        assertTrue(TTAdManager.isShowAd(TTAdConstants.SPLASH_SCREEN, adshow = 256 or 2))
        assertFalse(TTAdManager.isShowAd(TTAdConstants.SPLASH_SCREEN, adshow = 2))
        assertTrue(TTAdManager.isShowAd(TTAdConstants.ALL, adshow = 32))
        // An empty placement list matches no bit of any mask.
        assertFalse(TTAdManager.isShowAd(emptyList(), adshow = 6))
    }

    @Test
    fun firstLaunchShowsNoAd() {
        AppSettings.appLaunchCount = 1
        assertFalse(TTAdManager.isShowAd(TTAdConstants.ALL, adshow = 1))
    }

    @Test
    fun recommendationSwitchedOnHoldsAdsForTwoWeeksUnlessForced() {
        // With the recommendation time 3 days back and recommendation off, ads are held and the
        // window counts as not exceeded; turning recommendation on lifts the hold.
        AppSettings.setRecommendTime(now - 3 * day)
        assertFalse(TTAdManager.isShowAd(TTAdConstants.ALL, adshow = 1))
        assertFalse(TTAdManager.isExceedingTime())
        AppSettings.setRecommend(true)
        assertTrue(TTAdManager.isShowAd(TTAdConstants.ALL, adshow = 1))

        AppSettings.setRecommend(false)
        // At 15 days back the window has passed, so ads show even with recommendation off; the
        // assertions place the window's end between 3 and 15 days.
        AppSettings.setRecommendTime(now - 15 * day)
        assertTrue(TTAdManager.isShowAd(TTAdConstants.ALL, adshow = 1))
        assertTrue(TTAdManager.isExceedingTime())
    }

    /**
     * Sets every value the splash reads in onCreate: privacy accepted, the launch count, a
     * logged-in user and that user's adShow mask.
     */
    private fun startSplash(adShow: Int): SplashActivity {
        AppSettings.privacyAccepted = true
        AppSettings.appLaunchCount = 1 // the splash counts this launch as the second
        App.instance.loginData = LoginData().apply { al = LoginInfo().apply { uid = "u1"; token = "t1" } }
        App.instance.userInfo = UserInfo(adShow = adShow)
        // Only create() runs, so each assertion sees what onCreate did, or what runs after the
        // looper is idled.
        return Robolectric.buildActivity(SplashActivity::class.java).create().get()
    }

    @Test
    fun splashWaitsForTheAdOnlyPastTheGateAndGoesOnWhenNoAdComes() {
        // The user's bitmask has no splash placement: straight on to the main screen.
        val plain = startSplash(adShow = 2)
        assertEquals(MainActivity::class.java.name, shadowOf(plain).nextStartedActivity.component!!.className)
        assertTrue(plain.isFinishing)

        // Past the gate the splash waits for the ad; the stand-in answers "no ad", then it goes on.
        val withAd = startSplash(adShow = 256)
        assertNull(shadowOf(withAd).nextStartedActivity)
        assertFalse(withAd.isFinishing)
        // Before this idle no screen had started; idling delivers the queued answer.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(withAd).nextStartedActivity.component!!.className)
        assertTrue(withAd.isFinishing)
    }
}
