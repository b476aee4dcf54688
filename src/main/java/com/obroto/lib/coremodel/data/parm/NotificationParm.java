/*
 * Describes a paged notification query with a message type and page settings; by default it asks
 * for type 0, page 1 and 20 rows.
 */
package com.obroto.lib.coremodel.data.parm;

import android.annotation.SuppressLint;

/**
 * Suppresses the Android lint check that asks Parcelable classes for a CREATOR field.
 */
@SuppressLint("ParcelCreator")
public final class NotificationParm extends BaseParm {

    public NotificationParm() {

    }
    /**
     * 消息类型
     */
    private Integer msgType = 0;

    /**
     * 当前页，从1开始
     */
    private int current = 1;

    /**
     * 每页显示条数，默认 20
     */
    private int size = 20;

    public final int getCurrent() {
        return current;
    }

    public final Integer getMsgType() {
        return msgType;
    }

    public final int getSize() {
        return size;
    }

    /**
     * There is no range check: a current below 1 or a size of 0 is stored as given.
     */
    public final void setCurrent(int current) {
        this.current = current;
    }

    public final void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public final void setSize(int size) {
        this.size = size;
    }
}
