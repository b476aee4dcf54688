/*
 * Runs the attendance screens under Robolectric against a stub HTTP server that each test resets
 * and logs into first. setUp puts a token, a device and a pending check-in into the shared
 * App.instance cache, which the activities read when they are built, so a test that wants another
 * state must overwrite the cache before building its activity. Server-side effects are read back
 * through get(), a direct OkHttp call carrying the same token, rather than through the app's
 * screens.
 */
package com.obroto.module.device.view.activity

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.google.gson.Gson
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.AttendanceCheckRecord
import com.obroto.lib.coremodel.data.bean.AttendanceRecord
import com.obroto.lib.coremodel.data.bean.AttendanceVO
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseAttConfig
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.module.device.R
import com.obroto.module.device.view.activity.attendance.AttendanceStatisticsActivity
import com.obroto.module.device.view.activity.attendance.PunchCardApplyActivity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DeviceAttendanceDetailActivityTest {
    /**
     * Issued by the stub server in setUp and used both by the app, through loginData, and by
     * get().
     */
    private lateinit var token: String
    /**
     * Current year as four digits followed by the month as two, with no separator; it is fixed
     * when the test instance is built and serves as the records query key.
     */
    private val month = "%tY%<tm".format(Calendar.getInstance())

    @Before
    fun setUp() {
        // The server is reset before the login, so the token belongs to a clean server and no
        // records from earlier tests show up.
        StubServer.start().reset()
        token = serverLogin("13900000031")
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
        // The cached device's name is the text the rotation test later expects the refreshed page
        // to show.
        App.instance.deviceCache.deviceInfo = Gson().fromJson("""{"id":"d1","name":"前台考勤机","bm":{"dtype":0}}""", DeviceInfo::class.java)
        // Every test starts from a pending check-in with no records; the morning-shift test
        // replaces this before building its activity.
        App.instance.deviceCache.attendance = AttendanceVO(now = System.currentTimeMillis().toString(), type = "CHECK_IN")
    }

    /**
     * Bypasses the app's own networking to read what the server stored; the token is sent bare as
     * Authorization, and body!! throws if the response has no body.
     */
    private fun get(path: String): String = OkHttpClient().newCall(Request.Builder()
        .url(config.ApiConfig.baseUrl + path).header("Authorization", token).build()).execute().body!!.string()
    private fun records() = get("attendance/records?date=$month")

    @Test
    fun checkInWithTheLocationReachesTheServerAndShowsTheRecord() {
        val app = RuntimeEnvironment.getApplication()
        // Location permissions are granted before the activity is built, so the check-in does not
        // stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(DeviceAttendanceDetailActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.mLlCheckIn)!!.performClick()
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A fix is pushed on both the network and the GPS provider, so the check-in gets a
        // location whichever provider it listens to.
        for (provider in listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER))
            shadowOf(lm).simulateLocation(Location(provider).apply { latitude = 31.2; longitude = 121.5 })
        // The check-in waits on a location and then a server call, so the test idles until the
        // record block shows instead of asserting at once.
        idleUntil { activity.findViewById<View>(R.id.mCheckRecordLl)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mCheckRecordLl)!!.visibility)
        // The records body is also the failure message, so a failed run prints what the server
        // holds.
        assertTrue(records(), records().contains("\"checkIn\""))
        activity.finish()
    }

    @Test
    fun aMorningShiftOfTheRecordReadsAsClockTime() {
        // Replaces the setUp state with a punched check-in and a schedule of schStart 900 and
        // schEnd 1800, which the assertions below expect to read as 09:00:00 and 18:00:00.
        App.instance.deviceCache.attendance = AttendanceVO(now = System.currentTimeMillis().toString(), type = "CHECK_OUT",
            records = AttendanceRecord(checkIn = AttendanceCheckRecord(time = System.currentTimeMillis(), status = 1),
                epAttConfigs = EnterpriseAttConfig(schStart = 900, schEnd = 1800)))
        val activity = Robolectric.buildActivity(DeviceAttendanceDetailActivity::class.java).setup().get()
        val record = activity.findViewById<View>(R.id.mCheckRecordLl)!!
        assertEquals("上班时间 09:00:00", record.findViewById<TextView>(R.id.mTvCheckInTime)!!.text.toString())
        assertEquals("下班时间 18:00:00", record.findViewById<TextView>(R.id.mTvCheckOutTime)!!.text.toString())
        activity.finish()
    }

    @Test
    fun aRotatedScreenLeavesTheDeviceAnswersToTheNewOne() {
        // The controller is kept so the same screen can be recreated as on a rotation; get()
        // before and after recreate() returns the old and the new activity instance.
        val screen = Robolectric.buildActivity(DeviceAttendanceDetailActivity::class.java).setup()
        val before = screen.get()
        screen.recreate()
        val after = screen.get()
        fun name(activity: DeviceAttendanceDetailActivity) = activity.findViewById<TextView>(R.id.mTvDeviceName)!!
        // Both names are blanked first, so the checks below see only what the new request writes
        // and not what setup already drew.
        name(before).text = ""
        name(after).text = ""
        after.requestDeviceInfo("d3")   // as the refresh after a check-in asks
        idleUntil { name(after).text.isNotEmpty() }
        assertEquals("前台考勤机", name(after).text.toString())
        // The old instance must stay blank: the answer reaches only the live, recreated activity.
        assertEquals("", name(before).text.toString())
        after.finish()
    }

    @Test
    fun statisticsShowSixMonthsAndLoadTheShownMonth() {
        val activity = Robolectric.buildActivity(AttendanceStatisticsActivity::class.java).setup().get()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.mViewPager)!!
        assertEquals(6, pager.adapter!!.itemCount)
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1, and the month in the label is not
        // zero-padded.
        assertEquals("${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月",
            activity.findViewById<android.widget.TextView>(R.id.mTvMonth)!!.text.toString())
        activity.finish()
    }

    @Test
    fun punchCardApplicationTakesTheRulesShiftAndReachesTheServer() {
        // ID_KEY "1" is the id the rules query below uses as eid; INTENT_DATA_KEY carries the
        // device id cached in setUp.
        val intent = Intent(RuntimeEnvironment.getApplication(), PunchCardApplyActivity::class.java)
            .putExtra("ID_KEY", "1").putExtra("INTENT_DATA_KEY", "d1")
        val activity = Robolectric.buildActivity(PunchCardApplyActivity::class.java, intent).setup().get()
        // The shift name arrives from the server, so the test waits for it before asserting.
        idleUntil { activity.findViewById<TextView>(R.id.mTvShift)!!.text.isNotEmpty() }
        assertEquals("白班", activity.findViewById<TextView>(R.id.mTvShift)!!.text.toString())
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        activity.findViewById<View>(R.id.mLlTime)!!.performClick() // the day picker opens on yesterday, the latest day it takes
        // The picker is shown as a dialog, and ShadowDialog returns the latest one shown.
        val wheel = ShadowDialog.getLatestDialog().findViewById<DateWheelLayout>(R.id.mDateWheelLayout)!!
        assertEquals(yesterday.get(Calendar.DAY_OF_MONTH), wheel.selectedDay)
        // Confirming keeps the preselected day, yesterday, as the date of the application.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mTvConfirm)!!.performClick()
        activity.findViewById<EditText>(R.id.mEtReason)!!.setText("忘记打卡")
        activity.findViewById<View>(R.id.mTvSubmit)!!.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The key is built from yesterday rather than from month, so on the first day of a month
        // it names the previous month; a count of 1 means this one application was recorded.
        assertTrue(get("attendance/rules?eid=1").contains("{\"id\":\"${"%tY%<tm".format(yesterday)}\",\"count\":1}"))
    }
}
