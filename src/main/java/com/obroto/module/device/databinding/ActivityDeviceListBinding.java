/*
 * Binds the views of the device list layout: a collapsing app bar with a back icon and title, a
 * list view of type LMRecyclerView, and a no-data text. Either inflate overload builds the layout
 * from its resource and passes the root to bind. bind finds six children by id in a fixed order,
 * and the first one missing makes it throw a NullPointerException that names that id. On success,
 * it casts the root to CoordinatorLayout and stores every view in a final field.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.device.R;

public final class ActivityDeviceListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final CollapsingToolbarLayout mCtlTitle;

    @NonNull
    public final ImageView mIvBack;

    @NonNull
    public final LMRecyclerView mRvMyDevice;

    @NonNull
    public final TextView mTvNoData;

    @NonNull
    public final TextView mTvTitle;

    /**
     * Stores the views as given without checking them. bind is the route that ensures none is
     * missing.
     */
    public ActivityDeviceListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout mCtlTitle,
            @NonNull ImageView mIvBack, @NonNull LMRecyclerView mRvMyDevice,
            @NonNull TextView mTvNoData, @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.mCtlTitle = mCtlTitle;
        this.mIvBack = mIvBack;
        this.mRvMyDevice = mRvMyDevice;
        this.mTvNoData = mTvNoData;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to supply layout params here. Attaching separately keeps the
        // return value as the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_device_list, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The lookups run in the order appbar_layout, mCtlTitle, mIvBack, mRvMyDevice, mTvNoData,
        // mTvTitle. When several views are missing, only the earliest one in this order is
        // reported.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.mCtlTitle;
            CollapsingToolbarLayout mCtlTitle = ViewBindings.findChildViewById(rootView, id);
            if (mCtlTitle == null) {
                break missingId;
            }

            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack == null) {
                break missingId;
            }

            id = R.id.mRvMyDevice;
            LMRecyclerView mRvMyDevice = ViewBindings.findChildViewById(rootView, id);
            if (mRvMyDevice == null) {
                break missingId;
            }

            id = R.id.mTvNoData;
            TextView mTvNoData = ViewBindings.findChildViewById(rootView, id);
            if (mTvNoData == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails at this cast with ClassCastException,
            // even though all six children were found.
            return new ActivityDeviceListBinding((CoordinatorLayout) rootView, appbarLayout,
                    mCtlTitle, mIvBack, mRvMyDevice, mTvNoData, mTvTitle);
        }
        // If, for example, mRvMyDevice is missing, id still holds R.id.mRvMyDevice from the step
        // before the break. getResourceName turns it into a readable package:id/mRvMyDevice string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
