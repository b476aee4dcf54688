package exam

import com.obroto.module.car.view.data.AnswerRecordItem
import stats.AnswerStats

/**
 * The score of a mock exam: one point per correct answer (subject four's 50 questions are worth
 * two each, which the result page doubles). Unanswered questions count as wrong.
 */
object DrivingQuestionResultCalculator {
    fun getCorrectCount(records: Map<String, AnswerRecordItem>, total: Int): Int =
        minOf(AnswerStats.correctCount(records), total)

    /** Correct answers over all [total] questions of the paper; 0 for an empty paper. */
    fun getCorrectRate(records: Map<String, AnswerRecordItem>, total: Int): Float =
        if (total <= 0) 0f else getCorrectCount(records, total).toFloat() / total

    fun getTotalScore(records: Map<String, AnswerRecordItem>): Int = AnswerStats.correctCount(records)
}
