/*
 * Maps each authorization kind to the int code that getType returns, starting at 1.
 */
package com.obroto.lib.coremodel.data.enums;

public enum AuthType {

    /**
     * 门锁
     */
    DOOR_LOCK(1),
    /**
     * 考勤
     */
    ATTENDANCE(2);

    private final int type;

    AuthType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
