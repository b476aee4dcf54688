/*
 * Shows an NFC screen that claims foreground dispatch of NFC tags while it is resumed. initView
 * takes the default adapter. On a device without NFC, the lateinit field is never set, and the
 * isInitialized checks make onPause and onResume skip dispatch. onResume points dispatch at this
 * activity, so tags arrive through onNewIntent, which only calls super.
 */
package com.obroto.lib.common.view.activity

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.databinding.ActivityMyNfcBinding

class MyNfcActivity : BindingActivity<ActivityMyNfcBinding>(), View.OnClickListener {
    private lateinit var nfcAdapter: NfcAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivityMyNfcBinding {
        return ActivityMyNfcBinding.inflate(inflater)
    }
    fun initView() {
        binding.mIvBack.setOnClickListener(this)
        // A null adapter leaves nfcAdapter uninitialized.
        NfcAdapter.getDefaultAdapter(this)?.let { nfcAdapter = it }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.mIvBack -> finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }
    override fun onPause() {
        super.onPause()
        // Foreground dispatch may only be active while the activity is resumed, so it is turned
        // off here and on again in onResume.
        if (::nfcAdapter.isInitialized) nfcAdapter.disableForegroundDispatch(this)
    }
    override fun onResume() {
        super.onResume()

        // 设置前台调度
        val intent = Intent(this, MyNfcActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The intent is mutable so the system can add the tag extras to it.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE)
        // Passing null filters and tech lists sends every discovered tag to this activity.
        if (::nfcAdapter.isInitialized) nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null)
    }
    companion object{
        fun start( act: Activity) {
            val intent = Intent(act, MyNfcActivity::class.java)
            act.startActivity(intent)
        }
    }
}
