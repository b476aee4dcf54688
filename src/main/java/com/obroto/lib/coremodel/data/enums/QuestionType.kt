/*
 * Maps question type ids 1 to 3 to entries; fromId returns null otherwise.
 */
package com.obroto.lib.coremodel.data.enums

enum class QuestionType(val type: Int) {
    JUDGMENT(1),   // 判断题
    SINGLE_CHOICE(2),  // 单选题
    MULTIPLE_CHOICE(3);  // 多选题

    companion object {
        fun fromId(id: Int) = values().find { it.type == id }
    }
}
