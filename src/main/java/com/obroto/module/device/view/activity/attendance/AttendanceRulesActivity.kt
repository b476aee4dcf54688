/*
 * Shows attendance rules in a web view. launch stores a string extra under INTENT_DATA_KEY.
 * onCreate builds the loading dialog and the back-button handler, then initData reads that extra
 * and passes it to the web view. Pause, resume and destroy are passed on to the web view after the
 * matching super call.
 */
package com.obroto.module.device.view.activity.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.lib.common.base.BindingActivity
import com.obroto.module.device.databinding.ActivityAttendanceRulesBinding
import dialog.LoadingDialog

class AttendanceRulesActivity : BindingActivity<ActivityAttendanceRulesBinding>() {

    /**
     * Created in setupListeners during onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rulesController: LoadingDialog

    override fun inflateBinding(inflater: LayoutInflater): ActivityAttendanceRulesBinding {
        return ActivityAttendanceRulesBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the flag is set before the base class's onCreate runs.
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        setupListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mWebView.onHostDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mWebView.onHostPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mWebView.onHostResume()
    }

    fun setupListeners() {
        rulesController = LoadingDialog(this@AttendanceRulesActivity)

        binding.mBackButton.setOnClickListener {
            finish()
        }
    }

    fun initData() {
        val url = intent.getStringExtra("INTENT_DATA_KEY")
        // A missing extra loads an empty string instead of passing null.
        binding.mWebView.loadContent(url ?: "")
    }

    companion object {
        fun launch(activity: Activity, rules: String) {
            activity.startActivity(Intent(activity, AttendanceRulesActivity::class.java).also {
                it.putExtra("INTENT_DATA_KEY", rules)
            })
        }

    }
}
