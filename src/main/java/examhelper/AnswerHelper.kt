package examhelper

import com.obroto.lib.coremodel.data.enums.QuestionType
import com.obroto.module.car.view.data.AnswerRecordItem
import com.obroto.module.car.view.data.OptionItem

/**
 * The rules of a driving-test answer. An answer is option letters joined by commas ("A,C"); a
 * true/false question answers 对 or 错, which stand for its options A (正确) and B (错误). The
 * options of a choice question are the lines of its text that start with a letter and 、 . ． or ：
 * ("A、减速慢行").
 */
object AnswerHelper {
    private val optionLine = Regex("^\\s*([A-Ha-h])\\s*[、.．:：]\\s*(.*)$")

    /** The letters of [answer], upper-cased and sorted: "c,a" and "A，C" both give [A, C]. */
    fun labelsOf(answer: String?): List<String> = when (val a = answer.orEmpty().trim()) {
        "对" -> listOf("A")
        "错" -> listOf("B")
        else -> a.replace("，", ",").split(",").map { it.trim().uppercase() }.filter { it.isNotEmpty() }.sorted()
    }

    fun isCorrect(answer: String?, userAnswer: String?): Boolean =
        !userAnswer.isNullOrBlank() && labelsOf(answer) == labelsOf(userAnswer)

    fun questionTypeOf(item: AnswerRecordItem): QuestionType {
        val answer = item.questionEntity.answer.trim()
        return when {
            answer == "对" || answer == "错" -> QuestionType.JUDGMENT
            labelsOf(answer).size > 1 -> QuestionType.MULTIPLE_CHOICE
            else -> QuestionType.SINGLE_CHOICE
        }
    }

    /** The options of the question: 正确/错误 for a true/false question, else its lettered lines. */
    fun optionsOf(item: AnswerRecordItem): List<OptionItem> {
        if (questionTypeOf(item) == QuestionType.JUDGMENT) return listOf(OptionItem("A", "正确"), OptionItem("B", "错误"))
        return item.questionEntity.question.lines().mapNotNull { optionLine.find(it) }
            .map { OptionItem(it.groupValues[1].uppercase(), it.groupValues[2].trim()) }
    }

    /** The selected options as an answer: 对/错 for a true/false question, else "A,C". */
    fun buildUserAnswer(items: List<OptionItem>, type: QuestionType): String {
        val labels = items.filter { it.isSelected }.map { it.optionLabel }
        if (type == QuestionType.JUDGMENT) return when (labels.firstOrNull()) { "A" -> "对"; "B" -> "错"; else -> "" }
        return labels.sorted().joinToString(",")
    }
}
