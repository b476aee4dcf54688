/*
 * Drives the car module's driving-test screens end to end under Robolectric, for a user logged in
 * with the token from serverLogin, with subject one and car model C1 set before every test. Each
 * test opens a job from its button on the training page, taps through the activity it starts, then
 * checks the views and the Room tables or server records that the job writes. idleUntil polls,
 * because loading and saving finish asynchronously. Rows, dialogs and question pages are found by
 * view id or fragment tag, so the tests depend on those ids and tags.
 */
package com.obroto.module.car.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.QuestionInfo
import com.obroto.lib.coremodel.data.enums.ExamType
import com.obroto.lib.coremodel.data.enums.SubjectType
import com.obroto.lib.coremodel.db.AppDatabase
import com.obroto.lib.coremodel.db.entity.CollectionEntity
import com.obroto.lib.coremodel.db.entity.QuestionProgressEntity
import com.obroto.lib.coremodel.data.parm.ExamResultParam
import com.obroto.lib.coremodel.http.vmx.ExamResultViewModel
import com.obroto.module.car.R
import com.obroto.module.car.view.data.AnswerRecordItem
import com.obroto.module.car.view.data.carModels
import com.obroto.module.car.view.fragment.DrivingExamFragment
import com.obroto.module.car.view.fragment.DrivingHomeFragment
import com.obroto.module.car.view.fragment.DrivingTrainingFragment
import json.JsonUtil
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The driving-test jobs, each opened from its button on the training page, on the stand-in's question bank. */
@RunWith(RobolectricTestRunner::class)
class DrivingExamTest {
    /**
     * Both are read on each access rather than captured when the test object is made.
     */
    private val app get() = App.instance
    private val db get() = GlobalContext.get().get<AppDatabase>()
    @get:Rule
    val screens = ServerScreens()
    private lateinit var token: String
    /**
     * Collection key built from uid, subject code and car model, matching what setUp sets.
     */
    private val key = "u1" + SubjectType.ONE.code + "C1"

    @Before
    fun setUp() {
        token = serverLogin("13900000001")
        app.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
        app.setCurrentSubject(SubjectType.ONE)
        AppSettings.setCarModel("C1")
    }

    /** Taps a button of subject one's training page and returns the screen it opens. */
    private fun openFromTraining(button: Int): Intent {
        // A bare AppCompatActivity hosts the training fragment, and commitNow makes its views
        // exist before the button is looked up.
        val host = screens.open(AppCompatActivity::class.java)
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DrivingTrainingFragment.newInstance(SubjectType.ONE.code)).commitNow()
        host.findViewById<View>(button)!!.performClick()
        // Robolectric only records the started intent; the caller opens the screen itself.
        return shadowOf(host).nextStartedActivity
    }

    /**
     * Waits until the question page at this index is attached under the tag "f" plus index and its
     * option list has at least one row.
     */
    private fun options(exam: BaseExamActivity<*>, index: Int): RecyclerView {
        var list: RecyclerView? = null
        idleUntil {
            list = (exam.supportFragmentManager.findFragmentByTag("f$index") as? DrivingExamFragment)?.view
                ?.findViewById<RecyclerView>(R.id.mRvList)?.takeIf { it.childCount > 0 }
            list != null
        }
        return list!!
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun sequencePracticeSavesProgressAndCollectsWrongAnswers() {
        // mFl1 opens sequence practice in RegularExamActivity.
        val exam = screens.open(RegularExamActivity::class.java, openFromTraining(R.id.mFl1))
        // q1 is true/false (对): its options are 正确 and 错误; tapping 正确 answers it right.
        val first = options(exam, 0)
        assertEquals(2, first.childCount)
        first.getChildAt(0).performClick()
        assertEquals("对", exam.answerRecords["q1"]!!.userAnswer)
        assertEquals("1", text(exam, R.id.mTvSuccessCount))
        // The total shows the bank's six questions.
        assertEquals("/6", text(exam, R.id.mTvCount))

        // q2 is single choice (A): tapping B is wrong, goes to the wrong-question book, and moves the progress on.
        exam.viewPager.currentItem = 1
        // Setting currentItem first attaches page 1, so options can find it.
        options(exam, 1).getChildAt(1).performClick()
        assertEquals("1", text(exam, R.id.mTvErrorCount))
        // Type 2 is the wrong-question list in the collection table; the save is asynchronous, so
        // it is polled before being read.
        idleUntil { runBlocking { db.collectionDao().getList(2, key) }.isNotEmpty() }
        assertEquals(listOf("q2"), runBlocking { db.collectionDao().getList(2, key) }.map { it.qid })
        // Sequence progress is kept under subject code plus car model, "1C1"; the wait ends once
        // it reads 1.
        idleUntil { runBlocking { db.questionProgressDao().getAll() }.any { it.id == "1C1" && it.progress == 1 } }
    }

    @Test
    fun mockExamSubmitTellsTheResultAndEndsAfterFortyFiveMinutes() {
        // mFl2 opens the mock exam.
        val intent = openFromTraining(R.id.mFl2)
        val exam = screens.open(MockExamActivity::class.java, intent)
        // q1 right, the other five unanswered: 1 of 6 is under the 90% pass mark.
        options(exam, 0).getChildAt(0).performClick()
        exam.binding.mTvSubmit.performClick()
        val result = ShadowDialog.getLatestDialog()
        assertEquals("成绩不合格", (result.findViewById<TextView>(R.id.mTvTitle)!!).text.toString())
        result.findViewById<View>(R.id.mTvClose)!!.performClick()

        // Advancing the main looper's clock by 45 minutes runs the countdown to zero without real
        // waiting and brings up the time-up dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(45))
        assertEquals("00:00", text(exam, R.id.mTvCountDownTime))
        val timeUp = ShadowDialog.getLatestDialog()
        assertEquals("考试时间到", timeUp.findViewById<TextView>(R.id.mTvTitle)!!.text.toString())
        // Continuing from the time-up dialog finishes the activity.
        timeUp.findViewById<View>(R.id.mTvContinue)!!.performClick()
        assertTrue(exam.isFinishing)
    }

    @Test
    fun resultPassesAtNinetyDoublesSubjectFourAndSavesTheScore() {
        app.setCurrentSubject(SubjectType.FOUR)
        // A wrong-answer record for q2, answer A and user answer B, is passed as JSON keyed by
        // question id, and the retry button reuses it.
        val wrong = AnswerRecordItem.fromQuestionEntity(
            com.obroto.lib.coremodel.db.entity.QuestionEntity("q2", "1", "Q", answer = "A"), "B")
        val host = screens.open(AppCompatActivity::class.java)
        // The score 45 is passed with a time of 600; with subject four current, the page shows it
        // doubled as 90, which passes.
        DrivingResultActivity.start(host, 45, 600, 2700, listOf(QuestionInfo("q2", "1")), JsonUtil.toJson(mapOf("q2" to wrong)))
        val page = screens.open(DrivingResultActivity::class.java, shadowOf(host).nextStartedActivity)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.mIncSuccess)!!.visibility)
        assertEquals("90", page.findViewById<View>(R.id.mIncSuccess)!!.findViewById<TextView>(R.id.mTvAmount)!!.text.toString())
        // Reads the stored exam records straight from the server at ApiConfig.baseUrl with the
        // user's token.
        val records = { OkHttpClient().newCall(Request.Builder().url(config.ApiConfig.baseUrl + "category/records?subject=4&type=C1")
            .header("Authorization", token).build()).execute().body!!.string() }
        // The score is saved asynchronously, so the test polls until 90 appears.
        idleUntil { records().contains("\"score\":90") }
        assertTrue(records().contains("\"usingTime\":600"))

        // Retry the wrong ones: a practice of exactly the wrong question.
        page.findViewById<View>(R.id.mClRetryWrong)!!.performClick()
        val retry = shadowOf(page).nextStartedActivity
        // Retry opens a practice in WRONG_REVIEW mode whose question list holds q2.
        assertEquals(ExamType.WRONG_REVIEW.modeId, retry.getIntExtra("TYPE_KEY", 0))
        assertTrue(retry.getStringExtra("OBJECT_KEY")!!.contains("\"q2\""))
    }

    @Test
    fun topicPracticeOpensAChapterAtItsSavedProgress() {
        // The progress id is subject code, car model and chapter number, so chapter 2 is saved at
        // index 1.
        runBlocking { db.questionProgressDao().insert(QuestionProgressEntity("1C12", 1)) }
        val topics = screens.open(TopicPracticeActivity::class.java, openFromTraining(R.id.mFl3))
        val list = topics.findViewById<RecyclerView>(R.id.mRvList)!!
        // The list shows three chapters; the second row is chapter 2.
        idleUntil { list.childCount == 3 }
        list.getChildAt(1).performClick()
        val exam = screens.open(RegularExamActivity::class.java, shadowOf(topics).nextStartedActivity)
        // Chapter 2 holds q3 and q4; the saved progress 1 opens q4.
        options(exam, 1)
        assertEquals(listOf("q3", "q4"), exam.questionIds)
        assertEquals(1, exam.viewPager.currentItem)
    }

    @Test
    fun wrongBookCountsTodayAndClearsServerThenRoom() {
        runBlocking {
            // One wrong entry is timestamped now and one far in the past, so today's count is 1 of
            // a total of 2.
            db.collectionDao().insert(CollectionEntity("${key}2q2", 2, key, "1", "q2", System.currentTimeMillis()))
            db.collectionDao().insert(CollectionEntity("${key}2q3", 2, key, "2", "q3", 1000L))
        }
        val book = screens.open(WrongQuestionsActivity::class.java, openFromTraining(R.id.mLl1))
        idleUntil { text(book, R.id.mTvTotalCount) == "2" }
        assertEquals("1", text(book, R.id.mTvTodayCount))
        // Clearing is asynchronous; both the shown total dropping to 0 and the empty Room list are
        // checked.
        book.findViewById<View>(R.id.mFlClear)!!.performClick()
        idleUntil { text(book, R.id.mTvTotalCount) == "0" }
        assertTrue(runBlocking { db.collectionDao().getList(2, key) }.isEmpty())
    }

    @Test
    fun favouriteFromTheQuestionSheetIsListedInFavourites() {
        val exam = screens.open(RegularExamActivity::class.java, openFromTraining(R.id.mFl1))
        options(exam, 0)
        // The star bar on the question page opens the SelectQuestionDialog sheet, whose own star
        // toggles the favourite.
        exam.findViewById<View>(R.id.mLlStar)!!.performClick()
        idleUntil { exam.supportFragmentManager.findFragmentByTag("SelectQuestionDialog")?.view != null }
        val sheet = exam.supportFragmentManager.findFragmentByTag("SelectQuestionDialog")!!.requireView()
        sheet.findViewById<View>(R.id.mLlStar)!!.performClick()
        // Type 1 is the favourites list.
        idleUntil { runBlocking { db.collectionDao().getList(1, key) }.isNotEmpty() }
        // Once the question is a favourite, the sheet's star label switches to 取消.
        assertEquals("取消", sheet.findViewById<TextView>(R.id.mTvStar)!!.text.toString())

        val favourites = screens.open(FavoritesActivity::class.java, openFromTraining(R.id.mLl3))
        idleUntil { text(favourites, R.id.mTvTotalCount) == "1" }
        favourites.findViewById<View>(R.id.mTvList)!!.performClick()
        // The list opens after an asynchronous load, so the started intent is peeked until present
        // and only then taken.
        idleUntil { shadowOf(favourites).peekNextStartedActivity() != null }
        val open = shadowOf(favourites).nextStartedActivity
        // Favourites open in FAVORITES mode with q1 in the question list.
        assertEquals(ExamType.FAVORITES.modeId, open.getIntExtra("TYPE_KEY", 0))
        assertTrue(open.getStringExtra("OBJECT_KEY")!!.contains("\"q1\""))
    }

    @Test
    fun aRotationClosesTheQuestionSheetAndTheCountBarOpensItAgain() {
        // The controller is kept so the activity can be recreated as on a rotation.
        val screen = screens.build(RegularExamActivity::class.java, openFromTraining(R.id.mFl1)).setup()
        fun sheetShown() = screen.get().supportFragmentManager.findFragmentByTag("SelectQuestionDialog")?.view != null
        options(screen.get(), 0)
        screen.get().findViewById<View>(R.id.mLlStar)!!.performClick()
        idleUntil { sheetShown() }
        // After recreation the sheet's tag is no longer found, so the sheet is not restored with
        // the new instance.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("SelectQuestionDialog"))
        // The new instance needs its first page loaded before the star bar is tapped again.
        options(screen.get(), 0)
        screen.get().findViewById<View>(R.id.mLlStar)!!.performClick()
        idleUntil { sheetShown() }
        assertTrue(sheetShown())
    }

    @Test
    fun examRecordsShowTheBestScoreAndStartAnExam() {
        // Two results for subject 1 and C1, scored 72 and 90, are saved through the view model;
        // toList collects each flow, so each save finishes before the screen opens.
        listOf(72, 90).forEach { score ->
            runBlocking { ExamResultViewModel().saveResult(ExamResultParam("1", "C1", 0, 60, score)).toList() }
        }
        val records = screens.open(ExamRecordsActivity::class.java, openFromTraining(R.id.mLl2))
        idleUntil { text(records, R.id.mTvCount) == "已累计考试2次" }
        val rows = records.findViewById<RecyclerView>(R.id.mRvList)!!
        idleUntil { rows.childCount == 2 }
        assertEquals("您的最好成绩90分", text(records, R.id.mTvScore))
        // The mCbCheck view starts a new mock exam.
        records.findViewById<View>(R.id.mCbCheck)!!.performClick()
        assertEquals(MockExamActivity::class.java.name, shadowOf(records).nextStartedActivity.component!!.className)
    }

    @Test
    fun carModelChosenOnTheSelectScreenReachesTheDrivingHome() {
        val host = screens.open(AppCompatActivity::class.java)
        // DrivingHomeFragment is hosted directly, and its change-car row launches the selection
        // screen.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DrivingHomeFragment()).commitNow()
        host.findViewById<View>(R.id.mLlChangeCar)!!.performClick()
        val select = screens.open(DrivingSelectCarModelActivity::class.java, shadowOf(host).nextStartedActivity)
        // Row 1 is the second car model, which the check below expects to be A2.
        select.findViewById<RecyclerView>(R.id.mRvContent)!!.getChildAt(1).performClick()
        select.findViewById<View>(R.id.mTvSubmit)!!.performClick()
        idleUntil { AppSettings.getCarModel() == "A2" }
        // The home fragment, still attached to host, relabels its bank with the chosen model's
        // title.
        assertEquals("当前题库（${carModels[1].title}）", text(host, R.id.mTvModelText))
    }
}
