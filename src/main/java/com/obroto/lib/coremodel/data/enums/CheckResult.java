/*
 * Gives each check outcome a fixed int status, 1 to 3 in declaration order, read through
 * getStatus.
 */
package com.obroto.lib.coremodel.data.enums;

/**
 * 检查结果
 */
public enum CheckResult {

    /**
     * 等待
     */
    WAITING(1),

    /**
     * 成功
     */
    SUCCESS(2),

    /**
     * 失败
     */
    FAIL(3);

    private final int status;

    CheckResult(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }
}
