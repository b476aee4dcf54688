/*
 * Pairs each review status with an int code and a Chinese label.
 */
package com.obroto.lib.coremodel.data.enums;

public enum PKStatus {
    /***待审核  */
    WAIT(1, "待审核"),
    /**
     * Codes do not follow declaration order (SUCCESS is 8, FAIL is 2), so store and compare
     * getCode, not ordinal().
     */
    SUCCESS(8, "审核通过"),
    ON(9, "已上架"),
    OFF(3, "已下架"),
    FAIL(2, "已驳回");
    private final int code;
    private final String desc;

    PKStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final int getCode() {
        return code;
    }

    public final String getDesc() {
        return desc;
    }
}
