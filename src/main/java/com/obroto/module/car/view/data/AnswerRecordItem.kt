/*
 * Holds one question with the user's answer and per-option state, created through factory
 * functions that derive these from the question's stored answer. fromQuestionEntity sets isCorrect
 * via AnswerHelper.isCorrect. It then gets the option list from AnswerHelper and flags each option
 * whose uppercased label is among the parsed correct labels. The list factories look up answers by
 * question id and delegate to it.
 */
package com.obroto.module.car.view.data

import com.obroto.lib.coremodel.db.entity.QuestionEntity
import examhelper.AnswerHelper

/**
 * 答题记录项数据类
 * 封装单个答题记录，包含题目信息、用户答案等
 */
data class AnswerRecordItem(
    // 题目信息
    var questionEntity: QuestionEntity = QuestionEntity(),

    // 用户答案相关
    var userAnswer: String = "", // 用户选择的答案
    var answerTime: Long = System.currentTimeMillis(),

    // 答对状态
    var isCorrect: Boolean = false,

    // 用户是否答对此题

    // 选项状态跟踪
    var options: List<OptionItem> = emptyList(), // 选项详细状态列表

    var isFavorite: Boolean = false, // 是否已收藏
    var isWrong: Boolean = false  // 是否已标记错题
) {
    companion object {
        /**
         * 从单个 QuestionEntity 创建 AnswerRecordItem
         */
        fun fromQuestionEntity(
            questionEntity: QuestionEntity,
            userAnswer: String = ""
        ): AnswerRecordItem {
            val isCorrect = AnswerHelper.isCorrect(questionEntity.answer, userAnswer)
            val currentTime = System.currentTimeMillis()

            val item = AnswerRecordItem(
                questionEntity = questionEntity,
                userAnswer = userAnswer,
                answerTime = currentTime,
                isCorrect = isCorrect
            )
            // The item must exist before this call, because AnswerHelper.optionsOf takes the item
            // with its question and user answer already set.
            item.options = AnswerHelper.optionsOf(item)
            val correctLabels = parseCorrectAnswerLabels(questionEntity.answer)
            // Both sides are uppercased, so answer "a，C" gives [A, C] and options labelled "A" or
            // "c" are marked correct.
            item.options.forEach { option ->
                option.isCorrectAnswer = option.optionLabel.uppercase() in correctLabels
            }
            return item

        }

        /**
         * 从 QuestionEntity 列表批量创建 AnswerRecordItem
         */
        fun fromQuestionEntityList(
            questionEntities: List<QuestionEntity>,
            userAnswers: Map<String, String> = emptyMap() // key: questionId, value: userAnswer
        ): List<AnswerRecordItem> {
            return questionEntities.map { questionEntity ->
                val userAnswer = userAnswers[questionEntity.id] ?: ""
                fromQuestionEntity(questionEntity, userAnswer)
            }
        }

        /**
         * 从 QuestionEntity 列表创建（无用户答案）
         */
        fun fromQuestionEntityList(questionEntities: List<QuestionEntity>): List<AnswerRecordItem> {
            return questionEntities.map { questionEntity ->
                fromQuestionEntity(questionEntity)
            }
        }

        /**
         * 解析正确答案标签列表
         */
        private fun parseCorrectAnswerLabels(answerString: String): List<String> {
            // With an empty answer no label is returned, so no option is marked correct.
            if (answerString.isEmpty()) return emptyList()
            val upper = answerString.trim()
            // The value is only trimmed here; uppercasing happens per piece. The two true/false
            // answer words map to A and B. Full-width commas are normalised, so " b， ,d " gives
            // [B, D].
            return when (upper) {
                "对" -> listOf("A")
                "错" -> listOf("B")
                else -> upper.replace("，", ",").split(",").map {
                    it.trim().uppercase()
                }.filter { it.isNotEmpty() }
            }

        }

    }

    /**
     * 更新用户答案信息
     */
    fun updateUserAnswer(answer: String) {
        // Only userAnswer and isCorrect change; options keep their earlier isSelected and
        // isCorrectAnswer flags.
        this.userAnswer = answer
        this.isCorrect = AnswerHelper.isCorrect(questionEntity.answer, answer)
    }
}
