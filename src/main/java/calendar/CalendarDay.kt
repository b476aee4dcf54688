package calendar

/**
 * One day cell of the attendance calendar: its date (month 1..12), where it lies, and the marks
 * the statistics page sets (selected, enabled, and abnormal: 0 no records, 1 normal, 2 late or early).
 */
data class CalendarDay(
    val year: Int,
    val month: Int,
    val day: Int,
    val isCurrentMonth: Boolean,
    val isToday: Boolean,
    var isSelected: Boolean,
    var isEnabled: Boolean = true,
    var abnormal: Int = 0
)
