/*
 * Shows a door-lock panel built from the cached device info, may load a full-screen ad, and
 * re-checks the login every 6 seconds while the screen is alive. onCreate runs setupViews, then
 * initData, then startJob. setupViews reads the NFC-mode flag from the launching intent before
 * showFullAd uses it, so that order matters. The polling coroutine is held in job and cancelled in
 * onDestroy.
 */
package com.obroto.module.device.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.ad.TTAdConstants
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.module.device.R
import com.obroto.module.device.databinding.ActivityAdDoorLockBinding
import com.obroto.module.device.view.base.BaseAdActivity
import com.obroto.module.device.view.widget.DoorLockLinearLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AdDoorLockActivity : BaseAdActivity<ActivityAdDoorLockBinding>(), View.OnClickListener {

    /**
     * Built in initData; each call swaps in a new instance.
     */
    private var doorLockView: DoorLockLinearLayout? = null
    /**
     * Handle to the login-polling coroutine, so startJob can cancel an earlier loop and stopJob
     * can end it.
     */
    private var job: Job? = null
    /**
     * Read from the intent in setupViews; chooses which ad switch gates the full-screen ad.
     */
    private var isNfcMode = false

    companion object {
        /**
         * A null isNfcMode ends up as false, because setupViews reads the extra with a default of
         * false.
         */
        fun start(activity: Activity, isNfcMode: Boolean? = false) {
            val intent = Intent(activity, AdDoorLockActivity::class.java)
            intent.putExtra("INTENT_DATA_KEY", isNfcMode)
            activity.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAdDoorLockBinding {
        return ActivityAdDoorLockBinding.inflate(inflater)
    }

    override fun getBannerContainer(): FrameLayout {
        return binding.flBannerContainer
    }

    override fun getFeedContainer(): FrameLayout {
        return binding.flFeedAdContainer
    }

    fun initFeedAd() {}
    fun initBannerAd() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initData()
        startJob()
    }

    fun setupViews() {
        // Must be set before showFullAd runs a few lines below, or the scan-mode switch would
        // always be checked.
        isNfcMode = intent.getBooleanExtra("INTENT_DATA_KEY", false)
        binding.ivBack.setOnClickListener(this)

        initBannerAd()
        initFeedAd()
        showFullAd()
    }

    fun showFullAd() {
        // NFC mode checks only NFC_FULL_AD and scan mode checks only SCAN_FULL_AD. For example,
        // with NFC mode on and its switch off, no ad loads even if the scan switch is on.
        if (isNfcMode) {
            if (!TTAdManager.isShowAd(TTAdConstants.NFC_FULL_AD)) {
                return
            }
        } else {
            if (!TTAdManager.isShowAd(TTAdConstants.SCAN_FULL_AD)) {
                return
            }
        }
        // Both modes load the same door-lock ad id once their switch allows it.
        loadFullAd(TTAdEnum.DOOR_LOCK_FULL_AD.id)
    }
    
    fun initData() {
        val name = App.instance.deviceCache.deviceInfo?.ep?.name
        val deviceName = App.instance.deviceCache.deviceInfo?.name
        val phone = App.instance.deviceCache.deviceInfo?.ep?.contact?.phone
        // Power falls back to 0 when any link in the chain is null; the other values stay nullable
        // and are passed as they are.
        val power = App.instance.deviceCache.deviceInfo?.gene?.power ?:0
        val bindId = App.instance.deviceCache.end
        val startT = App.instance.deviceCache.deviceInfo?.ext?.startT
        val endT = App.instance.deviceCache.deviceInfo?.ext?.endT
        val pwdPre = App.instance.deviceCache.pwdPrefix
        // This lock view is shown without the open-door options.
        doorLockView = DoorLockLinearLayout(this, showOpenDoorType = false, deviceName = deviceName, deviceDesc = name, deviceId = phone, power = power, expireTime = bindId, startTime = startT, endTime = endT, password = pwdPre)
        // Clearing first makes a repeated call replace the panel instead of stacking a second one.
        binding.llDoorLock.removeAllViews()
        binding.llDoorLock.addView(doorLockView)
        binding.llDoorLock.requestLayout()
    }

    // Every 6 seconds re-checks the login
    fun startJob() {
        // Cancelling first keeps repeated calls from running two polling loops.
        job?.cancel()
        job = lifecycleScope.launch(Dispatchers.Main) {
            try {
                while (isActive) {
                    ensureActive()
                    // The delay comes before the check, so the first login check runs 6 s after
                    // start, not at once. Cancellation during the wait lands in the catch below
                    // and ends the loop.
                    delay(6000L)

                    LoginNavigator.checkLogin(this@AdDoorLockActivity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopJob() {
        job?.cancel()
        job = null
    }

    override fun onDestroy() {
        // The loop is cancelled before the activity is torn down. lifecycleScope would also cancel
        // it on destroy.
        stopJob()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }
        }
    }
}
