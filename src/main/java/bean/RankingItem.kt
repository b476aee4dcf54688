package bean

/** One place in the community ranking. */
data class RankingItem(val rank: Int, val name: String?, val score: Int, val avatar: String?)
