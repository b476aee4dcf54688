package examrecord

import com.obroto.lib.coremodel.data.bean.QuestionInfo
import com.obroto.module.car.view.data.AnswerRecordItem

object AnswerRecordUtil {
    /** The questions answered wrong, as the exam screen takes them. */
    fun wrongQuestions(records: Map<String, AnswerRecordItem>): List<QuestionInfo> =
        records.values.filter { it.userAnswer.isNotBlank() && !it.isCorrect }
            .map { QuestionInfo(it.questionEntity.id, it.questionEntity.rtime) }
}
