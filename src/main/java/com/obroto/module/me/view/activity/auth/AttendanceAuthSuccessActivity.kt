/*
 * Shows the attendance authorization success screen. No data is passed in, and the back image and
 * the check text both simply finish the activity.
 */
package com.obroto.module.me.view.activity.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.lib.common.base.BindingActivity
import com.obroto.module.me.databinding.ActivityAttendanceAuthSuccessBinding

class AttendanceAuthSuccessActivity : BindingActivity<ActivityAttendanceAuthSuccessBinding>() {
    companion object {
        /**
         * The intent carries no extras, so this screen never depends on data from the caller.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AttendanceAuthSuccessActivity::class.java))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAttendanceAuthSuccessBinding =
        ActivityAttendanceAuthSuccessBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backImage.setOnClickListener { finish() }
        binding.checkText.setOnClickListener { finish() }
    }
}
