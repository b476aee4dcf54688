/*
 * Wraps an inflated device section so its banner, two containers and empty-state text can be
 * reached as typed fields. bind searches the root for four ids in a fixed order and stops at the
 * first miss, reporting that id in a NullPointerException. The root itself is reused as both
 * rootView and mLlRoot. getRoot returns it unchanged.
 */
package com.obroto.module.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;
import com.youth.banner.Banner;

/**
 * layout/include_home_device.xml
 */
public final class IncludeHomeDeviceBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Banner mBannerDevice;

    @NonNull
    public final LinearLayout mLlDeviceMore;

    @NonNull
    public final LinearLayout mLlHomeDevice;

    /**
     * Same object as rootView: bind fills both from the single root view.
     */
    @NonNull
    public final LinearLayout mLlRoot;

    @NonNull
    public final TextView mTvNoData;

    public IncludeHomeDeviceBinding(
            @NonNull LinearLayout rootView,
            @NonNull Banner bannerDevice,
            @NonNull LinearLayout llDeviceMore,
            @NonNull LinearLayout llHomeDevice,
            @NonNull LinearLayout llRoot,
            @NonNull TextView tvNoData
    ) {
        this.rootView = rootView;
        this.mBannerDevice = bannerDevice;
        this.mLlDeviceMore = llDeviceMore;
        this.mLlHomeDevice = llHomeDevice;
        this.mLlRoot = llRoot;
        this.mTvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an already inflated device section. mBannerDevice, mLlDeviceMore, mLlHomeDevice and mTvNoData must
     * exist below a LinearLayout root.
     */
    @NonNull
    public static IncludeHomeDeviceBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a miss, it still names the view that was
        // absent.
        int id;

        missingId:
        {
            id = R.id.mBannerDevice;
            // Banner is taken from the lookup by an unchecked generic cast, so a view with this id
            // of another class throws ClassCastException at this assignment.
            Banner bannerDevice = ViewBindings.findChildViewById(rootView, id);
            if (bannerDevice == null) {
                break missingId;
            }

            id = R.id.mLlDeviceMore;
            LinearLayout llDeviceMore = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceMore == null) {
                break missingId;
            }

            id = R.id.mLlHomeDevice;
            LinearLayout llHomeDevice = ViewBindings.findChildViewById(rootView, id);
            if (llHomeDevice == null) {
                break missingId;
            }

            // The cast is placed between lookups. If the first three views are found, a root that
            // is not a LinearLayout throws ClassCastException here, before mTvNoData is checked.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.mTvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            return new IncludeHomeDeviceBinding(
                    (LinearLayout) rootView,
                    bannerDevice,
                    llDeviceMore,
                    llHomeDevice,
                    llRoot,
                    tvNoData
            );
        }

        // Example: when the banner and both containers are found but no mTvNoData exists, id is
        // R.id.mTvNoData, and the message reports that resource name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
