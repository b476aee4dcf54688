/*
 * Wraps an ItemGroup so its items can be started and released together. dispatchStart calls start
 * on each entry of the group's items list in order, and release passes straight to the group's own
 * release. The status-listener, view-binding and slot hooks accept their arguments and do nothing.
 */
package com.raldador.templatesdk.ad.impl;

import android.view.View;

import com.seldenix.ssp.ad.binding.AdSlot;
import com.seldenix.ssp.ad.binding.ViewBinder;
import com.raldador.templatesdk.lifecycle.Item;
import com.raldador.templatesdk.lifecycle.ItemGroup;
import com.raldador.templatesdk.re.core.Releasable;

public class LifecycleController implements Releasable {

    private final ItemGroup items;

    public LifecycleController(ItemGroup items) {
        this.items = items;
    }

    public void dispatchStart() {
        for (Item item : this.items.items) {
            item.start();
        }
    }

    /**
     * Same as the constructor; the controller keeps the group object it is given.
     */
    public static LifecycleController create(ItemGroup items) {
        return new LifecycleController(items);
    }

    public void setStatusListener(StatusListener statusListener) {
    }

    public void onViewBound(View bound, ViewBinder binder) {
    }

    public void bindSlot(AdSlot slot) {
    }

    @Override
    public void release() {
        this.items.release();
    }

    public enum Status {
        UNKNOWN,
        LOAD_ON_WINDOW,
        REMOVE_FROM_WINDOW,
        SHOWING,
        CD_SHOWING,
        CD_PAUSE,
        CD_FINISH
    }

    public interface StatusListener {
        void onCountdown(int i);

        void onProgress(int i);

        void onStatusChanged(Status status, Status status2);
    }
}
