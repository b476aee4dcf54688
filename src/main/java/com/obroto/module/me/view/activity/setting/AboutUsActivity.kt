package com.obroto.module.me.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AddressPickerFactory
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.LogoutEvent
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.EnvironmentType
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.lib.coremodel.http.vmx.SysViewModel
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityAboutUsBinding
import config.ApiConfig
import helper.AppInfoHelper
import factory.ViewModelFactories
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener

class AboutUsActivity : BindingActivity<ActivityAboutUsBinding>(), View.OnClickListener, OnOptionPickedListener {

    /**
     * Created and wired in initViews and filled with envCodes in initData, so onCreate must call
     * initViews first.
     */
    private var optionPicker: OptionPicker? = null
    private var clickCount: Int = 0 // 点击的次数
    private var lastClickTime: Long = 0 // 上一次点击的时间戳（用于判断是否在0.5秒内）
    private var debugMenuEnabled = false// 记录调试菜单是否开启（点击7次之后开启）
    /**
     * Internal so TicketResultCollector can show and dismiss it; it stays null until initViews
     * runs.
     */
    internal var loadingDialog: LoadingDialog? = null
    // AuthVM for logout operation
    private val authVM: AuthVM by viewModels {
        ViewModelFactories.provideFactory(this)
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, AboutUsActivity::class.java)
            activity.startActivity(intent)
        }
    }


    override fun inflateBinding(inflater: LayoutInflater): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(inflater)
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.mIvBack.setOnClickListener(this)
        binding.mLlPhone.setOnClickListener(this)
        binding.mTvAppName.setOnClickListener(this)
        binding.mLlService.setOnClickListener(this)
        optionPicker = AddressPickerFactory.createOptionPicker(this)
        optionPicker?.setOnOptionPickedListener(this)
        optionPicker?.setDefaultPosition(0)
        optionPicker?.setCanceledOnTouchOutside(false)

        // Observe AuthVM results
        observeAuthResult()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 返回
            R.id.mIvBack -> {
                finish()
            }

            //电话咨询
            R.id.mLlPhone -> {
                TextFormatter.callPhone(this, "400-000-0000")
            }

            //连续点击应用名称开启环境切换
            R.id.mTvAppName -> {

                // 隐藏逻辑开启
                val dic = App.getInstance().getLoginData()
                // The hidden switcher is skipped entirely when the login data, its ar, or the
                // types list is null or empty.
                if (dic?.ar?.types.isNullOrEmpty()) {
                    return
                }

                // Once the menu is unlocked, each tap only reopens the picker and no longer
                // counts.
                if (debugMenuEnabled) {
                    // 如果选择器当前不可见，则调用 show
                    if (optionPicker?.isShowing != true) {
                        optionPicker?.show()
                    }
                    return
                }

                // 获取当前时间
                val currentTime = System.currentTimeMillis()
                // 判断是否为0.5秒内的有效双击
                if (currentTime - lastClickTime <= 500) {
                    // 点击次数+1
                    clickCount += 1
                } else {
                    // 不在0.5秒内，重置点击次数为1
                    clickCount = 1
                }
                // 更新最后一次点击时间
                lastClickTime = currentTime

                //如果连续点击7次，开启隐藏的环境切换选择器
                if (clickCount == 7) {
                    // Example: taps at 0, 300, 600, 900, 1200, 1500 and 1800 ms are each within
                    // 500 ms of the previous one, so the seventh tap reaches 7. A 600 ms gap
                    // anywhere restarts the count at 1.
                    clickCount = 0 // 重置点击次数
                    debugMenuEnabled = true // 标记开启
                }


                // 移除之前的重置任务（确保每次点击都重新计时）
                handler.removeCallbacksAndMessages(null)
                // 延迟执行重置点击次数（0.5秒后触发，避免误判）
                handler.postDelayed({
                    // Each tap first cancels every pending task on this handler, so this reset
                    // fires only after a pause of 500 ms following the last tap.
                    clickCount = 0
                }, 500) // 延迟500ms后重置点击次数
            }

            //在线客服
            R.id.mLlService -> {
                sendGetTicketRequest()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initData() {
        // 设置 Copyright 信息，根据年份动态生成
        val year = TimeUtil.currentYear()
        // The year is read once at creation, so the text does not change while the screen stays
        // open.
        binding.mTvCopyright.text = "Copyright © $year"

        // 设置 App 的版本号
        var appVersion = "版本号 ${AppInfoHelper.getVersionName(this)}"
        val envType = ApiConfig.getEnvCode()

        // The suffix is added only for a non-blank code that differs from ONLINE's. For example,
        // version 1.2 with code X shows "版本号 1.2_X".
        if (!envType.isBlank() && envType != EnvironmentType.ONLINE.code) {
            appVersion = appVersion + "_" + envType
        }

        binding.mTvVersion.text = appVersion

        // 设置环境选择器中的环境码
        optionPicker?.setData(envCodes)
    }

    /**
     * A main-looper handler, used here only for the delayed tap-count reset.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Computed once when the activity is constructed, so it leaves out the environment active at
     * that moment. Picker indices map directly into this list.
     */
    private val envCodes = EnvironmentType.getAllCodesExceptCurrent()


    /**
     * Stays -1 until a choice is made. The logout observer indexes envCodes with it, so a picked
     * position must be stored before any logout result arrives.
     */
    private var selectedEnvIndex = -1

    override fun onOptionPicked(index: Int, item: Any?) {
        selectedEnvIndex = index
        showLoadingAndRefresh()
    }

    private fun showLoadingAndRefresh() {
        loadingDialog?.show()
        // The environment switch waits for the observed logout result; nothing changes here.
        authVM.logout()
    }

    private fun observeAuthResult() {
        // Observed with this activity as lifecycle owner, so results are delivered only while it
        // is at least started.
        authVM.getLogoutResult().observe(this) { result ->
            loadingDialog?.dismiss()

            when (result) {
                is HttpResult.Success -> {
                    App.getInstance().logout()
                    // The local session is cleared and the logout is broadcast first. Only then is
                    // the picked code applied to ApiConfig and AppSettings, and the login screen
                    // opened.
                    EventBus.post(lifecycleScope, LogoutEvent(System.currentTimeMillis()))
                    // 切换到新环境
                    val api = ApiConfig
                    api.setEnvCode(envCodes[selectedEnvIndex])
                    AppSettings.saveEnvCode(envCodes[selectedEnvIndex])
                    ToastUtil.show("已成功切换到${api.getEnvCode()}环境")
                    LoginNavigator.toLogin(this@AboutUsActivity)
                }

                is HttpResult.Error -> {
                    // On an error the dialog is closed and the environment stays as it was.
                    ToastUtil.show(result.message)
                }
            }
        }
    }

    /**
     * 请求在线客服 Ticket
     */
    private fun sendGetTicketRequest() {
        val ticketData = mapOf("autoDestroy" to false)
        // Collection runs in lifecycleScope and is cancelled when the activity is destroyed. A
        // fresh TicketResultCollector handles this request's emissions.
        lifecycleScope.launch {
            sysViewModel.sysTicket(ticketData)
                .collect(TicketResultCollector(this@AboutUsActivity))
        }
    }

    /**
     * Uses the default viewModels factory, unlike authVM, which goes through ViewModelFactories.
     */
    private val sysViewModel: SysViewModel by viewModels()

}
