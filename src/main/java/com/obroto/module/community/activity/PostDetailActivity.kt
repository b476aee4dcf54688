/*
 * Shows a post-detail screen whose only wired behaviour is closing: onCreate sets up the binding
 * through the base class, then initViews creates the loading dialog and sends the back icon's
 * clicks to onClick, which finishes the activity. The companion start launches it from another
 * activity with the post id string as an extra.
 */
package com.obroto.module.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.obroto.lib.common.base.BindingActivity
import com.obroto.module.community.R
import com.obroto.module.community.databinding.ActivityPostDetailBinding
import dialog.LoadingDialog

class PostDetailActivity : BindingActivity<ActivityPostDetailBinding>(), View.OnClickListener {
    private var loadingDialog: LoadingDialog? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityPostDetailBinding =
        ActivityPostDetailBinding.inflate(inflater)

    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        setupObservers()
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initData() {}

    private fun setupListeners() {}

    private fun setupObservers() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
        }
    }

    companion object {
        /**
         * Puts pidStr under the key "INTENT_DATA_KEY"; a null pidStr is still stored under that
         * key, as a null extra.
         */
        fun start(activity: Activity, pidStr: String?) {
            val intent = Intent(activity, PostDetailActivity::class.java)
            intent.putExtra("INTENT_DATA_KEY", pidStr)
            activity.startActivity(intent)
        }
    }
}
