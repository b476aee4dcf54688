/*
 * Numbers task kinds 1 to 6 in declaration order; getCode returns the number.
 */
package com.obroto.lib.coremodel.data.enums;

public enum TaskType {

    /**
     * 签到
     */
    CHECK_IN(1),

    /**
     * 观看广告
     */
    WATCH_AD(2),

    /**
     * 补签
     */
    RETROACTIVE_CHECK_IN(3),

    /**
     * 全屏广告
     */
    FULL_AD(4),

    /**
     * Each code is written out explicitly, so reordering entries does not change any code.
     */
    HZML_NOV(5),

    /**
     * 淘宝闪购
     */
    TAOBAO_SHANGOU(6);

    private final int code;

    TaskType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
