/*
 * A generic envelope that pairs a result code and message with a typed data payload, plus optional
 * size and time values.
 */
package com.obroto.lib.coremodel.data.req;

public class BaseReq<T> {
    /**
     * Starts at -1, so an envelope whose code was never set reads as -1 rather than 0.
     */
    private int code = -1;
    private T data;
    private String msg;
    private Integer size;
    /**
     * Number accepts any numeric type; callers choose the conversion, such as longValue().
     */
    private Number time;

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Integer getSize() {
        return this.size;
    }

    public final Number getTime() {
        return this.time;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public final void setData(T t) {
        this.data = t;
    }

    public final void setMsg(String str) {
        this.msg = str;
    }

    public final void setSize(Integer num) {
        this.size = num;
    }

    public final void setTime(Number number) {
        this.time = number;
    }
}
