package com.obroto.lib.common.ad.yf;

/**
 * Base of the yf SDK listeners: each holds the adapter it reports to.
 */
public abstract class AbsCallback<T> {
    private final T adapter;

    protected AbsCallback(T adapter) {
        this.adapter = adapter;
    }

    public T get() {
        return adapter;
    }
}
