/*
 * Codes for the add, delete and clear actions, 1 to 3, returned by getCode.
 */
package com.obroto.lib.coremodel.data.enums;

public enum QuestionAction {
    /**添加 */
    ADD(1),
    /**删除 */
    DELETE(2),
    /** 清空*/
    CLEAR(3);
    private final int code;

    QuestionAction(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
