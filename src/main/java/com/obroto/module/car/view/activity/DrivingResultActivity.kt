/*
 * Shows the outcome of a driving exam and saves it. start() packs the score, times, questions and
 * answer records into intent extras, and onCreate reads them back through initData. The score
 * picks a pass or fail panel, the remaining time is derived from the two time extras, and the
 * result is sent through ExamResultViewModel. Errors from that save are toasted by
 * ResultToastCollector. Each button opens a follow-up exam screen from the loaded questions or
 * records, then closes this screen.
 */
package com.obroto.module.car.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.QuestionInfo
import com.obroto.lib.coremodel.data.enums.ExamType
import com.obroto.lib.coremodel.data.enums.SubjectType
import com.obroto.lib.coremodel.data.parm.ExamResultParam
import com.obroto.lib.coremodel.http.vmx.ExamResultViewModel
import com.obroto.module.car.databinding.ActivityDrivingResultBinding
import com.obroto.module.car.view.data.AnswerRecordItem
import json.JsonUtil
import examrecord.AnswerRecordUtil
import kotlinx.coroutines.launch

class DrivingResultActivity : BindingActivity<ActivityDrivingResultBinding>(), View.OnClickListener {

    private val viewModel by viewModels<ExamResultViewModel>()
    /**
     * Stays empty when the extra is missing or cannot be parsed, so the buttons below then work on
     * an empty list.
     */
    private var questions: List<QuestionInfo> = emptyList()
    /**
     * Keyed by string. AnswerRecordUtil derives the wrong questions from it, and it is passed on
     * again as JSON for paper review.
     */
    private var answerRecords: Map<String, AnswerRecordItem> = emptyMap()

    override fun inflateBinding(inflater: LayoutInflater): ActivityDrivingResultBinding = ActivityDrivingResultBinding.inflate(inflater);

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        bindClickListeners()
        // initData calls loadExtras first, so questions and answerRecords are filled before any
        // result is shown.
        initData()
    }

    private fun loadExtras() {
        val qJson = intent.getStringExtra("questions_json") ?: ""
        if (qJson.isNotEmpty()) {
            try {
                // The TypeToken keeps the full List<QuestionInfo> type at runtime, so elements are
                // parsed as QuestionInfo rather than as generic maps.
                val type = object : TypeToken<List<QuestionInfo>>() {}.type
                questions = JsonUtil.fromJson(qJson, type) ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val arJson = intent.getStringExtra("answer_records_json") ?: ""
        if (arJson.isNotEmpty()) {
            try {
                val type = object : TypeToken<Map<String, AnswerRecordItem>>() {}.type
                answerRecords = JsonUtil.fromJson(arJson, type) ?: emptyMap()
            } catch (e: Exception) {
                e.printStackTrace()
                answerRecords = emptyMap()
            }
        }
    }


    private fun bindClickListeners() {
        binding.mIvBack.setOnClickListener(this)
        binding.mClRetryWrong.setOnClickListener(this)
        binding.mClReviewPaper.setOnClickListener(this)
        binding.mClAgainTest.setOnClickListener(this)
    }


    private fun initData() {
        loadExtras()
        // The extra keys are the ones start() writes: "ID_KEY" holds the score.
        var score = intent.getIntExtra("ID_KEY", 0)
        val subjectType = App.instance.currentSubject()
        // The subject-four score is doubled before the pass check. A raw 46 becomes 92 and shows
        // the pass panel, while a raw 44 becomes 88 and shows the fail panel.
        if (subjectType == SubjectType.FOUR)
            score *= 2
        if (score >= 90) {
            binding.mIncSuccess.root.visibility = View.VISIBLE
            binding.mIncFail.root.visibility = View.GONE
            binding.mIncSuccess.mTvAmount.text = score.toString()
        } else {
            binding.mIncSuccess.root.visibility = View.GONE
            binding.mIncFail.root.visibility = View.VISIBLE
            binding.mIncFail.mTvAmount.text = score.toString()
        }
        val carModel = AppSettings.getCarModel()
        // Falls back to 2700 (45 * 60) when the extra is absent.
        val timeTotal = intent.getIntExtra("OBJECT_KEY", 45 * 60)
        val timeStay = intent.getIntExtra("TYPE_KEY", 0)
        // The remaining time is clamped at zero. For example, total 2700 and stay 1500 give 1200,
        // while a stay of 3000 gives 0.
        val timeRemain = if (timeTotal > timeStay) {
            timeTotal - timeStay
        } else {
            0
        }
        lifecycleScope.launch {
             // The saved score is the doubled one for subject four. The collect runs in
             // lifecycleScope, so it is cancelled when the activity is destroyed.
             viewModel.saveResult(ExamResultParam(App.instance.currentSubject().code, carModel, timeRemain, timeStay, score)).collect(ResultToastCollector)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.mIvBack -> {
                finish()
            }
            binding.mClRetryWrong -> {
                val wrongQuestions = AnswerRecordUtil.wrongQuestions(answerRecords)
                // With no wrong answers, the screen stays open and only a toast is shown.
                if (wrongQuestions.isEmpty()) {
                    ToastUtil.show("暂无错题！")
                    return
                }
                RegularExamActivity.start(this, ExamType.WRONG_REVIEW.modeId, questions = wrongQuestions)
                finish()
            }
            binding.mClReviewPaper -> {
                RegularExamActivity.start(
                    this,
                    ExamType.HISTORY_REVIEW.modeId,
                    questions = questions,
                    answerRecordsJson = JsonUtil.toJson(answerRecords)
                )
                finish()
            }
            binding.mClAgainTest -> {
                // A new mock exam reuses the same question list.
                MockExamActivity.start(this, questions)
                finish()
            }
        }
    }

    companion object {

        /**
         * timeStay is stored under "TYPE_KEY" and timeTotal under "OBJECT_KEY", matching what
         * initData reads. The questions are encoded here, while answerRecordsJson is passed
         * through unchanged.
         */
        fun start(
            activity: Activity, score: Int, timeStay: Int, timeTotal: Int,
            questions: List<QuestionInfo>, answerRecordsJson: String
        ) {
            val intent = Intent(activity, DrivingResultActivity::class.java)
            intent.putExtra("ID_KEY", score)
            intent.putExtra("TYPE_KEY", timeStay)
            intent.putExtra("OBJECT_KEY", timeTotal)
            intent.putExtra("questions_json", JsonUtil.toJson(questions))
            intent.putExtra("answer_records_json", answerRecordsJson)
            activity.startActivity(intent)
        }
    }
}
