/*
 * Shows an empty device-detail screen whose only action is the back button, which closes it.
 * start() launches it from any activity with a plain intent and no extras, so the screen depends
 * on no data passed by its caller.
 */
package com.obroto.module.device.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.lib.common.base.BindingActivity
import com.obroto.module.device.databinding.ActivityDeviceEmptyDetailBinding

class DeviceEmptyDetailActivity : BindingActivity<ActivityDeviceEmptyDetailBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityDeviceEmptyDetailBinding {
        return ActivityDeviceEmptyDetailBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setOnClickListener { finish() }
    }

    companion object {
        fun start(activity: Activity) {
            val starter = Intent(activity, DeviceEmptyDetailActivity::class.java)

            activity.startActivity(starter)
        }
    }
}
