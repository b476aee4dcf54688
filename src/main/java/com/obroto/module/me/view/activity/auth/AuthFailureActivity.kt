/*
 * Shows an authentication failure screen. The message handed to start is read back from the same
 * extra key in onCreate and shown as the tip text. A contact phone number, when the app's cached
 * device info has one, is shown underlined and dials through CallHelper when its row is tapped.
 * The back icon and the submit button both just finish the activity.
 */
package com.obroto.module.me.view.activity.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.CallHelper
import com.obroto.lib.common.util.ViewVisibilityHelper
import com.obroto.module.me.databinding.ActivityAuthFailureBinding

class AuthFailureActivity : BindingActivity<ActivityAuthFailureBinding>(){



    companion object{
        fun start(activity: Activity,message: String?){
            val intent = Intent(activity,AuthFailureActivity::class.java)
            // This key must match the one read in onCreate; a null message leaves the tip text
            // blank.
            intent.putExtra("INTENT_DATA_KEY",message)
            activity.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAuthFailureBinding {
        return ActivityAuthFailureBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvTip.text = intent.getStringExtra("INTENT_DATA_KEY")
        val phone = App.getInstance().getDeviceCache().deviceInfo?.ep?.contact?.phone
        // A null or empty number hides the whole phone row, and no dial listener is attached to
        // it.
        if(phone == null || phone.isEmpty()){
            ViewVisibilityHelper.gone(binding.mLlPhone)
        }else{
            binding.mTvPhone.text = phone
            // OR-ing keeps the view's existing paint flags and adds the underline.
            binding.mTvPhone.paintFlags = binding.mTvPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            ViewVisibilityHelper.visible(binding.mLlPhone)
            binding.mLlPhone.setOnClickListener {
                dialPhone(phone)
            }
        }
        
        binding.mIvBack.setOnClickListener {
            onCloseClick()
        }
        
        binding.mTvSubmit.setOnClickListener {
            onBackClick()
        }
    }



    private fun onCloseClick(){
        finish()
    }

    private fun onBackClick(){
        finish()
    }

    private fun dialPhone(phoneNumber:String?){
        CallHelper.callPhone(this,phoneNumber)
    }
}
