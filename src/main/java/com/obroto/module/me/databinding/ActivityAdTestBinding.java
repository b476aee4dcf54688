/*
 * Maps the activity_ad_test layout to fourteen typed child references plus its CoordinatorLayout
 * root. Either inflate overload builds the tree and passes its root to bind. bind resolves each
 * child by id in a fixed order, then calls the constructor with all of them. The references are
 * final and set once. A missing child stops bind with a NullPointerException naming the first
 * absent id, and no instance is made.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.obroto.module.me.R;

/**
 * Implements ViewBinding, so getRoot gives generic code the view to display.
 */
public final class ActivityAdTestBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Filled from the id appbar_layout, not from an id named after this field.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton mBtnFull;

    @NonNull
    public final MaterialButton mBtnMediation;

    @NonNull
    public final MaterialButton mBtnOaid;

    @NonNull
    public final MaterialButton mBtnSplash;

    /**
     * Filled from the id mCtlTitle, not from an id named after this field.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout mFlBannerContainer;

    @NonNull
    public final FrameLayout mFlFeedAdContainer;

    @NonNull
    public final ImageView mIvBack;

    @NonNull
    public final LinearLayout mLlSplashAd;

    @NonNull
    public final TextView mTvAdShow;

    @NonNull
    public final TextView mTvOaid;

    @NonNull
    public final TextView mTvTitle;

    @NonNull
    public final TextView mTvVersion;

    /**
     * Four MaterialButtons, two FrameLayouts and four TextViews sit side by side, matched only by
     * position. bind's call must keep this exact order, or views land in the wrong fields without
     * any compile error.
     */
    public ActivityAdTestBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
            @NonNull MaterialButton mBtnFull, @NonNull MaterialButton mBtnMediation,
            @NonNull MaterialButton mBtnOaid, @NonNull MaterialButton mBtnSplash,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull FrameLayout mFlBannerContainer, @NonNull FrameLayout mFlFeedAdContainer,
            @NonNull ImageView mIvBack, @NonNull LinearLayout mLlSplashAd,
            @NonNull TextView mTvAdShow, @NonNull TextView mTvOaid, @NonNull TextView mTvTitle,
            @NonNull TextView mTvVersion) {
        this.root = root;
        this.appBar = appBar;
        this.mBtnFull = mBtnFull;
        this.mBtnMediation = mBtnMediation;
        this.mBtnOaid = mBtnOaid;
        this.mBtnSplash = mBtnSplash;
        this.collapsingToolbar = collapsingToolbar;
        this.mFlBannerContainer = mFlBannerContainer;
        this.mFlFeedAdContainer = mFlFeedAdContainer;
        this.mIvBack = mIvBack;
        this.mLlSplashAd = mLlSplashAd;
        this.mTvAdShow = mTvAdShow;
        this.mTvOaid = mTvOaid;
        this.mTvTitle = mTvTitle;
        this.mTvVersion = mTvVersion;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved against a parent's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root rather than parent; a
        // non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_ad_test, parent, false);
        // A true flag needs a non-null parent; otherwise addView is called on null and throws
        // before any binding.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws after attaching, the root stays inside parent.
        return bind(root);
    }

    /**
     * Works on any view tree inflated from this layout. Example: if appbar_layout, mBtnFull and
     * mBtnMediation are found but mBtnOaid is not, the block is left with id equal to
     * R.id.mBtnOaid. The remaining ten ids are never searched.
     */
    @NonNull
    public static ActivityAdTestBinding bind(@NonNull View rootView) {
        // The first view that cannot be found leaves the block with its id in "id".
        int id;
        // Success returns from inside this block; only a break reaches the statements after it.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.mBtnFull;
            MaterialButton mBtnFull = ViewBindings.findChildViewById(rootView, id);
            if (mBtnFull == null) {
                break missingId;
            }

            id = R.id.mBtnMediation;
            MaterialButton mBtnMediation = ViewBindings.findChildViewById(rootView, id);
            if (mBtnMediation == null) {
                break missingId;
            }

            id = R.id.mBtnOaid;
            MaterialButton mBtnOaid = ViewBindings.findChildViewById(rootView, id);
            if (mBtnOaid == null) {
                break missingId;
            }

            id = R.id.mBtnSplash;
            MaterialButton mBtnSplash = ViewBindings.findChildViewById(rootView, id);
            if (mBtnSplash == null) {
                break missingId;
            }

            id = R.id.mCtlTitle;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.mFlBannerContainer;
            FrameLayout mFlBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (mFlBannerContainer == null) {
                break missingId;
            }

            id = R.id.mFlFeedAdContainer;
            FrameLayout mFlFeedAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (mFlFeedAdContainer == null) {
                break missingId;
            }

            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack == null) {
                break missingId;
            }

            id = R.id.mLlSplashAd;
            LinearLayout mLlSplashAd = ViewBindings.findChildViewById(rootView, id);
            if (mLlSplashAd == null) {
                break missingId;
            }

            id = R.id.mTvAdShow;
            TextView mTvAdShow = ViewBindings.findChildViewById(rootView, id);
            if (mTvAdShow == null) {
                break missingId;
            }

            id = R.id.mTvOaid;
            TextView mTvOaid = ViewBindings.findChildViewById(rootView, id);
            if (mTvOaid == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mTvVersion;
            TextView mTvVersion = ViewBindings.findChildViewById(rootView, id);
            if (mTvVersion == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CoordinatorLayout, and only
            // after all fourteen lookups have passed.
            return new ActivityAdTestBinding((CoordinatorLayout) rootView, appBar, mBtnFull,
                    mBtnMediation, mBtnOaid, mBtnSplash, collapsingToolbar, mFlBannerContainer,
                    mFlFeedAdContainer, mIvBack, mLlSplashAd, mTvAdShow, mTvOaid, mTvTitle,
                    mTvVersion);
        }
        // getResourceName converts the numeric id of the first missing view into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
