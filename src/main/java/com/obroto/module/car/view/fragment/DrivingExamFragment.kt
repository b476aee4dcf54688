/*
 * Shows one driving-exam question (its type label, picture, options list, explanation, correct
 * answer and the user's answer) and handles answering it. Question data comes in through
 * updateQuestion, which either binds it at once or parks it in pendingIndex/pendingItem until
 * onViewCreated runs initViews and then applyPendingUpdate. bindQuestionUi feeds the option
 * adapter and then calls updateResultViews, which sets feedback visibility from the answer state
 * and the host activity's examMode. Option taps and the submit button lead to submitAnswer, which
 * stores the built answer on the current record and calls onAnswerSubmitted on the host. The host
 * must be a BaseExamActivity, because several methods cast requireActivity() to it.
 */
package com.obroto.module.car.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.RefreshEvent
import com.obroto.lib.coremodel.data.enums.ExamMode
import com.obroto.lib.coremodel.data.enums.QuestionType
import com.obroto.module.car.R
import com.obroto.module.car.databinding.FragmentDrivingExamBinding
import com.obroto.module.car.view.activity.BaseExamActivity
import com.obroto.module.car.view.adapter.DrivingExamItemAdapter
import com.obroto.module.car.view.data.AnswerRecordItem
import com.obroto.module.car.view.data.OptionItem
import helper.HashUtils
import examhelper.AnswerHelper
import kotlinx.coroutines.launch

/**
 * Handles both the submit button's clicks and option clicks; the fragment itself is handed to the
 * adapter's constructor.
 */
class DrivingExamFragment : BaseFragment<FragmentDrivingExamBinding>(),
    AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Null until initViews runs, and every use goes through a safe call, so adapter calls made
     * before the view exists do nothing.
     */
    private var adapter: DrivingExamItemAdapter? = null

    /** 当前 UI 绑定的题目数据 */
    private var currentItem: AnswerRecordItem? = null
    /** 当前题目在列表中的索引 */
    private var currentIndex = 0
    /**
     * Set only by bindQuestionUi; while it is null, onItemClick matches no branch and the
     * type-specific submit-button handling is skipped.
     */
    private var questionType: QuestionType? = null

    /** UI 尚未创建时暂存的题目数据 */
    private var pendingIndex = -1
    /**
     * An index of -1 with a null item means nothing is pending; updateQuestion writes the two
     * together and applyPendingUpdate clears them together.
     */
    private var pendingItem: AnswerRecordItem? = null

    override fun inflateBinding(inflater: LayoutInflater): FragmentDrivingExamBinding = FragmentDrivingExamBinding.inflate(inflater)

    override fun loadData() {}

    override fun requiresLogin(): Boolean = false

    /**
     * initViews must run before applyPendingUpdate so the adapter exists when the pending question
     * is bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        applyPendingUpdate()
    }

    override fun onDestroyView() {
        // Any exception from release is printed and swallowed so super.onDestroyView still runs.
        try {
            release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    fun release() {}

    /** 绑定 adapter、按钮监听，并订阅刷新事件 */
    fun initViews() {
        binding.mTvSubmit.setOnClickListener(this)
        adapter = DrivingExamItemAdapter(requireContext(), this@DrivingExamFragment)
        binding.mRvList.layoutManager = LinearLayoutManager(requireContext())
        binding.mRvList.adapter = adapter
        // Uses viewLifecycleOwner, so this can only be called once the view exists, and the
        // subscription lives in the view's lifecycle scope.
        subscribeEvent()
    }

    /** 如果设置数据时 UI 尚未就绪，在 view 就绪后补一次刷新 */
    fun applyPendingUpdate() {
        val index = pendingIndex
        val item = pendingItem
        // Nothing is pending when the index is negative or the item is null.
        if (index < 0 || item == null) return
        LogUtil.info(BaseFragment.TAG, "发现待更新的题目数据，索引 = $index")
        updateQuestion(index, item)
        // Cleared after binding so the stored question is applied only once.
        pendingIndex = -1
        pendingItem = null
    }

    /** 绑定题目数据到 UI；若 view 未就绪则暂存，等 applyPendingUpdate 补刷 */
    fun updateQuestion(index: Int, data: AnswerRecordItem) {
        if (index < 0) {
            LogUtil.warn(BaseFragment.TAG, "无效的索引: $index")
            return
        }
        // currentIndex and currentItem are updated even when the view is missing. For example,
        // updateQuestion(3, item) before onViewCreated parks (3, item); applyPendingUpdate later
        // calls updateQuestion(3, item) again, which now binds.
        currentIndex = index
        LogUtil.info(BaseFragment.TAG, "更新题目数据: 索引 = $index")
        currentItem = data
        LogUtil.info(BaseFragment.TAG, "更新题目数据 = $currentItem")
        // A null _binding means the view has not been created yet.
        val binding = _binding
        if (binding == null) {
            pendingIndex = index
            pendingItem = data
            LogUtil.info(BaseFragment.TAG, "视图未创建，延迟更新 UI: 索引 = $index")
            return
        }
        bindQuestionUi()
    }

    /** 响应 RefreshEvent：刷新列表样式并更新对/错反馈可见性 */
    @SuppressLint("NotifyDataSetChanged")
    fun subscribeEvent() {
        // For every RefreshEvent collected while the view is alive, the option list is redrawn and
        // the feedback area is recomputed.
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.collect(viewLifecycleOwner.lifecycleScope, RefreshEvent::class.java) {
                adapter?.notifyDataSetChanged()
                updateResultViews()
            }
        }
    }

    fun bindQuestionUi() {
        val item = currentItem
        if (item == null) {
            LogUtil.warn(BaseFragment.TAG, "题目数据为空，无法更新 UI")
            return
        }

        // The type is derived from the record itself and passed to the adapter before the options
        // are set.
        questionType = AnswerHelper.questionTypeOf(item)
        adapter?.apply {
            setAnswerRecord(item)
            setQuestionType(this@DrivingExamFragment.questionType)
        }
        // Only a multiple-choice question that has not been answered shows the submit button here,
        // since judgment and single-choice questions submit when an option is tapped.
        when (questionType) {
            QuestionType.JUDGMENT -> {
                binding.mTvType.text = "判断题"
                binding.mTvType.setBackgroundResource(CommonR.drawable.bg_ff7b85_radius_10)
                ViewVisibilityUtils.hide(binding.mTvSubmit)
            }

            QuestionType.SINGLE_CHOICE -> {
                binding.mTvType.text = "单选题"
                binding.mTvType.setBackgroundResource(CommonR.drawable.bg_40bbfd_radius_10)
                ViewVisibilityUtils.hide(binding.mTvSubmit)
            }

            QuestionType.MULTIPLE_CHOICE -> {
                binding.mTvType.text = "多选题"
                binding.mTvType.setBackgroundResource(CommonR.drawable.bg_fec06a_radius_10)
                if (item.userAnswer.isNullOrBlank()) ViewVisibilityUtils.show(binding.mTvSubmit) else ViewVisibilityUtils.hide(binding.mTvSubmit)
            }

            else -> Unit
        }

        // 显示题目
        binding.mTvTitle.text = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0${item.questionEntity.question}"
        // 配图
        if (!item.questionEntity.picture.isNullOrBlank()) {
            ImageUtils.getInstance().loadImageWithFallback(
                requireContext(),
                binding.mIvImage,
                HashUtils.toImageUrl(item.questionEntity.picture),
                item.questionEntity.pic,
                CommonR.mipmap.img_placeholder_horizontal,
            )
            ViewVisibilityUtils.show(binding.mIvImage)
        } else {
            ViewVisibilityUtils.hide(binding.mIvImage)
        }
        // 解析文字
        binding.mTvExplain.text = item.questionEntity.explain
        // 正确答案
        binding.mTvResult.text = item.questionEntity.answer
        // 用户答案
        binding.mTvAnswer.text = item.userAnswer
        LogUtil.info(BaseFragment.TAG, "转换后的选项数量: ${item.options.size}")
        item.options.forEachIndexed { i, opt ->
            LogUtil.info(BaseFragment.TAG, "选项[$i]: ${opt.optionLabel} - ${opt.optionText}")
        }
        // Options with blank text are dropped, so adapter positions refer to this filtered list.
        // With four options where D is blank, the list has three entries and position 2 is C.
        val optionList = item.options.filter { !it.optionText.isNullOrBlank() }

        adapter?.setData(optionList)
        // Runs last and may override the submit-button visibility set above, according to the exam
        // mode.
        updateResultViews()
    }

    /** 按作答状态与考试模式，刷新反馈区背景以及解析区、提交按钮的可见性 */
    fun updateResultViews() {
        val item = currentItem
        // 校验答案对错
        if (item != null && !item.userAnswer.isNullOrBlank()) {
            val answerText = item.questionEntity?.answer.orEmpty()
            if (AnswerHelper.isCorrect(answerText, currentItem?.userAnswer.orEmpty())) {
                binding.mLlResult.setBackgroundResource(R.drawable.car_select_item_active)
                binding.mTvAnswer.setTextColor(ResourceUtil.getColor(CommonR.color.color_40BBFD))
            } else {
                binding.mLlResult.setBackgroundResource(R.drawable.car_select_item_fail)
                binding.mTvAnswer.setTextColor(ResourceUtil.getColor(CommonR.color.color_FF7B85))
            }
            ViewVisibilityUtils.show(binding.mLlResult)
            ViewVisibilityUtils.show(binding.mLlUserResult)
        } else {
            ViewVisibilityUtils.hide(binding.mLlResult)
            ViewVisibilityUtils.hide(binding.mLlUserResult)
        }
        // 解析文字
        val activity = requireActivity() as BaseExamActivity<*>
        when (activity.examMode) {
            // In answer mode, the explanation stays hidden until the question is answered, and the
            // multiple-choice submit button shows only while no answer exists.
            ExamMode.ANSWER_MODE -> {
                if (currentItem?.userAnswer.isNullOrBlank()) {
                    ViewVisibilityUtils.hide(binding.mLlExplain)
                    if (questionType == QuestionType.MULTIPLE_CHOICE) {
                        ViewVisibilityUtils.show(binding.mTvSubmit)
                    }
                } else {
                    ViewVisibilityUtils.show(binding.mLlExplain)
                    if (questionType == QuestionType.MULTIPLE_CHOICE) {
                        ViewVisibilityUtils.hide(binding.mTvSubmit)
                    }
                }
            }

            // In memorize mode, the correct-answer panel and the explanation are always shown,
            // even when unanswered. The user's-answer row shows only once an answer exists, and
            // there is never a submit button.
            ExamMode.MEMORIZE_MODE -> {
                ViewVisibilityUtils.show(binding.mLlResult)
                if (currentItem?.userAnswer.isNullOrBlank()) {
                    ViewVisibilityUtils.hide(binding.mLlUserResult)
                } else {
                    ViewVisibilityUtils.show(binding.mLlUserResult)
                }
                ViewVisibilityUtils.show(binding.mLlExplain)
                if (questionType == QuestionType.MULTIPLE_CHOICE) {
                    ViewVisibilityUtils.hide(binding.mTvSubmit)
                }
            }

            else -> Unit
        }
    }

    override fun onClick(v: View?) {
        // Submission is refused with a toast when no option is selected.
        if (v == binding.mTvSubmit) {
            // 检查选择答案
            val select = adapter?.getData()?.count { it.isSelected }
            if (select == 0) {
                ToastUtil.show("请至少选择一个答案！")
                return
            }
            // Once the answer is stored, the following updateResultViews keeps the button hidden
            // because userAnswer is no longer blank.
            ViewVisibilityUtils.hide(binding.mTvSubmit)
            submitAnswer()
        }
    }

    /** 把列表页用户选中的选项聚合成用户答案，写入当前题并通知父 Activity */
    @SuppressLint("NotifyDataSetChanged")
    fun submitAnswer() {
        @Suppress("UNCHECKED_CAST")
        val items = adapter?.getData() as List<OptionItem>
        // 根据选项类型确定用户答案
        val userAnswer = AnswerHelper.buildUserAnswer(items, questionType!!)
        LogUtil.info(BaseFragment.TAG, "用户答案: $userAnswer")
        // Writes to the current record, so the updateResultViews call below sees the new answer
        // and shows the right or wrong feedback.
        currentItem?.updateUserAnswer(userAnswer)
        binding.mTvAnswer.text = currentItem?.userAnswer
        adapter?.notifyDataSetChanged()
        updateResultViews()
        // 通知父 Activity 已作答
        val baseExamActivity = requireActivity() as BaseExamActivity<*>
        // The host is told only after this fragment's views have been refreshed.
        baseExamActivity.onAnswerSubmitted()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = currentItem ?: return
        val activity = requireActivity() as BaseExamActivity<*>
        // Taps are ignored once the question has an answer, and also in any mode other than answer
        // mode.
        if (item.userAnswer.isNullOrBlank() && activity.examMode == ExamMode.ANSWER_MODE) {
            when (questionType) {
                // Only the tapped option ends up selected before the answer is submitted at once.
                // Tapping position 1 of four options gives the selection false, true, false,
                // false.
                QuestionType.JUDGMENT, QuestionType.SINGLE_CHOICE -> {
                    adapter?.getData()?.forEachIndexed { index, optionItem ->
                        optionItem.isSelected = index == position
                    }
                    submitAnswer()
                }

                QuestionType.MULTIPLE_CHOICE -> {
                    // Multiple choice only toggles the tapped option, and the answer is submitted
                    // later through the submit button.
                    adapter?.getData()?.get(position)?.let {
                        it.isSelected = !it.isSelected
                    }
                    adapter?.notifyDataSetChanged()
                }

                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the question is supplied afterwards through updateQuestion.
         */
        fun newInstance() = DrivingExamFragment()
    }
}
