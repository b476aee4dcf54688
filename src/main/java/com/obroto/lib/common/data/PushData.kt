package com.obroto.lib.common.data

/** A tapped push notification: its id, title, text and push type; it travels as JSON under "OBJECT_KEY". */
data class PushData(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var pushType: String? = null
)
