package com.obroto.lib.coremodel.data.enums

/**
 * 考试模式枚举
 * 用于标识不同的考试或练习模式
 */
enum class ExamMode(val modeId: Int) {
    /**
     * 答题模式
     */
    ANSWER_MODE(0),

    /**
     * 背题模式
     */
    MEMORIZE_MODE(1);

    companion object {
        /**
         * 根据模式ID获取对应的考试模式
         * @param id 模式ID
         * @return 考试模式枚举，如果找不到则返回null
         */
        fun fromId(id: Int): ExamMode? {
            // Only 0 and 1 resolve; any other id returns null.
            return values().find { it.modeId == id }
        }
    }
}
