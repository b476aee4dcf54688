/*
 * Renders one answer option of an exam question. bindOption fills in the label and option text,
 * then hands off to answer-mode or memorize-mode logic, which picks one of four visual states by
 * toggling the two labels and the success and fail icons. setQuestionType should be called before
 * binding, because showUnansweredState reads the stored type to decide how an unselected correct
 * option looks. Each state method sets all four views, so a reused row does not carry over
 * visibility from its last binding.
 */
package com.obroto.module.car.view.holder

import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.enums.ExamMode
import com.obroto.lib.coremodel.data.enums.QuestionType
import com.obroto.module.car.databinding.ItemDrivingExamBinding
import com.obroto.module.car.view.data.AnswerRecordItem
import com.obroto.module.car.view.data.OptionItem

class DrivingExamItemHolder(val binding: ItemDrivingExamBinding) :
    ContentViewHolder(binding.root) {

    /**
     * While this is null, an unselected correct option is treated like a single-choice one and
     * shows the success icon.
     */
    private var questionType: QuestionType? = null


    /**
     * 绑定选项数据
     */
    fun bindOption(item: OptionItem?, examMode: ExamMode, answerRecord: AnswerRecordItem?) {
        // 设置选项标签和用户选项标签
        binding.mTvOptionLabel.text = item?.optionLabel
        // Both labels carry the same text; the state methods decide which one, if either, is
        // visible.
        binding.mTvUserOptionLabel.text = item?.optionLabel
        binding.tvOptionText.text = item?.optionText


        // Any other mode leaves visibility as the last binding set it.
        when (examMode) {
            ExamMode.ANSWER_MODE -> {
                showAnswerState(item, answerRecord)
            }

            ExamMode.MEMORIZE_MODE -> {
                showMemorizeState(item, answerRecord)
            }

            else -> {}
        }

    }

    /**
     * 显示答题模式状态
     */
    fun showAnswerState(item: OptionItem?, answerRecord: AnswerRecordItem?) {
        // A null record or a blank userAnswer counts as not yet answered.
        val hasAnswered = answerRecord?.userAnswer?.isNotBlank() == true

        if (item?.isSelected == true) {
            if (hasAnswered) {
                if (item.isCorrectAnswer) {
                    showCorrectState()
                } else {
                    showWrongState()
                }
            } else {
                // Before an answer is recorded, a selected option shows success whether or not it
                // is correct.
                showCorrectState()
            }
        } else {
            if (hasAnswered) {
                // After answering, unselected options still reveal whether they were correct.
                showUnansweredState(item)
            } else {
                showBlankState()
            }
        }
    }

    /**
     * 显示背题模式状态
     */
    fun showMemorizeState(item: OptionItem?, answerRecord: AnswerRecordItem?) {
        val hasAnswered = answerRecord?.userAnswer?.isNotBlank() == true

        if (hasAnswered) {
            if (item?.isSelected == true) {
                if (item.isCorrectAnswer) {
                    showCorrectState()
                } else {
                    showWrongState()
                }
            } else {
                showUnansweredState(item)
            }
        } else {
            // With no answer recorded, memorize mode reveals the key directly: correct options
            // show success and the rest stay blank.
            if (item?.isCorrectAnswer == true) {
                showCorrectState()
            } else {
                showBlankState()
            }
        }
    }

    /**
     * 显示未选中选项的状态
     */
    fun showUnansweredState(item: OptionItem?) {
        if (item?.isCorrectAnswer == true) {
            // Example: in a multiple-choice question where the user missed the correct option C, C
            // shows its user label rather than the success icon.
            if (questionType == QuestionType.MULTIPLE_CHOICE) {
                showMultipleChoiceState()
            } else {
                showCorrectState()
            }
        } else {
            showBlankState()
        }
    }


    /**
     * 显示错误状态
     */
    fun showWrongState() {
        ViewVisibilityUtils.hide(binding.mTvOptionLabel)
        ViewVisibilityUtils.hide(binding.mTvUserOptionLabel)
        ViewVisibilityUtils.show(binding.mIvFail)
        ViewVisibilityUtils.hide(binding.mIvSuccess)
    }

    /**
     * 显示空白状态
     */
    fun showBlankState() {
        ViewVisibilityUtils.show(binding.mTvOptionLabel)
        ViewVisibilityUtils.hide(binding.mTvUserOptionLabel)
        ViewVisibilityUtils.hide(binding.mIvFail)
        ViewVisibilityUtils.hide(binding.mIvSuccess)
    }

    /**
     * 显示正确状态
     */
    fun showCorrectState() {
        ViewVisibilityUtils.hide(binding.mTvOptionLabel)
        ViewVisibilityUtils.hide(binding.mTvUserOptionLabel)
        ViewVisibilityUtils.hide(binding.mIvFail)
        ViewVisibilityUtils.show(binding.mIvSuccess)
    }

    /**
     * 显示多选题状态
     */
    fun showMultipleChoiceState() {
        ViewVisibilityUtils.hide(binding.mTvOptionLabel)
        ViewVisibilityUtils.show(binding.mTvUserOptionLabel)
        ViewVisibilityUtils.hide(binding.mIvFail)
        ViewVisibilityUtils.hide(binding.mIvSuccess)
    }

    /**
     * 设置题目类型
     */
    fun setQuestionType(questionType: QuestionType?) {
        this.questionType = questionType
    }
}
