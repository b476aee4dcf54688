/*
 * Shows an exam as ViewPager2 pages, one per question id. loadIds fetches the id list, builds the
 * pager once in initViewPager, opens the saved page and calls loadForPosition. loadForPosition
 * fetches full questions for a window of pages into answerRecords and into pages already created.
 * Every page change refreshes the counts and repeats that fetch. answerRecords, favorites and
 * fetching are shared by these paths. onCreate wires the answer-bar containers, so subclasses must
 * supply their views by then.
 */
package com.obroto.module.car.view.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.RefreshEvent
import com.obroto.lib.coremodel.bus.TabSelectEvent
import com.obroto.lib.coremodel.data.bean.QuestionInfo
import com.obroto.lib.coremodel.data.enums.ExamMode
import com.obroto.lib.coremodel.data.enums.ExamType
import com.obroto.lib.coremodel.data.enums.QuestionAction
import com.obroto.lib.coremodel.db.entity.CollectionEntity
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.CollectionViewModel
import com.obroto.lib.coremodel.http.vmx.QuestionViewModel
import com.obroto.lib.coremodel.http.vmx.TopicViewModel
import com.obroto.module.car.view.adapter.DrivingExamPagerAdapter
import com.obroto.module.car.view.data.AnswerRecordItem
import com.obroto.module.car.view.dialog.SelectQuestionDialog
import com.obroto.module.car.view.fragment.DrivingExamFragment
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import stats.AnswerStats

/**
 * An exam screen: one [DrivingExamFragment] page per question id in [viewPager]. Questions are
 * fetched (Room cache, then the server) a few pages ahead of the one shown; each answer updates the
 * counts, today's statistics and, when wrong, the wrong-question book. The answer bar opens
 * [SelectQuestionDialog] to jump to a question or collect it.
 */
abstract class BaseExamActivity<VB : ViewBinding> : BindingActivity<VB>() {

    var examMode = ExamMode.ANSWER_MODE
    var examType: ExamType? = null
    /**
     * questionIds is mapped from this list, so one position indexes both.
     */
    var questions: List<QuestionInfo> = emptyList()
    var questionIds: List<String> = emptyList()
    /** Records by question id; the pages show and change these same objects. */
    var answerRecords: Map<String, AnswerRecordItem> = emptyMap()
    /** Favourites (collection type 1) of this subject and car model, by question id. */
    var favorites: Map<String, CollectionEntity> = emptyMap()
    /** The page to open once the ids have loaded (saved progress). */
    var pendingPosition = 0
    /**
     * Set by the page-change callback. refreshCounts, onAnswerSubmitted and showSelectDialog read
     * it as the page on screen.
     */
    var currentIndex = 0

    val questionViewModel: QuestionViewModel by viewModel()
    private val collectionViewModel: CollectionViewModel by viewModel()
    private val topicViewModel: TopicViewModel by viewModel()
    var loadingDialog: LoadingDialog? = null
    private var pagerAdapter: DrivingExamPagerAdapter? = null
    /**
     * Ids with a request in flight. Each id leaves on any non-loading result, so quick page
     * changes do not ask twice, and a failed id is asked for again with its next window.
     */
    private val fetching = HashSet<String>()

    abstract val viewPager: ViewPager2
    abstract val totalText: TextView
    abstract val indexText: TextView
    abstract val wrongCountText: TextView
    abstract val favoriteText: TextView
    abstract val correctCountText: TextView
    abstract val favoriteIcon: ImageView
    abstract val selectContainer: LinearLayout
    abstract val favoriteContainer: LinearLayout

    /** After each answer, once the counts are up to date. */
    abstract fun notifyAnswerChanged()

    open fun onPageSelected(position: Int) {}

    private val subject get() = App.getInstance().currentSubject().code
    private val carModel get() = AppSettings.getCarModel()
    /**
     * Read on each use and joined with no separator; with no login the uid part is the text null.
     * For example, uid u1, subject 1 and car model c give u11c.
     */
    private val listKey get() = "${App.getInstance().getLoginData()?.al?.uid}$subject$carModel"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this)
        selectContainer.setOnClickListener { showSelectDialog() }
        favoriteContainer.setOnClickListener { showSelectDialog() }
        // The mode tabs post TabSelectEvent; the pages redraw on RefreshEvent.
        EventBus.collect(lifecycleScope, TabSelectEvent::class.java) {
            EventBus.post(lifecycleScope, RefreshEvent(System.currentTimeMillis()))
        }
        lifecycleScope.launch {
            // Each emission rebuilds favorites and re-flags, in place, every record already
            // fetched. Records fetched later take their flag in loadForPosition.
            collectionViewModel.getCollectionList(1, listKey).collect { list ->
                favorites = list.associateBy { it.qid }
                answerRecords.values.forEach { it.isFavorite = favorites.containsKey(it.questionEntity.id) }
                refreshCounts()
            }
        }
    }

    /** Fetches the ids of the mock-exam paper ([exam]) or of a chapter (all chapters when empty). */
    fun loadIds(exam: Boolean, chapter: String?) {
        lifecycleScope.launch {
            questionViewModel.getIds(exam, subject, carModel, chapter).collect { result ->
                when (result) {
                    is HttpResult2.Loading -> loadingDialog?.show()
                    is HttpResult2.Success -> {
                        loadingDialog?.dismiss()
                        questions = result.data?.data.orEmpty()
                        questionIds = questions.map { it.id }
                        // With no ids nothing is rebuilt or fetched; the toast reads no questions
                        // yet.
                        if (questionIds.isEmpty()) {
                            ToastUtil.show("暂无题目")
                            return@collect
                        }
                        // The adapter needs its page count before setCurrentItem can reach start.
                        initViewPager()
                        // For example, a saved 120 with 100 ids opens page 99, and -3 opens page
                        // 0. The check above keeps the upper bound at 0 or more.
                        val start = pendingPosition.coerceIn(0, questionIds.size - 1)
                        viewPager.setCurrentItem(start, false)
                        // Called directly because moving to the page already shown fires no
                        // page-change callback. If a callback does fire, its call finds the ids
                        // fetched or in flight and returns early.
                        loadForPosition(start)
                    }
                    is HttpResult2.Error -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show(result.message)
                    }
                    is HttpResult2.Failure -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show(result.error)
                    }
                }
            }
        }
    }

    /** A new paper: the mock exam's ids when [refresh], else all chapters. */
    fun reloadPages(refresh: Boolean) = loadIds(refresh, null)

    fun initViewPager() {
        totalText.text = "/${questionIds.size}"
        if (pagerAdapter == null) {
            // Pages are made on demand. A page whose record is not fetched yet gets no question
            // here and is filled later by loadForPosition through getFragment.
            pagerAdapter = DrivingExamPagerAdapter(this) { position ->
                DrivingExamFragment.newInstance().also { page ->
                    answerRecords[questionIds[position]]?.let { page.updateQuestion(position, it) }
                }
            }
            viewPager.adapter = pagerAdapter
            // Registered only with the first adapter, so reloading ids adds no second callback.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // currentIndex goes first because refreshCounts reads it; the subclass hook
                    // runs last.
                    currentIndex = position
                    refreshCounts()
                    loadForPosition(position)
                    this@BaseExamActivity.onPageSelected(position)
                }
            })
        }
        pagerAdapter?.setPageCount(questionIds.size)
    }

    /** Makes sure the questions of [position] and the next pages have records, fetching those that lack one. */
    fun loadForPosition(position: Int) {
        // Up to PAGE_AHEAD questions from position on, minus those with a record or a request in
        // flight. For example, position 95 of 100 ids covers questions 95 to 99.
        val ahead = questions.drop(position).take(PAGE_AHEAD)
            .filter { answerRecords[it.id] == null && it.id !in fetching }
        if (ahead.isEmpty()) return
        // Marked before launching, so a page change in the meantime cannot request the same ids.
        fetching += ahead.map { it.id }
        lifecycleScope.launch {
            questionViewModel.getList(ahead).collect { result ->
                when (result) {
                    is HttpResult2.Loading -> Unit
                    is HttpResult2.Success -> {
                        fetching -= ahead.map { it.id }.toSet()
                        // Records go into a copy that then replaces answerRecords, so the map is
                        // swapped rather than changed.
                        val records = answerRecords.toMutableMap()
                        // Entities with empty question text get no record. Their ids have already
                        // left fetching, so the next window covering them asks again.
                        result.data.orEmpty().filter { it.question.isNotEmpty() }.forEach { entity ->
                            records[entity.id] = AnswerRecordItem.fromQuestionEntity(entity)
                                .apply { isFavorite = favorites.containsKey(entity.id) }
                        }
                        answerRecords = records
                        // Pages already created get their records here; pages created later get
                        // them from the adapter factory.
                        ahead.forEach { info ->
                            val index = questionIds.indexOf(info.id)
                            val page = pagerAdapter?.getFragment(index) as? DrivingExamFragment
                            records[info.id]?.let { page?.updateQuestion(index, it) }
                        }
                        refreshCounts()
                    }
                    else -> fetching -= ahead.map { it.id }.toSet()
                }
            }
        }
    }

    fun refreshCounts() {
        if (questionIds.isEmpty()) return
        totalText.text = "/${questionIds.size}"
        indexText.text = "${currentIndex + 1}"
        correctCountText.text = "${AnswerStats.correctCount(answerRecords)}"
        wrongCountText.text = "${AnswerStats.wrongCount(answerRecords)}"
        // No record yet means not favourite. The labels read cancel and collect.
        val favorite = answerRecords[questionIds.getOrNull(currentIndex)]?.isFavorite == true
        favoriteIcon.setBackgroundResource(if (favorite) R.mipmap.ic_car_star else R.mipmap.ic_car_star_border)
        favoriteText.text = if (favorite) "取消" else "收藏"
    }

    /** The page has answered its question: counts, today's statistics, and a wrong answer into the wrong book. */
    fun onAnswerSubmitted() {
        // The page must store its answer in the shared record before calling. With no record for
        // the current page nothing happens.
        val record = answerRecords[questionIds.getOrNull(currentIndex)] ?: return
        refreshCounts()
        // Counts one answered question, with one success only when it was correct.
        topicViewModel.inc(subject, carModel, count = 1, success = if (record.isCorrect) 1 else 0)
        if (!record.isCorrect) collectWrong(record)
        notifyAnswerChanged()
    }

    private fun collectWrong(record: AnswerRecordItem) {
        val qid = record.questionEntity.id
        // Captured before launching, so the local entry uses the key in force when the answer was
        // given.
        val key = listKey
        lifecycleScope.launch {
            questionViewModel.sendWrong(subject, carModel, qid, QuestionAction.ADD).collect { result ->
                if (result is HttpResult2.Success) {
                    // Saved locally only once the server accepts it, as type 2 with id key + 2 +
                    // qid. For example, key u11c and qid 9 give u11c29.
                    collectionViewModel.insert(
                        CollectionEntity("${key}2$qid", 2, key, record.questionEntity.chapter, qid, System.currentTimeMillis())
                    )
                }
            }
        }
    }

    private fun showSelectDialog() {
        if (questionIds.isEmpty()) return
        // lateinit lets the second callback read the dialog's favourites. dialog is assigned
        // before show, so it is set by the time that callback runs.
        lateinit var dialog: SelectQuestionDialog
        dialog = SelectQuestionDialog(questionIds, answerRecords, currentIndex, favorites,
            { qid -> viewPager.setCurrentItem(questionIds.indexOf(qid), false) },
            {
                favorites = dialog.mFavorites
                refreshCounts()
            })
        dialog.show(supportFragmentManager, "SelectQuestionDialog")
    }

    companion object {
        /** Questions fetched per request, from the page shown on. */
        const val PAGE_AHEAD = 10
    }
}
