package com.obroto.lib.coremodel.data.enums

/**
 * Here type equals ordinal plus one; reordering entries would break that.
 */
enum class RealNameType(val type: Int) {
    NAME(1),        // 姓名
    ID_CARD(2),     // 身份证号
    ACCOUNTSUBSIDIZE(3), // 工号
    CLASS(4);       // 班级
}
