/*
 * Runs one exam or practice session as a paged question view, filled from extras that the Launcher
 * packs into an Intent. onCreate wires the back button and mode tabs, then initData reads the exam
 * type, sets up the header, restores questions and answer records from JSON, and either shows the
 * given questions or asks for ids to be loaded. Tab picks switch examMode, and notifyAnswerChanged
 * saves the current index for sequence and topic practice. Each page selection advances a counter
 * that triggers a full-screen ad every 30 pages.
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
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obroto.lib.common.ad.FullAdUtil
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.TabSelectEvent
import com.obroto.lib.coremodel.data.bean.QuestionInfo
import com.obroto.lib.coremodel.data.enums.ExamMode
import com.obroto.lib.coremodel.data.enums.ExamType
import com.obroto.module.car.databinding.ActivityRegularExamBinding
import com.obroto.module.car.view.data.AnswerRecordItem
import json.JsonUtil
import java.lang.reflect.Type

/**
 * 主要考试流程页面
 */
class RegularExamActivity : BaseExamActivity<ActivityRegularExamBinding>(), OnTabSelectListener, View.OnClickListener {

    companion object Launcher {
        /**
         * Every argument goes into an extra under the key that initData or restoreFromIntent reads
         * back. Questions travel as one JSON string, type is an ExamType id, data is a free string
         * (the chapter for topic practice), and index is the start position used when ids must be
         * loaded.
         */
        fun start(
            activity: Activity,
            type: Int,
            data: String? = "",
            questions: List<QuestionInfo> = emptyList(),
            index: Int = 0,
            answerRecordsJson: String = ""
        ) {
            val intent = Intent(activity, RegularExamActivity::class.java).apply {
                putExtra("OBJECT_KEY", JsonUtil.toJson(questions))
                putExtra("INTENT_DATA_KEY", data)
                putExtra("INTENT_INDEX_KEY", index)
                putExtra("TYPE_KEY", type)
                putExtra("answer_records_json", answerRecordsJson)
            }
            activity.startActivity(intent)
        }
    }

    private val fullAdUtil = FullAdUtil()

    override val viewPager: ViewPager2 get() = binding.mPager
    override val totalText: TextView get() = binding.mIncAnswer.mTvCount
    override val indexText: TextView get() = binding.mIncAnswer.mTvDoneCount
    override val wrongCountText: TextView get() = binding.mIncAnswer.mTvErrorCount
    override val favoriteText: TextView get() = binding.mIncAnswer.mTvStar
    override val correctCountText: TextView get() = binding.mIncAnswer.mTvSuccessCount
    override val favoriteIcon: ImageView get() = binding.mIncAnswer.mIvStar
    override val selectContainer: LinearLayout get() = binding.mIncAnswer.mLlCount
    override val favoriteContainer: LinearLayout get() = binding.mIncAnswer.mLlStar

    /**
     * Kept for the whole session: it is passed to loadIds and, for topic practice, is the key used
     * when saving progress.
     */
    private var intentData: String? = ""
    /**
     * Tab labels; onTabSelect turns the tab position into an ExamMode.
     */
    private val modeTitles = arrayOf("答题模式", "背题模式")

    /**
     * A null parse result becomes an empty collection. If the question JSON fails to parse,
     * questions and questionIds keep their earlier values, whereas a broken answer-record string
     * resets answerRecords to empty. Blank extras leave both untouched.
     */
    private fun restoreFromIntent() {
        val questionsJson = intent.getStringExtra("OBJECT_KEY") ?: ""
        if (questionsJson.isNotEmpty()) {
            try {
                val type: Type = QuestionListType().type
                val list: List<QuestionInfo>? = JsonUtil.fromJson(questionsJson, type)
                questions = list ?: emptyList()
                questionIds = questions.map { it.id }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val answerRecordsJson = intent.getStringExtra("answer_records_json") ?: ""
        if (answerRecordsJson.isNotEmpty()) {
            try {
                val type: Type = AnswerRecordMapType().type
                val map: Map<String, AnswerRecordItem>? = JsonUtil.fromJson(answerRecordsJson, type)
                answerRecords = map ?: emptyMap()
            } catch (e: Exception) {
                e.printStackTrace()
                answerRecords = emptyMap()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRegularExamBinding =
        ActivityRegularExamBinding.inflate(inflater)

    /**
     * Exceptions thrown while loading are logged and swallowed, so they do not reach
     * onPageSelected.
     */
    fun loadFullAd(mediaId: String) {
        try {
            fullAdUtil.loadFullAd(this, mediaId, FullAdListener())
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.error(TAG, "loadFullAd error: $e")
        }
    }

    private fun setupTabVisibility() {
        // Must run after examType is set. Practice, wrong and favorite lists show the mode tabs;
        // the two review types hide them and show a fixed title instead; any other type leaves
        // both views as inflated.
        when (examType) {
            ExamType.SEQUENCE_PRACTICE, ExamType.TOPIC_PRACTICE, ExamType.WRONGS, ExamType.FAVORITES -> {
                ViewVisibilityUtils.show(binding.mTabLayout)
                ViewVisibilityUtils.hide(binding.mTvExamTypeTitle)
            }

            ExamType.WRONG_REVIEW -> {
                ViewVisibilityUtils.hide(binding.mTabLayout)
                ViewVisibilityUtils.show(binding.mTvExamTypeTitle)
                binding.mTvExamTypeTitle.text = "错题重练"
            }

            ExamType.HISTORY_REVIEW -> {
                // History review is forced into memorize mode, and with the tabs hidden the user
                // cannot switch it back.
                examMode = ExamMode.MEMORIZE_MODE
                ViewVisibilityUtils.hide(binding.mTabLayout)
                ViewVisibilityUtils.show(binding.mTvExamTypeTitle)
                binding.mTvExamTypeTitle.text = "回顾试卷"
            }

            else -> Unit
        }
    }

    private fun initViews() {
        binding.mIvBack.setOnClickListener(this)
        binding.mTabLayout.setTabData(modeTitles)
        binding.mTabLayout.setOnTabSelectListener(this)
        initAdapters()
        initListeners()
    }

    override fun onTabSelect(position: Int) {
        LogUtil.debug(TAG, "选中 Tab: 位置 = $position")
        // An unknown position falls back to answer mode; the posted event lets bus listeners
        // follow the same tab.
        examMode = ExamMode.fromId(position) ?: ExamMode.ANSWER_MODE
        EventBus.post(lifecycleScope, TabSelectEvent(position))
    }

    fun initData() {
        // Order matters: the type drives setupTabVisibility, which may also set examMode, and
        // restoreFromIntent must fill questionIds before the branch below picks a path. A missing
        // TYPE_KEY is read as -1.
        examType = ExamType.fromId(intent.getIntExtra("TYPE_KEY", -1))
        setupTabVisibility()
        restoreFromIntent()
        intentData = intent.getStringExtra("INTENT_DATA_KEY")
        val index = intent.getIntExtra("INTENT_INDEX_KEY", 0)

        // Without ids, the start index is parked in pendingPosition and loadIds is called. With
        // ids, the counter shows, for example, "/25" for 25 ids and paging starts at 0, so
        // INTENT_INDEX_KEY is unused on that path.
        if (questionIds.isEmpty()) {
            pendingPosition = index
            loadIds(false, intentData)
        } else {
            totalText.text = "/${questionIds.size}"
            initViewPager()
            loadForPosition(0)
        }
    }

    /**
     * Saves currentIndex under the current subject and car model. Topic practice also keys the
     * progress by intentData, while sequence practice passes no chapter; other exam types save
     * nothing.
     */
    override fun notifyAnswerChanged() {
        val userCode = App.getInstance().currentSubject().code
        val bookId = AppSettings.getCarModel()
        when (examType) {
            ExamType.SEQUENCE_PRACTICE -> questionViewModel.saveProgress(userCode, bookId, progress = currentIndex)
            ExamType.TOPIC_PRACTICE -> questionViewModel.saveProgress(userCode, bookId, intentData, currentIndex)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    override fun onDestroy() {
        fullAdUtil.destroyAd()
        super.onDestroy()
    }

    override fun onPageSelected(position: Int) {
        // The counter is read from and written back to AppSettings on every call. A stored 29
        // becomes 30, so the ad loads and the counter returns to 0; a stored 5 just becomes 6.
        val adCount = AppSettings.getAdPageCount() + 1
        AppSettings.setAdPageCount(adCount)
        if (adCount >= 30) {
            loadFullAd(TTAdEnum.FULL_AD.id)
            AppSettings.setAdPageCount(0)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.mIvBack) finish()
    }

    private fun initListeners() {
    }

    private fun initAdapters() {
    }

    override fun onTabReselect(position: Int) {
        // 该页面不处理重选事件。
    }

    /**
     * Every callback is a no-op, so loading, failing or closing the ad leaves the exam state
     * unchanged.
     */
    private class FullAdListener : FullAdUtil.FullAdCallback {
        override fun onAdLoaded() = Unit

        override fun onAdError(code: Int, message: String) = Unit

        override fun onAdClosed() = Unit
    }
}
