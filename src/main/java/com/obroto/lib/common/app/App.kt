package com.obroto.lib.common.app

import android.app.Activity
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import com.alibaba.android.arouter.core.RouteTables
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_login`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_car`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_home`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_cleaning`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_device`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_wallet`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_community`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_me`
import com.google.gson.Gson
import com.obroto.lib.common.base.BaseApplication
import com.obroto.lib.common.data.DeviceCacheData
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.view.activity.GPushOpenActivity
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.MasterData
import com.obroto.lib.coremodel.data.bean.PushPageData
import com.obroto.lib.coremodel.data.bean.TaskData
import com.obroto.lib.coremodel.data.bean.UserInfo
import com.obroto.lib.coremodel.data.enums.SubjectType
import com.obroto.lib.coremodel.http.ApiClient
import config.ApiConfig

/**
 * The application: holds the login, the user, master and task data, the device state handed to the
 * device screens, push page data, a pending url and the last scan result, and tracks the activities
 * that are alive. Login data and user info are kept in AppSettings, so they survive a restart.
 */
class App : BaseApplication() {

    companion object {
        private var current: App? = null

        @get:JvmName("instanceValue")
        val instance: App get() = current!!

        fun instance(): App = instance
        fun getInstance(): App = instance
        fun get(): App = instance

        @get:JvmName("appValue")
        val app: App get() = instance
        fun getApp(): App = instance
    }

    private val gson = Gson()
    private val activities = mutableListOf<Activity>()

    /** The device state the device screens share. */
    @get:JvmName("deviceCacheValue")
    var deviceCache = DeviceCacheData()

    fun getDeviceCache() = deviceCache
    fun deviceCache() = deviceCache
    fun cache() = deviceCache
    fun deviceManager() = deviceCache
    fun getDeviceCacheData() = deviceCache
    fun data() = deviceCache
    fun curDeviceInfo() = deviceCache
    fun deviceData() = deviceCache
    val session get() = deviceCache
    val state get() = deviceCache
    fun get(): App = this

    @get:JvmName("loginDataValue")
    var loginData: LoginData? = null
        set(value) {
            field = value
            AppSettings.loginDataJson = if (value == null) "" else gson.toJson(value)
            AppSettings.userId = value?.al?.uid ?: ""
            AppSettings.token = value?.al?.token ?: ""
        }

    fun getLoginData() = loginData

    @get:JvmName("userInfoValue")
    var userInfo: UserInfo? = null
        set(value) {
            field = value
            AppSettings.userInfoJson = if (value == null) "" else gson.toJson(value)
        }

    fun getUserInfo() = userInfo
    fun userInfo() = userInfo
    fun currentUserInfo() = userInfo
    fun loadUserCache() = userInfo
    fun saveUserInfo(info: UserInfo?) {
        userInfo = info
    }

    var masterData: MasterData? = null

    /** Device list of the home page: the devices the user follows. */
    @get:JvmName("deviceListValue")
    val deviceList: List<DeviceInfo>? get() = masterData?.favos
    fun getDeviceList() = deviceList

    /** Points per yuan, from master data. */
    fun getScoreRatio() = masterData?.pltTotalScore

    fun addFollowDevice(device: DeviceInfo) {
        val data = masterData ?: MasterData().also { masterData = it }
        if (data.favos.none { it.id == device.id }) data.favos = data.favos + device
    }

    fun removeFollowDevice(device: DeviceInfo) {
        masterData?.let { data -> data.favos = data.favos.filter { it.id != device.id } }
    }

    /** Keeps the followed device's entry current with a fresh detail (the detail page keeps its own copy). */
    fun updateDeviceInfo(device: DeviceInfo?) {
        masterData?.let { data -> data.favos = data.favos.map { if (it.id == device?.id) device else it } }
    }

    @get:JvmName("taskDataValue")
    var taskData: TaskData? = null
    fun getTaskData() = taskData
    fun taskData() = taskData

    private var scoreChangePending = false
    fun needShowScoreChange() = scoreChangePending
    fun setNeedShowScoreChange(show: Boolean) {
        scoreChangePending = show
    }

    /** The driving-test subject of the driving tab. */
    fun currentSubject(): SubjectType = SubjectType.values().firstOrNull { it.code == AppSettings.subject } ?: SubjectType.ONE
    fun setCurrentSubject(subject: SubjectType) {
        AppSettings.subject = subject.code
    }

    var pushPageData: PushPageData? = null
    var pendingUrl: String = ""
    var scanResult: String? = null

    private var oaid = ""
    fun setOaid(id: String?) {
        oaid = id ?: ""
    }
    fun oaid() = oaid

    fun isLogin() = !loginData?.al?.token.isNullOrEmpty()
    fun isLoggedIn() = isLogin()

    /** A login is awaited: the session is gone, so a login-expired answer is left to the login page. */
    fun isLoginPending() = !isLogin()

    /** Drops the login and everything kept for the logged-in user. */
    fun logout() {
        loginData = null
        userInfo = null
        taskData = null
        masterData = null
        deviceCache = DeviceCacheData()
    }

    /**
     * Starts a fresh use of the device in hand: what a use leaves (button state, chosen part, Bluetooth, follow and
     * fold states, price choice) starts over; the device and its detail (as SystemUtil.saveDeviceResult keeps them)
     * stay for the page opened on it (NfcActivity resets once that page is started, before Android creates it).
     */
    fun resetSession() {
        deviceCache = deviceCache.run {
            DeviceCacheData(deviceId, deviceInfo, user = user, deviceShare = deviceShare, mWalletInfo = mWalletInfo,
                payItems = payItems, parts = parts, dr = dr, encrypt = encrypt, attendance = attendance,
                realInfo = realInfo, showAd = showAd, textAd = textAd, imageAd = imageAd, imageDialogAd = imageDialogAd)
        }
    }

    /** Some screen of the app is open; the push-open screen (which asks this) doesn't count. */
    fun isAppRunning() = activities.any { it !is GPushOpenActivity }
    fun hasMainActivity() = activities.any { it.javaClass.name == "com.jalralix.android.MainActivity" }
    fun hasMainPage() = hasMainActivity()

    /** Finishes every open activity. */
    fun exit() {
        activities.toList().forEach { it.finish() }
    }

    override fun onCreate() {
        current = this
        super.onCreate()
        AppSettings.loginDataJson.takeIf { it.isNotEmpty() }?.let { loginData = gson.fromJson(it, LoginData::class.java) }
        AppSettings.userInfoJson.takeIf { it.isNotEmpty() }?.let { userInfo = gson.fromJson(it, UserInfo::class.java) }
        ApiConfig.setEnvCode(AppSettings.getEnvCode())
        val versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        ApiClient.init(versionCode.toString()) { loginData?.al?.token }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }
            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // ARouter finds its tables by scanning dex files; here they are registered by hand.
        RouteTables.register(`ARouter$$Root$$arouterapi`(), `ARouter$$Providers$$arouterapi`(), `ARouter$$Root$$app`(), `ARouter$$Root$$module_login`(), `ARouter$$Root$$module_car`(), `ARouter$$Root$$module_home`(), `ARouter$$Root$$module_cleaning`(), `ARouter$$Root$$module_device`(), `ARouter$$Root$$module_wallet`(), `ARouter$$Root$$module_community`(), `ARouter$$Root$$module_me`())
        ARouter.init(this)
    }
}
