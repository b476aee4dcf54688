/*
 * Settings screen with a switch that turns recommendations on or off, plus a row that dials a
 * fixed service number. The switch starts from TTAdManager.shouldRecommend(). Each change is
 * stored in AppSettings with a timestamp and a counter, then broadcast as an AdSwitchEvent.
 * Turning it off also calls commonVM.requestAdSwitch, whose reply comes back through statusResult
 * to handleRecommendResult, which only surfaces errors as toasts.
 */
package com.obroto.module.me.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.ad.TTAdManager
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.bus.AdSwitchEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.http.vm.CommonVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityRecommendSettingBinding
import factory.ViewModelFactories
import dialog.LoadingDialog

/**
 * ARouter path, so other modules can open this screen by string without referencing the class.
 */
@Route(path = "/me/module/RecommendSettingActivity")
class RecommendSettingActivity : BindingActivity<ActivityRecommendSettingBinding>(),
  View.OnClickListener {

  companion object {
    fun start(activity: Activity) {
      val intent = Intent(activity, RecommendSettingActivity::class.java)
      activity.startActivity(intent)
    }

    /**
     * Success is ignored on purpose; only an Error message reaches the user.
     */
    private fun handleRecommendResult(result: HttpResult<*>) {
      when (result) {
        is HttpResult.Success<*> -> {
        }
        is HttpResult.Error -> ToastUtil.show(result.message)
      }
    }

    private fun onRecommendToggled(
      activity: RecommendSettingActivity,
      buttonView: CompoundButton,
      isChecked: Boolean
    ) {
// 更新数据
      AppSettings.setRecommend(isChecked)
      // These run for every change in either direction, so the count goes up by one each time, for
      // example 2 to 3 after switching off.
      AppSettings.setRecommendTime(System.currentTimeMillis())
      val oldCount = AppSettings.getRecommendCount()
      AppSettings.setRecommendCount(oldCount + 1)

      // Switching on only broadcasts true locally; no server request is made, unlike the off
      // branch.
      if (isChecked) {
        activity.lifecycleScope.let {
          EventBus.post(
            it,
            AdSwitchEvent(true)
          )
        }
      } else {
        // The off path sends the server request before broadcasting false.
        activity.cancelRecommendation()
        activity.lifecycleScope.let {
          EventBus.post(
            it,
            AdSwitchEvent(false)
          )
        }
      }
    }
  }

  override fun inflateBinding(layoutInflater: LayoutInflater): ActivityRecommendSettingBinding {
    return ActivityRecommendSettingBinding.inflate(layoutInflater)
  }

  /**
   * Created lazily, on first use in observeCommonResult or cancelRecommendation.
   */
  private val commonVM: CommonVM by ViewModelLazy(CommonVM::class, { viewModelStore }, { ViewModelFactories.provideCommonVMFactory(this) })

  private var loadingDialog: LoadingDialog? = null

  private fun initViews() {
    // 获取数据中
    loadingDialog = LoadingDialog(this)

    binding.ivBack.setOnClickListener(this)
    binding.llPhone.setOnClickListener(this)

    // The switch is set before the listener is attached below, so the initial state does not run
    // onRecommendToggled or raise the count.
    if (TTAdManager.shouldRecommend()) {
      binding.smRecommendSetting.isChecked = true
    } else {
      binding.smRecommendSetting.isChecked = false
    }
    binding.smRecommendSetting.setOnCheckedChangeListener { buttonView, isChecked ->
      onRecommendToggled(
        this@RecommendSettingActivity,
        buttonView,
        isChecked
      )
    }
    initLayout()
    observeCommonResult()
  }

  private fun cancelRecommendation() {
    // The outcome arrives asynchronously through statusResult, observed in observeCommonResult.
    commonVM.requestAdSwitch()
  }

  private fun initLayout() {
  }

  private fun observeCommonResult() {
    commonVM.statusResult.observe(this) {
      handleRecommendResult(it)
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.mIvBack -> finish()
      R.id.mLlPhone -> {
        TextFormatter.callPhone(this@RecommendSettingActivity, "400-123-4567")
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The switch, listeners and observer are set up here before initData.
    initViews()
    initData()
  }

  fun initData() {
  }

}
