/*
 * Offers a help menu with a payment-failure FAQ, a feedback entry and a customer service call, for
 * a caller that may pass an address. start serialises the AddressInfo to JSON under OBJECT_KEY.
 * initData parses that JSON back into address, and onClick then forwards it to the feedback
 * screen.
 */
package com.obroto.module.me.view.activity.qa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.coremodel.data.bean.AddressInfo
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivitySuggestionBinding
import json.JsonUtil
import dialog.LoadingDialog

class SuggestionActivity : BindingActivity<ActivitySuggestionBinding>(), View.OnClickListener {

    companion object {
        fun start(activity: Activity, info: AddressInfo?) {
            val intent = Intent(activity, SuggestionActivity::class.java)
            // This key must match the one that initData reads back.
            intent.putExtra("OBJECT_KEY", JsonUtil.toJson(info))
            activity.startActivity(intent)
        }
    }

    var viewHelper: LoadingDialog? = null
    var address: AddressInfo? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivitySuggestionBinding {
        return ActivitySuggestionBinding.inflate(inflater)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initView()
        initData()
    }

    fun initView() {
        viewHelper = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        binding.clSwipeFailed.setOnClickListener(this)
        binding.clSuggestion.setOnClickListener(this)
        binding.clCustomer.setOnClickListener(this)
        initListeners()
        initObservers()
    }

    fun initData() {
        // A parse failure is caught and logged, which leaves address null, so the feedback entry
        // then receives null.
        try {
            address = JsonUtil.fromJson(intent.getStringExtra("OBJECT_KEY"), AddressInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initObservers() {}

    fun initListeners() {}

    /**
     * Routes each row by view id; a null view or an id that is not listed does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvBack -> finish()
            R.id.mClSwipeFailed -> QAActivity.start(this)
            R.id.mClSuggestion -> LoginNavigator.toSuggestion(this, address)
            R.id.mClCustomer -> TextFormatter.callPhone(this, "400-000-0000")
        }
    }
}
