/*
 * Runs a timed mock driving exam. Questions arrive as a JSON intent extra and are decoded into the
 * base class's question list, then the pager is set up and a 45‑minute coroutine countdown starts.
 * Each dialog (submit, back, time up, skipped ad) first pauses the countdown, and choosing to
 * continue relaunches it from the seconds left. The time‑up and exit dialogs' positive action
 * loads a reward ad whose reward callback only sets a flag. The next onResume turns that flag into
 * opening the result screen and finishing. The timer methods all share remainingSeconds,
 * countdownJob and countdownRunning.
 */
package com.obroto.module.car.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.reflect.TypeToken
import com.obroto.lib.common.ad.MediationAdUtil
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.coremodel.data.bean.QuestionInfo
import com.obroto.lib.coremodel.data.enums.ExamType
import com.obroto.module.car.databinding.ActivityMockExamBinding
import com.obroto.module.car.view.dialog.ExamResultDialog
import com.obroto.module.car.view.dialog.ExitDialog

import exam.DrivingQuestionResultCalculator

import json.JsonUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import listener.ConfirmListener

import dialog.ConfirmDialog

class MockExamActivity : BaseExamActivity<ActivityMockExamBinding>(), View.OnClickListener {

    companion object {
        private const val EXTRA_QUESTIONS_JSON = "questions_json"

        /**
         * Questions travel as one JSON string in the intent. If the list decodes to nothing,
         * initData falls back to reloadPages instead of building the pager from the passed list.
         */
        fun start(activity: Activity, questions: List<QuestionInfo> = emptyList()) {
            val intent = Intent(activity, MockExamActivity::class.java).apply {
                putExtra(EXTRA_QUESTIONS_JSON, JsonUtil.toJson(questions))
            }
            activity.startActivity(intent)
        }
    }

    private val adUtil = MediationAdUtil()
    /**
     * Set by the ad's reward callback and consumed in onResume, so navigation waits until this
     * screen is back in the foreground after the ad closes.
     */
    private var rewardGranted = false
    /**
     * 45 × 60 = 2700 seconds. This is also the base that finishWithResult subtracts from to get
     * the elapsed time.
     */
    private val totalSeconds = 45 * 60
    private var remainingSeconds = totalSeconds
    private var countdownJob: Job? = null
    /**
     * Guards start and pause against running twice. Cleared by pauseCountdown and by
     * onCountdownFinished.
     */
    private var countdownRunning = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityMockExamBinding {
        return ActivityMockExamBinding.inflate(inflater)
    }

    override val viewPager: ViewPager2 get() = binding.mPager

    override val totalText: TextView get() = binding.mIncAnswer.mTvCount

    override val indexText: TextView get() = binding.mIncAnswer.mTvDoneCount

    override val wrongCountText: TextView get() = binding.mIncAnswer.mTvErrorCount

    override val favoriteText: TextView get() = binding.mIncAnswer.mTvStar

    override val correctCountText: TextView get() = binding.mIncAnswer.mTvSuccessCount

    override val favoriteIcon: ImageView get() = binding.mIncAnswer.mIvStar

    override val selectContainer: LinearLayout get() = binding.mIncAnswer.mLlCount

    override val favoriteContainer: LinearLayout get() = binding.mIncAnswer.mLlStar

    override fun notifyAnswerChanged() {}

    private fun setupHeader() {}

    private fun setupPager() {}

    override fun onPageSelected(position: Int) {}

    override fun onClick(view: View) {
        when (view) {
            // The back icon finishes at once, while the system back goes through
            // showBackConfirmDialog.
            binding.mIvBack -> finish()
            binding.mTvSubmit -> showTestResultDialog()
        }
    }

    override fun onBackPressed() {
        showBackConfirmDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initViews() {
        binding.mIvBack.setOnClickListener(this)
        binding.mTvSubmit.setOnClickListener(this)
        setupHeader()
        setupPager()
    }

    private fun initData() {
        loadQuestions()
        if (questionIds.isNotEmpty()) {
            totalText.text = "/${questionIds.size}"
            initViewPager()
            loadForPosition(0)
        } else {
            reloadPages(refresh = true)
        }
        // Set on both branches before the countdown starts.
        examType = ExamType.MOCK_EXAM
        startCountdown()
    }

    private fun loadQuestions() {
        val json = intent.getStringExtra(EXTRA_QUESTIONS_JSON).orEmpty()
        if (json.isNotEmpty()) {
            try {
                val type = object : TypeToken<List<QuestionInfo>>() {}.type
                // A null decode becomes an empty list. An exception leaves questions and
                // questionIds as they were, so initData takes the reloadPages branch.
                val questionInfos = JsonUtil.fromJson<List<QuestionInfo>>(json, type) ?: emptyList()
                questions = questionInfos
                questionIds = questions.map { it.id }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun startCountdown() {
        // Without this early return a second call would launch a parallel loop, and the time would
        // drop by two seconds per second.
        if (countdownRunning) return
        countdownRunning = true
        countdownJob = lifecycleScope.launch {
            // Each pass shows the time, waits, then decrements. From 2700 the first text is 45:00,
            // and the loop ends after about 2700 seconds. Cancelling during delay skips that
            // decrement, so a resume restarts at the same value.
            while (remainingSeconds > 0) {
                updateTimerText()
                delay(1000)
                remainingSeconds--
            }
            onCountdownFinished()
        }
    }

    private fun pauseCountdown() {
        if (!countdownRunning) return
        countdownRunning = false
        countdownJob?.cancel()
        countdownJob = null
        LogUtil.info(TAG, "倒计时已暂停，剩余时间: $remainingSeconds 秒")
    }

    /**
     * Does not reset remainingSeconds; the new loop continues from the paused value.
     */
    private fun resumeCountdown() {
        if (countdownRunning) return
        startCountdown()
        LogUtil.info(TAG, "倒计时已继续，剩余时间: $remainingSeconds 秒")
    }

    /**
     * Runs inside the finished coroutine. Clearing countdownRunning makes the pauseCountdown call
     * inside showTimeUpDialog return early.
     */
    private fun onCountdownFinished() {
        countdownRunning = false
        countdownJob = null
        updateTimerText()
        LogUtil.info(TAG, "倒计时结束，跳转到考试结果页")
        showTimeUpDialog()
    }

    private fun updateTimerText() {
        binding.mTvCountDownTime.text = formatTime()
    }

    override fun onResume() {
        super.onResume()
        // The result page opens once the reward ad has granted its reward
        if (rewardGranted) {
            rewardGranted = false
            finishWithResult()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rewardGranted = false
        adUtil.destroyAd()
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * Minutes and seconds are zero-padded, e.g. 125 seconds gives "02:05".
     */
    private fun formatTime(): String {
        val m = remainingSeconds / 60
        val s = remainingSeconds % 60
        return String.format("%02d:%02d", m, s)
    }

    fun showRewardAd() {
        try {
            loadingDialog?.show()
            // The loading dialog closes on load or error. The reward callback sets rewardGranted
            // without checking rewardVerify or rewardAmount.
            adUtil.loadRewardAd(this, TTAdEnum.MEDIATION_AD.id, callback = object : MediationAdUtil.MediationAdCallback {
                override fun onAdError(code: Int, message: String) {
                    loadingDialog?.dismiss()
                    LogUtil.warn(TAG, "onAdError: $code, $message")
                }

                override fun onAdLoaded() {
                    loadingDialog?.dismiss()
                    LogUtil.warn(TAG, "广告加载成功！")
                }

                override fun onAdRewardArrived(rewardVerify: Boolean, rewardAmount: Int, rewardName: Bundle?) {
                    LogUtil.debug(TAG, "onAdRewardArrived")
                    rewardGranted = true
                }

                // Skipping leads to the exit dialog, whose positive action loads the ad again.
                override fun onSkippedVideo() {
                    LogUtil.warn(TAG, "广告已跳过!")
                    showExitDialog()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.warn(TAG, "loadRewardAd error: ${e.message}")
        }
    }

    private fun showTimeUpDialog() {
        pauseCountdown()
        val dialog = ExitDialog(this, true)
        dialog.setListener(object : ConfirmListener {
            override fun onPositive() {
                showRewardAd()
            }

            override fun onNegative() {
                finish()
            }
        })
        dialog.show()
    }

    private fun showTestResultDialog() {
        pauseCountdown()
        val calculator = DrivingQuestionResultCalculator
        // Passing needs a correct rate of at least 0.9 over questionIds.size, so 0.9 passes and
        // 0.89 fails.
        val pass = calculator.getCorrectRate(answerRecords, questionIds.size) >= 0.9f
        val correctCount = calculator.getCorrectCount(answerRecords, questionIds.size)
        // formatTime here shows the time remaining, not the time spent.
        val dialog = ExamResultDialog(this, pass, correctCount, formatTime())
        dialog.setListener(object : ConfirmListener {
            // Continuing resumes the timer. Declining goes to the time-up dialog and from there to
            // the ad path.
            override fun onPositive() {
                resumeCountdown()
            }

            override fun onNegative() {
                showTimeUpDialog()
            }
        })
        dialog.show()
    }

    private fun finishWithResult() {
        val sumScore = DrivingQuestionResultCalculator.getTotalScore(answerRecords)
        // The elapsed time is the total minus what is left, e.g. 2700 − 2100 = 600 seconds sent to
        // the result screen.
        val duration = totalSeconds - remainingSeconds
        DrivingResultActivity.start(this, sumScore, duration, totalSeconds, questions, JsonUtil.toJson(answerRecords))
        finish()
    }

    private fun showExitDialog() {
        pauseCountdown()
        val dialog = ExitDialog(this, false)
        dialog.setListener(object : ConfirmListener {
            override fun onPositive() {
                showRewardAd()
            }

            override fun onNegative() {
                finish()
            }
        })
        dialog.show()
    }

    private fun showBackConfirmDialog() {
        // The timer stays paused while the dialog is open. Only the positive choice restarts it;
        // the negative choice closes the exam.
        pauseCountdown()
        val dialog = ConfirmDialog(this)
        dialog.setMessage("你有一次考试未完成，是否继续考试？")
        dialog.setNegativeText("退出考试")
        dialog.setPositiveText("继续考试")
        dialog.setListener(object : ConfirmListener {
            override fun onPositive() {
                resumeCountdown()
            }

            override fun onNegative() {
                finish()
            }
        })
        dialog.show()
    }
}
