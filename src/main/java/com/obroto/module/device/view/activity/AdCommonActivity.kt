/*
 * Shows the current device from the app's device manager, loads ads chosen by the mode the screen
 * was opened in, and keeps a use-status area in sync. onCreate runs setupViews, which reads the
 * mode flag, wires clicks, subscribes to RefreshEvent and requests ads. It then runs initData,
 * which fills the labels and calls refreshUseState. That method either starts a one-second
 * countdown, whose onTick and onFinish callbacks write the status text, or shows the static
 * status, and it sets the action button. Each refresh event reruns it, and onDestroy cancels the
 * timer.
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
import com.obroto.lib.common.module.SmsCountDownTimer
import com.obroto.lib.common.util.AppUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.RefreshEvent
import com.obroto.lib.coremodel.bus.SettleEvent
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.lib.coremodel.data.enums.DeviceUseStatus
import com.obroto.module.device.R
import com.obroto.module.device.databinding.ActivityAdCommonBinding
import com.obroto.module.device.view.base.BaseAdActivity
import kotlinx.coroutines.launch
import listener.CountDownListener
import dialog.LoadingDialog
import com.obroto.lib.common.R as CommonR

class AdCommonActivity : BaseAdActivity<ActivityAdCommonBinding>(),
    View.OnClickListener,
    CountDownListener {

    /**
     * Set from the intent extra in setupViews before showAds reads it; stays false when the extra
     * is missing or start2 was given null.
     */
    private var isNfcMode = false
    private var presenter: LoadingDialog? = null

    fun onSetup() {}

    fun initData() {
        // A missing device info or bm falls back to type 0 for the icon lookup.
        binding.ivImg.setBackgroundResource(
            SystemUtil.getDeviceIcon(
                App.instance().deviceManager().deviceInfo?.bm?.dtype ?: 0,
                false
            )
        )
        binding.tvEpName.text = App.instance().deviceManager().deviceInfo?.ep?.name
        binding.tvDeviceName.text = App.instance().deviceManager().deviceInfo?.name
        binding.tvDeviceId.text = App.instance().deviceManager().deviceInfo?.id
        refreshUseState()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAdCommonBinding {
        return ActivityAdCommonBinding.inflate(inflater)
    }

    override fun getBannerContainer(): FrameLayout {
        return binding.flBannerContainer
    }

    override fun getFeedContainer(): FrameLayout {
        return binding.flFeedAdContainer
    }

    /**
     * Each ad kind is checked on its own, so any mix from none to all three may load; the two
     * branches differ only in which switch keys they check.
     */
    fun showAds() {
        if (isNfcMode) {
            if (TTAdManager.isShowAd(TTAdConstants.NFC_FULL_AD)) {
                loadFullAd(TTAdEnum.FULL_AD.id)
            }
            if (TTAdManager.isShowAd(TTAdConstants.NFC_FEED_EXPRESS_AD)) {
                loadFeedExpressAd()
            }
            if (TTAdManager.isShowAd(TTAdConstants.NFC_BANNER_AD)) {
                loadBannerAd()
            }
        } else {
            if (TTAdManager.isShowAd(TTAdConstants.SCAN_FULL_AD)) {
                loadFullAd(TTAdEnum.FULL_AD.id)
            }
            if (TTAdManager.isShowAd(TTAdConstants.SCAN_FEED_EXPRESS_AD)) {
                loadFeedExpressAd()
            }
            if (TTAdManager.isShowAd(TTAdConstants.SCAN_BANNER_AD)) {
                loadBannerAd()
            }
        }
    }

    fun setupViews() {
        // The key must match the one written in start2.
        isNfcMode = intent.getBooleanExtra("INTENT_DATA_KEY", false)
        presenter = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        binding.clUser.setOnClickListener(this)
        onSetup()
        subscribeEvent()
        showAds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initData()
    }


    // 更新设备使用状态
    private var countDownTimer: SmsCountDownTimer? = null
    /**
     * Countdown example: if gene.time is 90,000 ms after now, countTime is 90000 and the timer
     * ticks every 1000 ms.
     */
    private fun refreshUseState() {
        //倒计时时间
        val countTime: Long =
            (App.instance().deviceManager().deviceInfo?.gene?.time ?: 0) - System.currentTimeMillis()
        // The countdown needs at least one part, a type other than charging machine, a positive
        // gene.time and time still left; a null device info makes this false.
        val isShowCount = ((App.instance().deviceManager().deviceInfo?.bm?.parts?.size ?: 0) > 0)
                && (App.instance().deviceManager().deviceInfo?.bm?.dtype != DeviceType.CHARGING_MACHINE.type)
                && ((App.instance().deviceManager().deviceInfo?.gene?.time ?: 0) > 0)
                && countTime > 0
        if (isShowCount) {
            // A running timer is kept as is, so a repeated refresh does not restart it with a new
            // remaining time; the else branch clears it so a later refresh can start a fresh one.
            if (countDownTimer == null) {
                countDownTimer =
                    SmsCountDownTimer(countTime,
                        1000,
                        this)
                countDownTimer?.start()
            }
        } else {
            countDownTimer?.cancel()
            countDownTimer = null
            binding.tvStatus.text = SystemUtil.getDeviceStatusText(App.instance().deviceManager().deviceInfo)
        }
        binding.tvUser.text = App.instance().deviceManager().deviceUseBtnState.name?.description
        binding.clUser.setBackgroundResource(App.instance().deviceManager().deviceUseBtnState.color)
        // The button is visible only when the state is SETTLE_IMMEDIATELY, unless the water-device
        // branch below overrides it.
        if (App.instance().deviceManager().deviceUseBtnState.name == DeviceUseStatus.SETTLE_IMMEDIATELY) {
            ViewVisibilityUtils.show(binding.clUser)
        } else {
            ViewVisibilityUtils.hide(binding.clUser)
        }
        // For water devices the button is always shown with the water prompt text; switch 322 only
        // picks the background.
        if (SystemUtil.isWaterDevice(App.instance().deviceManager().deviceInfo)) {
            if (SystemUtil.isSwitchOn(322)) {
                binding.tvUser.text = DeviceUseStatus.USE_WATER_PROMPT.description
                binding.clUser.setBackgroundResource(CommonR.drawable.gradient_ff5677fc_radius_20)
                ViewVisibilityUtils.show(binding.clUser)
            } else {
                binding.tvUser.text = DeviceUseStatus.USE_WATER_PROMPT.description
                binding.clUser.setBackgroundResource(CommonR.drawable.shape_ffc107_radius_20)
                ViewVisibilityUtils.show(binding.clUser)
            }
        }
    }

    /**
     * The user button posts a SettleEvent stamped with the current time and closes the screen in
     * the settle state; for water devices it closes only when switch 322 is on.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvBack -> {
                finish()
            }

            R.id.mClUser -> {
                if (App.instance().deviceManager().deviceUseBtnState.name == DeviceUseStatus.SETTLE_IMMEDIATELY) {
                    EventBus.instance.post(
                        lifecycleScope,
                        SettleEvent(System.currentTimeMillis())
                    )
                    finish()
                }
                if (SystemUtil.isWaterDevice(App.instance().deviceManager().deviceInfo)) {
                    if (SystemUtil.isSwitchOn(322)) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * When the countdown ends, the remaining-time text is replaced by the static device status.
     */
    override fun onFinish() {
        binding.tvStatus.text = SystemUtil.getDeviceStatusText(App.instance().deviceManager().deviceInfo)
    }


    /**
     * Milliseconds are cut to whole seconds before formatting, so 65,400 ms gives 65.
     */
    override fun onTick(millisUntilFinished: Long) {
        binding.tvStatus.setText(
            "剩余时间" + "\n" +
                    AppUtil.formatTime(millisUntilFinished / 1000)
        )
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no later tick writes to this screen's views.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    fun subscribeEvent() {
        // The collector lives in lifecycleScope, so it stops when the activity is destroyed; each
        // RefreshEvent reruns refreshUseState.
        lifecycleScope.launch {
            EventBus.instance.collect(
                lifecycleScope,
                RefreshEvent::class.java
            ) {
                refreshUseState()
            }
        }
    }

    companion object {
        /**
         * @param activity 当前显示的activity页面
         */
        fun start2(activity: Activity, isNfcMode: Boolean?) {
            val intent = Intent(activity, AdCommonActivity::class.java)
            // The nullable flag is stored as is; setupViews reads a null value back as false.
            intent.putExtra("INTENT_DATA_KEY", isNfcMode)
            activity.startActivity(intent)
        }
    }

}
