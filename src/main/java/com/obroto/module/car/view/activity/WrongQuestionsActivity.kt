/*
 * Displays a signed-in user's saved question records for the current subject and car model, and
 * lets the user practise or clear them. Each onResume runs initData, which collects the record
 * list from CollectionViewModel, derives the full list, the subset created today and per-chapter
 * totals into three fields, then redraws through updateViews. The two practice entries pass record
 * ids to startRegularExam, which loads cached questions and opens RegularExamActivity. Clearing
 * calls the remote clear first, deletes the local records only after it succeeds, then reloads.
 */
package com.obroto.module.car.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.CategoryInfo
import com.obroto.lib.coremodel.data.bean.QuestionInfo
import com.obroto.lib.coremodel.data.enums.ExamType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.db.entity.CollectionEntity
import com.obroto.lib.coremodel.db.entity.QuestionEntity
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.CollectionViewModel
import com.obroto.lib.coremodel.http.vmx.QuestionViewModel
import com.obroto.module.car.databinding.ActivityWrongQuestionsBinding
import com.obroto.module.car.view.adapter.CategoryItemAdapter
import dialog.LoadingDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 错题本 / 收藏记录类
 */
class WrongQuestionsActivity : BindingActivity<ActivityWrongQuestionsBinding>(), AdapterView.OnItemClickListener {

    /**
     * Both view models are resolved lazily by Koin on first access and are read only through the
     * getQuestionViewModel and getCollectionViewModel wrappers below.
     */
    private val collectionVm: CollectionViewModel by viewModel()
    private val questionVm: QuestionViewModel by viewModel()

    /**
     * Assigned in initViews during onCreate; updateViews dereferences it, which is sound only
     * because initData first runs from onResume, after onCreate.
     */
    private lateinit var topicItemAdapter: CategoryItemAdapter

    // 数据
    private var allQuestions: List<CollectionEntity> = emptyList()
    /**
     * Always a subset of allQuestions: the records whose createTime is at or after
     * TimeUtil.startOfToday() when the list was last emitted.
     */
    private var recentQuestions: List<CollectionEntity> = emptyList()
    /**
     * One entry per distinct chapter, in first-seen order because groupBy keeps insertion order.
     * For example, records in chapters A, B, A give [A,"2"], [B,"1"].
     */
    private var categories: List<CategoryInfo> = emptyList()

    // Loading dialog
    private var loadingDialog: LoadingDialog? = null
    companion object {

        /**
         * Needs only an Activity context, because the screen reads its user, subject and car model
         * from App and AppSettings rather than from intent extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WrongQuestionsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; keep this order when editing.
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)

        // 初始化 UI
        initViews()

        // Both observe calls below only write a log line and subscribe to nothing.
        observeUiData()

        observeEvents()
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refreshes the counts each time the user returns,
        // for example after finishing an exam.
        initData()
    }

    private fun deleteAll() {
        // Falls back to an empty uid when no login data is present.
        val uid = App.get().getLoginData()?.al?.uid.orEmpty()
        val type = AppSettings.getCarModel()
        lifecycleScope.launch {
            // Passes the same first argument, 2, as getCollectionList and the local deleteAll, so
            // the remote and local operations target the same record set.
            getCollectionViewModel().clear(
                2,
                uid,
                App.get().currentSubject().code,
                type
            ).collect(object : FlowCollector<HttpResult2<BaseReq<Unit>>> {
                override suspend fun emit(result: HttpResult2<BaseReq<Unit>>) {
                    when (result) {
                        is HttpResult2.Success -> {
                            loadingDialog?.dismiss()
                            ToastUtil.show("操作成功")
                            // Local records are removed only after the server reports success. On
                            // Error or Failure the local list stays, so both copies remain
                            // consistent.
                            getCollectionViewModel().deleteAll(
                                2,
                                uid,
                                App.get().currentSubject().code,
                                type
                            )
                            initData()

                        }

                        is HttpResult2.Error -> {
                            loadingDialog?.dismiss()
                            ToastUtil.show(result.message)
                        }

                        is HttpResult2.Failure -> {
                            loadingDialog?.dismiss()
                            ToastUtil.show(result.error)
                        }

                        is HttpResult2.Loading -> {
                            // Loading shows the dialog, and each terminal branch above dismisses
                            // it.
                            loadingDialog?.show()
                        }
                    }
                }

            })
        }
    }


    /**
     * 输出订阅事件的日志
     */
    private fun observeEvents() {
        LogUtil.info(TAG, "订阅事件")
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWrongQuestionsBinding {
        return ActivityWrongQuestionsBinding.inflate(inflater)
    }

    private fun initViews() {
        // 初始化适配器
        loadingDialog = LoadingDialog(this)

        topicItemAdapter = CategoryItemAdapter(this, this)

        binding.mRvList.layoutManager = LinearLayoutManager(this)
        binding.mRvList.adapter = topicItemAdapter
        binding.mRvList.setHasFixedSize(true)


        // 设置点击事件
        binding.apply {
            mIvBack.setOnClickListener { finish() }
            // Practises only today's records. An empty list makes the tap do nothing.
            mClToday.setOnClickListener {
                if (recentQuestions.isNotEmpty()) {
                    startRegularExam(recentQuestions.map { it.qid })
                }
            }
            mTvList.setOnClickListener {
                if (allQuestions.isNotEmpty()) {
                    startRegularExam(allQuestions.map { it.qid })
                }
            }
            // Guarded by allQuestions, matching updateViews, which hides this button when the list
            // is empty.
            mFlClear.setOnClickListener {
                if (allQuestions.isNotEmpty()) {
                    deleteAll()
                }
            }
        }
    }

    private fun getQuestionViewModel(): QuestionViewModel {
        return questionVm
    }

    private fun getCollectionViewModel(): CollectionViewModel {
        return collectionVm
    }

    private fun startRegularExam(questionIds: List<String>) {
        lifecycleScope.launch {
            // Ids are resolved against the local question cache. A null result becomes an empty
            // list, so the exam can open with zero questions.
            getQuestionViewModel().getFromCacheByIds(questionIds).collect(object :
                FlowCollector<HttpResult2<List<QuestionEntity>?>> {
                override suspend fun emit(result: HttpResult2<List<QuestionEntity>?>) {
                    when (result) {
                        is HttpResult2.Success -> {
                            val questions = result.data ?: emptyList()
                            val questionInfos = questions.map {
                                QuestionInfo(
                                    it.id,
                                    it.rtime
                                )
                            }
                            // FAVORITES mode is used for both the "today" and "all" entries. Only
                            // the question set differs.
                            val examType = ExamType.FAVORITES
                            RegularExamActivity.start(
                                this@WrongQuestionsActivity,
                                examType.modeId,
                                questions = questionInfos
                            )
                        }

                        is HttpResult2.Error, is HttpResult2.Failure -> {
                        }

                        is HttpResult2.Loading -> {
                        }
                    }
                }
            })
        }
    }

    /**
     * 输出订阅 UI 数据的日志
     */
    private fun observeUiData() {
        LogUtil.info(TAG, "订阅 UI 数据")
    }

    private fun updateViews() {
        // Shows the sizes of the full list and of today's subset.
        binding.mTvTotalCount.text = allQuestions.size.toString()
        binding.mTvTodayCount.text = recentQuestions.size.toString()
        if (allQuestions.isNotEmpty()) {
            ViewVisibilityUtils.show(binding.mFlClear)
        } else {
            ViewVisibilityUtils.hide(binding.mFlClear)
        }
        // The empty-state view and the list are handed to the adapter together with the chapter
        // totals.
        topicItemAdapter.refreshData(categories, binding.mFlNoData, binding.mRvList)
    }

    private fun initData() {
        lifecycleScope.launch {
            val uid = App.get().getLoginData()?.al?.uid

            val code = App.get().currentSubject().code
            val type: String = AppSettings.getCarModel()
            // The lookup key is uid, subject code and car model joined with no separator.
            val key: String = uid + code + type
            // Every emission replaces all three derived fields together, so the counts and the
            // chapter list always come from the same snapshot.
            getCollectionViewModel().getCollectionList(2, key)
                .collect(object : FlowCollector<List<CollectionEntity>> {
                    override suspend fun emit(result: List<CollectionEntity>) {
                        // Recomputed on each emission, so a list emitted after midnight is
                        // filtered against the new day.
                        val today: Long = TimeUtil.startOfToday()
                        allQuestions = result
                        // 今天新增的
                        recentQuestions = result.filter {
                            it.createTime >= today
                        }
                        categories =
                            result.groupBy { it.chapter }
                                .map { (chapter, items) ->
                                    CategoryInfo(
                                        chapter = chapter,
                                        total = items.size.toString()
                                    )
                                }
                        updateViews()

                    }

                })


        }
    }


    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
    }
}
