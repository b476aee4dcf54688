/*
 * Mutable holder for one subtitle cue: an integer begin time, an integer end time and the text
 * body. Each value is read and written through final accessors that store it exactly as given.
 */
package com.obroto.lib.common.data;

/**
 * No check ties beginTime to endTime, and fields not yet set stay 0, 0 and null.
 */
public final class SubTitleInfo {
    /**
     * 开始播放的时间
     */
    private int beginTime;

    /**
     * 播放结束的时间
     */
    private int endTime;

    /**
     * 播放的内容
     */
    private String srtBody;

    /**
     * 获取播放的起始时间
     */
    public final int getBeginTime() {
        return this.beginTime;
    }

    /**
     * 获取播放的结束时间
     */
    public final int getEndTime() {
        return this.endTime;
    }

    /**
     * 获取播放的内容
     */
    public final String getSrtBody() {
        return this.srtBody;
    }

    /**
     * 设置播放的起始时间
     */
    public final void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * 设置播放的结束时间
     */
    public final void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * 设置播放的内容
     */
    public final void setSrtBody(String srtBody) {
        this.srtBody = srtBody;
    }
}
