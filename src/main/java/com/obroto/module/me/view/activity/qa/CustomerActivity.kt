/*
 * A customer-support screen that sends each tapped row to one of six destinations: a feedback
 * form, a phone call, a help web page, a suggestion form, recommendation settings, or an online
 * chat. onCreate first wires the click listeners and creates the loading dialog, then copies the
 * intent extras into fields. The feedback, call and suggestion rows forward those fields
 * unchanged. The chat row requests a ticket through SysViewModel and opens the chat page with it,
 * showing the loading dialog while the request is pending.
 */
package com.obroto.module.me.view.activity.qa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.data.bean.AddressInfo
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.SysViewModel
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityCustomerBinding
import com.obroto.module.me.view.activity.setting.RecommendSettingActivity
import json.JsonUtil
import kotlinx.coroutines.launch
import dialog.LoadingDialog

/**
 * Registered under this ARouter path, so other modules can open the screen by path string without
 * referencing the class.
 */
@Route(path = "/me/module/CustomerActivity")
class CustomerActivity : BindingActivity<ActivityCustomerBinding>(),
    View.OnClickListener {

    /**
     * Filled once by initData from intent extras and left null when an extra is absent; clicks
     * pass these values on without checking them.
     */
    private var phone: String? = null
    private var intentData: String? = null
    private var address: AddressInfo? = null
    private var loadingDialog: LoadingDialog? = null

    private val sysViewModel by viewModels<SysViewModel>()

    override fun inflateBinding(inflater: LayoutInflater): ActivityCustomerBinding {
        return ActivityCustomerBinding.inflate(inflater)
    }

    private fun initViews() {

        val loadingDialog = LoadingDialog(this)
        this.loadingDialog = loadingDialog

        binding.mIvBack.setOnClickListener(this)
        binding.mLlUseDeviceProblems.setOnClickListener(this)
        binding.mLlAccountProblems.setOnClickListener(this)
        binding.mLlHelp.setOnClickListener(this)
        binding.mLlProductSuggestion.setOnClickListener(this)
        binding.mLlAdSettings.setOnClickListener(this)
        binding.mLlService.setOnClickListener(this)

        setupViews()
        setupData()
    }

    /**
     * Read from the "ID_KEY" extra and forwarded only to FeedbackActivity.
     */
    private var requestId: String? = null
    private fun initData() {
        requestId = intent.getStringExtra("ID_KEY")
        phone = intent.getStringExtra("PHONE_KEY")
        intentData = intent.getStringExtra("INTENT_DATA_KEY")
        val address = intent.getStringExtra("OBJECT_KEY")
        // The "OBJECT_KEY" extra carries the address as JSON text, and the parsed AddressInfo is
        // shared by the feedback and suggestion rows.
        this.address = JsonUtil.fromJson(address, AddressInfo::class.java)
    }

    // Requests a chat ticket and opens the online service page with it
    private fun sendGetTicketRequest() {
        // The only request parameter is autoDestroy, sent as false.
        val params = mapOf(
            Pair("autoDestroy", false)
        )
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed;
        // each tap on the service row starts a new request and collection.
        lifecycleScope.launch {
            sysViewModel.sysTicket(params)
                .collect { state ->
                    when (state) {
                        is HttpResult2.Loading -> {
                            loadingDialog?.show()
                        }

                        is HttpResult2.Success -> {
                            loadingDialog?.dismiss()
                            val ticket = state.data?.data
                            // The chat userId is the logged-in user's phone from App, not the
                            // phone passed in the intent.
                            val id = App.getInstance().getUserInfo()?.phone
                            val url = "https://assistant.example/#/chat?ticket=${ticket}&userId=${id}"
                            WebActivity.start(this@CustomerActivity,
                                "在线客服",
                                url, ticket = ticket)
                        }

                        is HttpResult2.Error -> {
                            loadingDialog?.dismiss()
                            ToastUtil.show(state.message)
                        }

                        is HttpResult2.Failure -> {
                            loadingDialog?.dismiss()
                            ToastUtil.show(state.error)
                        }
                    }
                }
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }
            R.id.mLlUseDeviceProblems -> {
                FeedbackActivity.start(this, requestId, intentData, phone, address)
            }
            R.id.mLlAccountProblems -> {
                TextFormatter.callPhone(this, phone)
            }
            R.id.mLlHelp -> {
                WebActivity.start(this, "常见问题", "https://help.example/h5/index.html")
            }
            R.id.mLlProductSuggestion -> {
                SuggestionActivity.start(this, address)
            }
            R.id.mLlAdSettings -> {
                RecommendSettingActivity.start(this)
            }
            R.id.mLlService -> {
              sendGetTicketRequest()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and the dialog are set up before the extras are read, which is harmless because no
        // click can arrive before onCreate returns.
        initViews()
        initData()
    }

    override fun onResume() {
        // Closes any dialog still open from a ticket request when the user comes back, for example
        // from the chat page.
        loadingDialog?.dismiss()
        super.onResume()
    }

    private fun setupViews() {
    }

    private fun setupData() {
    }

    companion object
}
