package question

/** A ticket type offered in the question form: its title and whether it is the chosen one. */
class QuestionTypeOption(val name: String, private var selected: Boolean) {
    fun getTitle() = name
    fun isSelected() = selected
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
