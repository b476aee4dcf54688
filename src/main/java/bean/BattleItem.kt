package bean

/** One battle (PK) post in the battle list: [title] and its vote count [content]. */
data class BattleItem(
    val id: String?,
    val title: String?,
    val content: Int,
    val avatar: String?,
    val status: Int,
    val tips: List<BattleTipItem>?
)
