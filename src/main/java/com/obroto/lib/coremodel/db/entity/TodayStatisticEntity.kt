package com.obroto.lib.coremodel.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Today's practice of one subject + type: questions done, right, seconds spent, and which day. */
@Entity(tableName = "today_statistic")
data class TodayStatisticEntity(
    @PrimaryKey var id: String = "",
    var count: Int = 0,
    var success: Int = 0,
    var time: Int = 0,
    var date: Int = 0
)
