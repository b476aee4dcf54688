/*
 * Shows the door lock authorization success screen. onCreate decides once, from the device's
 * sensor list, whether the setting entry is visible. Tapping that entry opens either the door
 * password change or the door password setting screen, chosen by the user's doorPwd flag, and then
 * closes this screen. Back and check only finish the activity.
 */
package com.obroto.module.me.view.activity.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.module.me.databinding.ActivityAuthSuccessBinding

class DoorLockAuthSuccessActivity : BindingActivity<ActivityAuthSuccessBinding>() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DoorLockAuthSuccessActivity::class.java))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAuthSuccessBinding =
        ActivityAuthSuccessBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The setting entry is shown only for devices that report sensor type 6
        if (App.instance().deviceData().deviceInfo?.bm?.sensors?.contains(6) == true) {
            ViewVisibilityUtils.visible(binding.mTvSetting)
        } else {
            ViewVisibilityUtils.gone(binding.mTvSetting)
        }
        binding.mIvBack.setOnClickListener { finish() }
        binding.mTvCheck.setOnClickListener { finish() }
        binding.mTvSetting.setOnClickListener {
            // Only the exact string "Y" opens the change screen. Null user info or any other value
            // opens the setting screen.
            if (App.instance().userInfo()?.doorPwd == "Y") {
                LoginNavigator.openDoorPwdChange(this)
            } else {
                LoginNavigator.openDoorPwdSetting(this)
            }
            // finish runs after the navigation call, so this screen is removed once the password
            // screen is opened.
            finish()
        }
    }
}
