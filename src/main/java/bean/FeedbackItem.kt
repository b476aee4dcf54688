package bean

/** One reason offered in the more-actions sheet of a battle post. */
data class FeedbackItem(val content: String?)
