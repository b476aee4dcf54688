/*
 * Keeps flags, counters, times and JSON strings across launches in one private SharedPreferences
 * file named "app_settings". Every property and accessor goes through the typed get/put helpers
 * below. They read with a fixed default and write with apply(), so a write returns at once and
 * reaches disk later. Some keys are shared: "near_store" backs the chosen store under several
 * names, and "recommend" backs both setRecommend and isRecommendForceEnabled. App.instance must
 * exist before any member is read, since the file is fetched through it.
 */
package com.obroto.lib.common.util

import android.content.Context
import android.content.SharedPreferences
import com.obroto.lib.common.app.App

/**
 * Settings and small state kept across launches, in the app's SharedPreferences.
 */
object AppSettings {
    /**
     * A getter, so the preferences are looked up through App.instance on each access rather than
     * once when the object loads.
     */
    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /**
     * Missing keys read as defaults: "" for strings, 0 for numbers and false for flags. A value
     * never stored therefore can't be told from a stored "", 0 or false.
     */
    private fun string(key: String) = prefs.getString(key, "") ?: ""
    /**
     * A null value is stored as "", so the string getters never return null.
     */
    private fun putString(key: String, value: String?) = prefs.edit().putString(key, value ?: "").apply()
    private fun long(key: String) = prefs.getLong(key, 0L)
    private fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    private fun int(key: String) = prefs.getInt(key, 0)
    private fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    private fun bool(key: String) = prefs.getBoolean(key, false)
    private fun putBool(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    var privacyAccepted: Boolean
        get() = bool("privacy_accepted")
        set(value) = putBool("privacy_accepted", value)

    /** A PushNotificationState value. */
    var pushState: Int
        get() = int("push_state")
        set(value) = putInt("push_state", value)

    /**
     * The getter gets another JVM name because getAppLaunchCount() below would otherwise clash
     * with the property's generated getter of the same JVM signature.
     */
    @get:JvmName("appLaunchCountValue")
    var appLaunchCount: Int
        get() = int("app_launch_count")
        set(value) = putInt("app_launch_count", value)
    fun getAppLaunchCount() = appLaunchCount

    var userId: String
        get() = string("user_id")
        set(value) = putString("user_id", value)

    var token: String
        get() = string("token")
        set(value) = putString("token", value)

    /** The login and the user, as JSON, kept by App. */
    var loginDataJson: String
        get() = string("login_data")
        set(value) = putString("login_data", value)
    var userInfoJson: String
        get() = string("user_info")
        set(value) = putString("user_info", value)

    var adExceeded: Boolean
        get() = bool("ad_exceeded")
        set(value) = putBool("ad_exceeded", value)
    var adExceededTime: Long
        get() = long("ad_exceeded_time")
        set(value) = putLong("ad_exceeded_time", value)

    fun getAdCloseEntryStartTime() = long("ad_close_entry_start")
    fun setAdCloseEntryStartTime(time: Long) = putLong("ad_close_entry_start", time)
    fun getAdCloseEntryEndTime() = long("ad_close_entry_end")
    fun setAdCloseEntryEndTime(time: Long) = putLong("ad_close_entry_end", time)
    fun getAdCloseEntryClickTime() = long("ad_close_entry_click")

    fun getAdPageCount() = int("ad_page_count")
    fun setAdPageCount(count: Int) = putInt("ad_page_count", count)

    /** The recommendation switch the user turned on: ads then show without waiting. */
    fun setRecommend(enabled: Boolean) = putBool("recommend", enabled)
    /**
     * Reads the key setRecommend writes; it stays true until setRecommend(false) is called.
     */
    fun isRecommendForceEnabled() = bool("recommend")
    fun setRecommendTime(time: Long) = putLong("recommend_time", time)
    fun getRecommendSwitchOnTime() = long("recommend_time")
    fun getRecommendCount() = int("recommend_count")
    fun setRecommendCount(count: Int) = putInt("recommend_count", count)

    fun getUpdateCount() = int("update_count")

    fun saveEnvCode(code: String?) = putString("env_code", code)
    fun getEnvCode() = string("env_code")

    /** The chosen store (an EnterpriseNearInfo as JSON). */
    @get:JvmName("nearInfoJsonValue")
    var nearInfoJson: String
        get() = string("near_store")
        set(value) = putString("near_store", value)
    fun getNearInfoJson() = nearInfoJson
    fun getSelectedStore() = nearInfoJson
    /**
     * Writes the same "near_store" key that nearInfoJson, getNearInfoJson and getSelectedStore
     * read; a null json clears it to "".
     */
    fun setSelectedStore(json: String?) = putString("near_store", json)
    /**
     * Same key and effect as setSelectedStore.
     */
    fun saveNearStore(json: String?) = setSelectedStore(json)

    fun getSavedEnterpriseId() = string("enterprise_id")
    fun saveEnterpriseId(id: String?) = putString("enterprise_id", id)

    /** Sign state (-87) already reset once under this key (AppUtil.currentSignKey). */
    fun isSignStateReset(key: String) = bool(key)
    /**
     * Only ever writes true. The key comes from AppUtil.currentSignKey and includes the saved
     * enterprise id, so the reset is remembered per enterprise.
     */
    fun resetSignState(key: String) = putBool(key, true)

    /** Driving test: the car model code (a CarModel code) and the subject code (a SubjectType code). */
    fun getCarModel() = string("car_model")
    fun setCarModel(code: String?) = putString("car_model", code)
    var subject: String
        get() = string("subject")
        set(value) = putString("subject", value)

    var birthdate: String
        get() = string("birthdate")
        set(value) = putString("birthdate", value)
    var ctime: String
        get() = string("ctime")
        set(value) = putString("ctime", value)

    var isLocationDenied: Boolean
        get() = bool("location_denied")
        set(value) = putBool("location_denied", value)
    var isBluetoothDenied: Boolean
        get() = bool("bluetooth_denied")
        set(value) = putBool("bluetooth_denied", value)
    fun setReadStorageDenied(denied: Boolean) = putBool("read_storage_denied", denied)
    fun setWriteStorageDenied(denied: Boolean) = putBool("write_storage_denied", denied)

    /**
     * Business data shares the chosen-store key, so calling this replaces the store kept by
     * setSelectedStore.
     */
    fun setBusinessData(json: String?) = setSelectedStore(json)
    fun setPayTime(time: Long) = putLong("pay_time", time)

    // device common
    /** The pay items the app can pay with (those it has an icon for), as pay type rows. */
    fun filterPayItems(items: List<com.obroto.lib.coremodel.data.bean.PayItemInfo>?) = items.orEmpty().mapNotNull { item ->
        IconMapper.payIcon(item.type)?.let { icon ->
            com.obroto.lib.coremodel.data.bean.PayTypeInfo(item.type, com.obroto.lib.coremodel.data.enums.PaymentType.getDescription(item.type), icon)
        }
    }
}
