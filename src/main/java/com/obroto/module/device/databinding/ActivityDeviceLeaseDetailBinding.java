/*
 * Binds the views of the device lease detail layout so callers can reach them through typed final
 * fields. Callers get an instance from either inflate overload, which builds the layout and hands
 * its root to bind, or from bind on a root that already exists. bind looks up eleven children by
 * id in a fixed order. Three of them are included sub-layouts, which are wrapped in their own
 * binding objects. The first missing child stops the lookup and raises a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.device.R;

public final class ActivityDeviceLeaseDetailBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the supplied root to CoordinatorLayout, so a root of
     * any other type fails with ClassCastException before any field is set.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ConstraintLayout mClRootView;

    @NonNull
    public final CollapsingToolbarLayout mCtlTitle;

    /**
     * This and the next two fields hold binding objects rather than views, so callers reach
     * widgets inside the included layouts through these objects' own fields.
     */
    @NonNull
    public final IncludeDeviceDetailInfoBinding mDeviceDetailInfo;

    @NonNull
    public final IncludeDeviceDetailInfoSimpleBinding mDeviceDetailInfoSimple;

    @NonNull
    public final IncludeDeviceDetailPaySmallBinding mDeviceDetailPaySmall;

    @NonNull
    public final FrameLayout mFlAd;

    @NonNull
    public final ShapedImageView mIvAd;

    @NonNull
    public final ImageView mIvBack;

    @NonNull
    public final NestedScrollView mNsvContent;

    @NonNull
    public final TextView mTvTitle;

    /**
     * Only stores its arguments and checks nothing. A binding built directly here has no guarantee
     * that the views belong together; bind is the path that verifies each one exists.
     */
    public ActivityDeviceLeaseDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout mClRootView,
            @NonNull CollapsingToolbarLayout mCtlTitle,
            @NonNull IncludeDeviceDetailInfoBinding mDeviceDetailInfo,
            @NonNull IncludeDeviceDetailInfoSimpleBinding mDeviceDetailInfoSimple,
            @NonNull IncludeDeviceDetailPaySmallBinding mDeviceDetailPaySmall,
            @NonNull FrameLayout mFlAd, @NonNull ShapedImageView mIvAd,
            @NonNull ImageView mIvBack, @NonNull NestedScrollView mNsvContent,
            @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.mClRootView = mClRootView;
        this.mCtlTitle = mCtlTitle;
        this.mDeviceDetailInfo = mDeviceDetailInfo;
        this.mDeviceDetailInfoSimple = mDeviceDetailInfoSimple;
        this.mDeviceDetailPaySmall = mDeviceDetailPaySmall;
        this.mFlAd = mFlAd;
        this.mIvAd = mIvAd;
        this.mIvBack = mIvBack;
        this.mNsvContent = mNsvContent;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceLeaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no layout params from a parent, and
        // the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceLeaseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false, even when a parent is given, lets the parent supply layout params while
        // the call still returns the inflated root. With true, LayoutInflater returns the parent
        // instead, and bind would then look for children under the wrong view.
        View root = inflater.inflate(R.layout.activity_device_lease_detail, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceLeaseDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores the id before the lookup, so whenever a break happens, id already names
        // the view that was not found.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.mClRootView;
            ConstraintLayout mClRootView = ViewBindings.findChildViewById(rootView, id);
            if (mClRootView == null) {
                break missingId;
            }

            id = R.id.mCtlTitle;
            CollapsingToolbarLayout mCtlTitle = ViewBindings.findChildViewById(rootView, id);
            if (mCtlTitle == null) {
                break missingId;
            }

            id = R.id.mDeviceDetailInfo;
            // An included layout is found through the id set on its include tag and typed as a
            // plain View, because its class comes from the included layout file.
            View mDeviceDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (mDeviceDetailInfo == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before later ids are
            // checked. If a later lookup fails, this object is simply dropped along with the
            // exception.
            IncludeDeviceDetailInfoBinding binding_mDeviceDetailInfo = IncludeDeviceDetailInfoBinding.bind(mDeviceDetailInfo);

            id = R.id.mDeviceDetailInfoSimple;
            View mDeviceDetailInfoSimple = ViewBindings.findChildViewById(rootView, id);
            if (mDeviceDetailInfoSimple == null) {
                break missingId;
            }
            IncludeDeviceDetailInfoSimpleBinding binding_mDeviceDetailInfoSimple = IncludeDeviceDetailInfoSimpleBinding.bind(mDeviceDetailInfoSimple);

            id = R.id.mDeviceDetailPaySmall;
            View mDeviceDetailPaySmall = ViewBindings.findChildViewById(rootView, id);
            if (mDeviceDetailPaySmall == null) {
                break missingId;
            }
            IncludeDeviceDetailPaySmallBinding binding_mDeviceDetailPaySmall = IncludeDeviceDetailPaySmallBinding.bind(mDeviceDetailPaySmall);

            id = R.id.mFlAd;
            FrameLayout mFlAd = ViewBindings.findChildViewById(rootView, id);
            if (mFlAd == null) {
                break missingId;
            }

            id = R.id.mIvAd;
            ShapedImageView mIvAd = ViewBindings.findChildViewById(rootView, id);
            if (mIvAd == null) {
                break missingId;
            }

            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack == null) {
                break missingId;
            }

            id = R.id.mNsvContent;
            NestedScrollView mNsvContent = ViewBindings.findChildViewById(rootView, id);
            if (mNsvContent == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast requires the root passed to
            // bind to be a CoordinatorLayout.
            return new ActivityDeviceLeaseDetailBinding((CoordinatorLayout) rootView, appbarLayout,
                    mClRootView, mCtlTitle, binding_mDeviceDetailInfo,
                    binding_mDeviceDetailInfoSimple, binding_mDeviceDetailPaySmall, mFlAd, mIvAd,
                    mIvBack, mNsvContent, mTvTitle);
        }
        // Example: if only mCtlTitle is absent, the first two lookups succeed and the block exits
        // with id set to R.id.mCtlTitle. The exception message then ends with a resource name of
        // the form package:id/mCtlTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
