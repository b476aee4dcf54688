package model

/** A cell of the laundry home's zone grid (book pickup, price list, …); its index is the KongZoneType action code. */
data class KongZoneInfo(val imageRes: Int?, val name: String?)

/** A card of the laundry home's area grid (web pages, stores, addresses); its index is the KongAreaType action code. */
data class KongAreaInfo(val backgroundRes: Int?, val iconRes: Int?, val title: String?, val content: String?)

/** An address label chip (家, 公司, …). */
data class AddressLabel(val label: String?, var isSelected: Boolean = false)

/** A category of the price list; current is the one whose page is shown. */
data class ClothingTypeInfo(val position: Int, val name: String?, var current: Boolean = false)

/** A quick message chip of the pickup form; its content is appended to the note. */
data class MessageInfo(val id: String?, val content: String?, val type: Int?, val icon: Int?)
