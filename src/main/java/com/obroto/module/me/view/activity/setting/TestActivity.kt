/*
 * Shows a screen of test entries that opens NFC and ad test screens. onCreate binds the layout and
 * sets this activity as the click listener for the back button and each test row. The setup hooks
 * it calls afterwards are empty. onClick matches the tapped view against the binding's views by
 * identity: back finishes the screen, and the NFC, second NFC and ad rows each start their own
 * activity.
 */
package com.obroto.module.me.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.view.activity.MyNfcActivity
import com.obroto.module.me.databinding.ActivityTestBinding
import dialog.LoadingDialog
import com.obroto.lib.common.view.activity.NfcReadWriteActivity

class TestActivity : BindingActivity<ActivityTestBinding>(), View.OnClickListener {

    private lateinit var helper: LoadingDialog

    override fun inflateBinding(inflater: LayoutInflater): ActivityTestBinding {
        return ActivityTestBinding.inflate(inflater)
    }

    private fun initViews() {
        helper = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        binding.clNfc.setOnClickListener(this)
        binding.clHec.setOnClickListener(this)
        binding.clDj.setOnClickListener(this)
        binding.clDgs.setOnClickListener(this)
        binding.clAd.setOnClickListener(this)

        // setupHooks runs before setupOptions; both are currently no-ops.
        setupHooks()
        setupOptions()
    }

    private fun setupOptions() = Unit

    private fun setupHooks() = Unit

    private fun initData() = Unit

    /**
     * The when compares view objects rather than ids, so each branch is tied to the exact bound
     * instance. A null view matches nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.ivBack -> {
                finish()
            }

            binding.clNfc -> {
                // NfcReadWriteActivity is not in the build yet: opened by its class name.
                NfcReadWriteActivity.start(this)
            }

            binding.clHec -> {
                MyNfcActivity.start(this)
            }

            binding.clAd -> {
                AdTestActivity.start(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    companion object {
        /**
         * Starts the screen with an intent that carries no extras.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, TestActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
