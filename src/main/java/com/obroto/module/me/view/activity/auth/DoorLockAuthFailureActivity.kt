/*
 * Shows the door lock authorization failure screen with the same flow as the attendance one, using
 * a different layout binding. The message passed to start is shown in mTvTip. The contact phone
 * from the device data is either hidden or shown underlined and dialled on tap. mIvBack and
 * mTvSubmit both finish the activity.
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
import com.obroto.module.me.databinding.ActivityAuthFailureBinding

class DoorLockAuthFailureActivity : BindingActivity<ActivityAuthFailureBinding>() {
    companion object {
        /**
         * The extra key must match the one read in onCreate, and a null data value leaves the tip
         * blank.
         */
        fun start(activity: Activity, data: String?) {
            activity.startActivity(Intent(activity, DoorLockAuthFailureActivity::class.java).apply {
                putExtra("INTENT_DATA_KEY", data)
            })
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAuthFailureBinding =
        ActivityAuthFailureBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvTip.text = intent.getStringExtra("INTENT_DATA_KEY")
        // Any null link from deviceInfo through contact makes phone null, which hides mLlPhone.
        val phone = App.instance().deviceData().deviceInfo?.ep?.contact?.phone
        if (phone.isNullOrEmpty()) {
            ViewVisibilityUtils.gone(binding.mLlPhone)
        } else {
            binding.mTvPhone.text = phone
            // The OR adds underlining without clearing any paint flags that are already set.
            binding.mTvPhone.paintFlags = binding.mTvPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            ViewVisibilityUtils.visible(binding.mLlPhone)
            // The listener captures the non-null phone checked in the branch above.
            binding.mLlPhone.setOnClickListener { TextFormatter.dial(this, phone) }
        }
        binding.mIvBack.setOnClickListener { finish() }
        binding.mTvSubmit.setOnClickListener { finish() }
    }
}
