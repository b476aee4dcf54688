package stats

import com.obroto.module.car.view.data.AnswerRecordItem

/** Counts over the answered questions of an exam (records without an answer count for neither). */
object AnswerStats {
    fun correctCount(records: Map<String, AnswerRecordItem>): Int =
        records.values.count { it.userAnswer.isNotBlank() && it.isCorrect }

    fun wrongCount(records: Map<String, AnswerRecordItem>): Int =
        records.values.count { it.userAnswer.isNotBlank() && !it.isCorrect }
}
