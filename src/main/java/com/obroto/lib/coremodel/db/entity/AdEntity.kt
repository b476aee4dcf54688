package com.obroto.lib.coremodel.db.entity

import androidx.room.Entity

/**
 * How often one pop-up ad has been shown to one user (or house): [count] of at most [sum] showings,
 * [validTime] as the ad gives it, [updateTime] of the last change.
 */
@Entity(tableName = "ad", primaryKeys = ["id", "userId"])
data class AdEntity(
    var id: String = "",
    var userId: String = "",
    var count: Int = 0,
    var sum: Int = 0,
    var validTime: Int = 0,
    var updateTime: Long = 0
)
