package com.obroto.lib.coremodel.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One driving-test question as the question bank sends it, cached by [id]; [rtime] is the bank's
 * revision time of the question. An empty [question] marks a placeholder not yet fetched.
 */
@Entity(tableName = "question")
data class QuestionEntity(
    @PrimaryKey var id: String = "",
    var rtime: String = "",
    var question: String = "",
    var picture: String = "",
    var pic: String = "",
    var chapter: String = "",
    var answer: String = "",
    var explain: String = ""
)
