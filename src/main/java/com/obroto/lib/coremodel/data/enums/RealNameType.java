/*
 * Numbers the real-name fields 1 to 8 in declaration order; getType returns the number, so ID_CARD
 * gives 2.
 */
package com.obroto.lib.coremodel.data.enums;

public enum RealNameType {
    /**姓名  */
    NAME(1),
    /**身份证  */
    ID_CARD(2),
    /**补贴金额  */
    ACCOUNTSUBSIDIZE(3),
    /**班级  */
    CLASS(4),
    /**系部  */
    DEPT(5),
    /**电话  */
    PN(6),
    /**入学时间  */
    ENTRY_TIME(7),
    /**生日  */
    BIRTHDAY(8);
    private final int type;

    RealNameType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
