package com.obroto.lib.coremodel.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The last question reached in one practice list, keyed by subject + type + chapter. */
@Entity(tableName = "question_progress")
data class QuestionProgressEntity(
    @PrimaryKey var id: String = "",
    var progress: Int = 0
)
