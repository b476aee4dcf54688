package calendar

/** One page of the attendance calendar: a month (1..12), its title and its day cells, Monday first. */
class MonthPage(val year: Int, val month: Int, val title: String, val days: List<CalendarDay>) {
    /** Stable per month, e.g. 202412. */
    fun getId(): Long = year * 100L + month
}
