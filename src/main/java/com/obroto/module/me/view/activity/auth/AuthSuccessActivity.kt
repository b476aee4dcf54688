/*
 * Shows an authentication success screen whose settings entry is visible only when the cached
 * device info lists sensor id 6. Tapping settings opens DoorLockPasswordManagerActivity and closes
 * this screen. The back icon and the check button both just finish.
 */
package com.obroto.module.me.view.activity.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.ViewVisibilityHelper
import com.obroto.module.me.databinding.ActivityAuthSuccessBinding
import com.obroto.module.me.view.activity.setting.DoorLockPasswordManagerActivity

class AuthSuccessActivity : BindingActivity<ActivityAuthSuccessBinding>() {


    companion object{
        fun start(activity: Activity){
            val intent = Intent(activity,AuthSuccessActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAuthSuccessBinding {
        return ActivityAuthSuccessBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null anywhere in the chain (no device info, bm or sensors) falls back to false, so the
        // settings entry is hidden.
        val hasSensor6 = App.getInstance().getDeviceCache().deviceInfo?.bm?.sensors?.contains(6) ?: false
        if (hasSensor6){
            ViewVisibilityHelper.visible(binding.mTvSetting)
        }else{
            ViewVisibilityHelper.gone(binding.mTvSetting)
        }
        binding.mIvBack.setOnClickListener {
            onCloseClick()
        }

        binding.mTvCheck.setOnClickListener {
            onBackClick()
        }
        
        binding.mTvSetting.setOnClickListener {
            onSettingClick()
        }
    }

    private fun onCloseClick(){
        finish()
    }

    private fun onBackClick(){
        finish()
    }

    private fun onSettingClick(){
        DoorLockPasswordManagerActivity.start(this)
        // Finishing after the start takes this screen off the back stack, so backing out of the
        // password manager does not return here.
        finish()
    }
}
