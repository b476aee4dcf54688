package com.obroto.lib.coremodel.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A question the user collected ([type] 1) or answered wrong ([type] 2); [key] is user id + car
 * type + subject, the list it belongs to.
 */
@Entity(tableName = "collection")
data class CollectionEntity(
    @PrimaryKey var id: String = "",
    var type: Int = 0,
    var key: String = "",
    var chapter: String = "",
    var qid: String = "",
    var createTime: Long = 0
)
