package com.obroto.lib.coremodel.data.enums

/**
 * 考试类型枚举
 * 用于标识不同的练习或考试类型
 */
enum class ExamType(val modeId: Int) {
    /**
     * 顺序练习
     */
    SEQUENCE_PRACTICE(1),

    /**
     * 专题练习
     */
    TOPIC_PRACTICE(2),

    /**
     * 模拟考试
     */
    MOCK_EXAM(3),

    /**
     * 错题回顾
     */
    WRONG_REVIEW(4),

    /**
     * 历年回顾
     */
    HISTORY_REVIEW(5),

    /**
     * 所有错题
     */
    WRONGS(7),

    /**
     * 收藏试题
     */
    FAVORITES(8);

    companion object {
        /**
         * 根据类型ID获取对应的考试类型
         * @param id 类型ID
         * @return 考试类型枚举，如果找不到则返回null
         */
        fun fromId(id: Int): ExamType? {
            // Ids skip 6, so fromId(6) returns null, as does any id outside 1..8.
            return values().find { it.modeId == id }
        }
    }
}
