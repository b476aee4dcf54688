package bean

/** A banner picture above the battle list, by its stored image name. */
data class BattleTipItem(val image: String?)
