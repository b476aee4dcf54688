/*
 * Shows a centred reminder dialog at screen width that counts down three seconds, then runs the
 * callback and closes itself. The countdown is a coroutine in the lifecycle owner's
 * lifecycleScope, so it is also cancelled when that owner is destroyed. Tapping the submit view
 * cancels the countdown, runs the callback and dismisses early. dismiss always cancels the job
 * first, so closing the dialog stops any pending automatic callback.
 */
package com.obroto.module.device.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.module.device.databinding.DlgAuthReminderBinding
import dialog.AbsDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthReminderDialog(context: Context, private val lifecycleOwner: LifecycleOwner, val callback: () -> Unit) :
        AbsDialog<DlgAuthReminderBinding>(context), View.OnClickListener {

    override fun setGravityCenter(window: Window) {
        window.setGravity(Gravity.CENTER)

    }

    override fun createBinding(inflater: LayoutInflater): DlgAuthReminderBinding {
        return DlgAuthReminderBinding.inflate(inflater)
    }

    /**
     * Holds the running countdown and is null when none is active. Launch, cancel and dismiss all
     * read or write it.
     */
    private var countdownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        startCountdown()
    }

    override fun dismiss() {
        cancelCountdown()
        super.dismiss()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        binding.mTvSubmit.setOnClickListener(this)
    }

    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
        params?.let {
            it.width = ScreenUtil.getScreenWidth(context)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.mTvSubmit) {
            // 取消倒计时
            cancelCountdown()
            // The countdown was cancelled just before this, so the callback runs once for this tap
            // and does not run again when the timer would have ended.
            callback()
            dismiss()
        }
    }

    private fun startCountdown() {
        launchCountdown()
    }

    private fun cancelCountdown() {
        countdownJob?.cancel() // 取消协程
        countdownJob = null
    }

    private fun launchCountdown() {
        countdownJob = lifecycleOwner.lifecycleScope.launch {
            // Shows 3, 2 and 1 with a one-second delay after each, so the callback runs about
            // three seconds after the dialog is created.
            for (i in 3 downTo 1) {
                binding.mTvTime.text = "${i}S"
                binding.mTvTip.text = "请完成实名认证，\n${i}秒后自动跳转"
                delay(1000) // 每秒更新一次
            }
            // This cancels the job the code is running in. No suspension point follows, so
            // callback and dismiss still run, and clearing the reference makes the cancel inside
            // dismiss do nothing.
            cancelCountdown()
            // 执行跳转逻辑
            callback()
            dismiss() // 关闭对话框
        }
    }
}
