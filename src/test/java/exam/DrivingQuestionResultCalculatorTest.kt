/*
 * Plain JUnit checks, with no Android runner, of DrivingQuestionResultCalculator and AnswerHelper
 * on answer records built from QuestionEntity. The record helper makes one answered question from
 * a correct answer and a user answer. Maps keyed by question id feed the calculator's rate, score
 * and count.
 */
package exam

import com.obroto.lib.coremodel.data.enums.QuestionType
import com.obroto.lib.coremodel.db.entity.QuestionEntity
import com.obroto.module.car.view.data.AnswerRecordItem
import examhelper.AnswerHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DrivingQuestionResultCalculatorTest {
    /**
     * Question ids are q plus the number, matching the map keys the tests build.
     */
    private fun record(id: Int, answer: String, user: String) =
        AnswerRecordItem.fromQuestionEntity(QuestionEntity("q$id", "1", "Q$id", answer = answer), user)

    @Test
    fun passMarkIsNinetyPercentOfThePaperWithUnansweredCountingWrong() {
        // Ninety right answers on a paper of 100 give a rate of 0.9 and a score of 90; the ten
        // questions never in the map count against the rate.
        val ninety = (1..90).associate { "q$it" to record(it, "A", "A") }
        assertTrue(DrivingQuestionResultCalculator.getCorrectRate(ninety, 100) >= 0.9f)
        assertEquals(90, DrivingQuestionResultCalculator.getTotalScore(ninety))
        // Adding q90 replaces its right answer with a wrong one, and q91 is left blank, so 89 stay
        // correct and the rate falls below 0.9.
        val eightyNine = ninety + ("q90" to record(90, "A", "B")) + ("q91" to record(91, "A", ""))
        assertFalse(DrivingQuestionResultCalculator.getCorrectRate(eightyNine, 100) >= 0.9f)
        assertEquals(89, DrivingQuestionResultCalculator.getCorrectCount(eightyNine, 100))
    }

    @Test
    fun answersMatchAsLetterSetsAndTrueFalseAsItsTwoOptions() {
        // Letter order does not matter, but a missing letter makes the answer wrong.
        assertTrue(AnswerHelper.isCorrect("A,C", "C,A"))
        assertFalse(AnswerHelper.isCorrect("A,C", "A"))
        // Options are read from the lines after the question text, and the answer A,C marks the
        // first and third as correct.
        val multi = AnswerRecordItem.fromQuestionEntity(QuestionEntity("q", "1", "哪些对？\nA、甲\nB、乙\nC、丙", answer = "A,C"))
        assertEquals(QuestionType.MULTIPLE_CHOICE, AnswerHelper.questionTypeOf(multi))
        assertEquals(listOf(true, false, true), multi.options.map { it.isCorrectAnswer })
        multi.options[0].isSelected = true
        multi.options[2].isSelected = true
        assertEquals("A,C", AnswerHelper.buildUserAnswer(multi.options, QuestionType.MULTIPLE_CHOICE))

        val judgment = AnswerRecordItem.fromQuestionEntity(QuestionEntity("j", "1", "应当减速。", answer = "错"))
        // A judgment question gets two fixed options; the answer 错 matches the second, so
        // selecting it builds the user answer 错.
        assertEquals(listOf("正确", "错误"), judgment.options.map { it.optionText })
        judgment.options[1].isSelected = true
        val user = AnswerHelper.buildUserAnswer(judgment.options, QuestionType.JUDGMENT)
        assertEquals("错", user)
        judgment.updateUserAnswer(user)
        assertTrue(judgment.isCorrect)
    }
}
