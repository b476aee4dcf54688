/*
 * Shows the attendance authorization failure screen. start puts the caller's message into the
 * intent, and onCreate shows it in the tip text. onCreate also reads a contact phone from the
 * app's device data and either hides the phone row or shows the number underlined, with a tap that
 * dials it. The back image and the submit text both just finish the activity.
 */
package com.obroto.module.me.view.activity.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.module.me.databinding.ActivityAttendanceAuthFailureBinding

class AttendanceAuthFailureActivity : BindingActivity<ActivityAttendanceAuthFailureBinding>() {
    companion object {
        /**
         * data may be null. It is stored under "INTENT_DATA_KEY", the same key onCreate reads, so
         * the two strings must stay equal.
         */
        fun start(activity: Activity, data: String?) {
            activity.startActivity(Intent(activity, AttendanceAuthFailureActivity::class.java).apply {
                putExtra("INTENT_DATA_KEY", data)
            })
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAttendanceAuthFailureBinding =
        ActivityAttendanceAuthFailureBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or null, getStringExtra returns null and the tip text is left
        // empty.
        binding.tipText.text = intent.getStringExtra("INTENT_DATA_KEY")
        val phone = App.instance().deviceData().deviceInfo?.ep?.contact?.phone
        // A null anywhere in the deviceInfo, ep and contact chain gives null, so the row is hidden
        // the same way as for an empty number.
        if (phone.isNullOrEmpty()) {
            ViewVisibilityUtils.gone(binding.phoneLayout)
        } else {
            binding.phoneText.text = phone
            // The OR keeps the TextView's existing paint flags and only adds underlining.
            binding.phoneText.paintFlags = binding.phoneText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            ViewVisibilityUtils.visible(binding.phoneLayout)
            // phone is smart-cast to a non-null String here, so the listener captures a usable
            // number.
            binding.phoneLayout.setOnClickListener { TextFormatter.dial(this, phone) }
        }
        binding.backImage.setOnClickListener { finish() }
        binding.submitText.setOnClickListener { finish() }
    }
}
