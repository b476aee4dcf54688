/*
 * Associates each task or promotion entry with a fixed reference id string, which getRefId returns
 * unchanged.
 */
package com.obroto.lib.coremodel.data.enums;

public enum RefidType {

    /**
     * 激励视频任务
     */
    TASK_EXCITED_VIDEO("1705776998"),

    /**
     * 支付宝任务
     */
    TASK_ALIPAY("50_2023112825000072047"),

    /**
     * 全屏广告任务
     */
    TASK_FULL_AD("popsreen"),

    /**
     * The id strings mix digits, underscored text and plain words, so treat them as opaque text.
     */
    HZML_NOV("hzmlnov"),

    /**
     * 淘宝闪购
     */
    TAOBAO_SHANGOU("linkshangou"),

    /**
     * 预约推 2
     */
    YU_YUE_TUI2("yuyuetui_2"),

    /**
     * 预约推 3
     */
    YU_YUE_TUI3("yuyuetui_3");

    private final String refId;

    RefidType(String refId) {
        this.refId = refId;
    }

    public final String getRefId() {
        return refId;
    }
}
